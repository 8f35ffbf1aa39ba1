package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.HashMap;
import java.util.List;

public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    private Float bunlde_SpinnerPrice = 0f;
    private Float bunlde_radioPrice = 0f;
    private Float bunlde_checkPrice = 0f;
    private Float bunlde_MultiPrice = 0f;
    private Float bunlde_spinnerQuantityPrice = 0f;
    private Float bunlde_radioQuantityprice = 0f;
    private Float Simple_SpinnerPrice = 0f;
    private Float Simple_radioPrice = 0f;
    private Float Simple_checkPrice = 0f;
    private Float Simple_MultiPrice = 0f;
    private Float Simple_DatePrice = 0f;
    private Float Simple_TimePrice = 0f;
    private Float Simple_DateTimePrice=0f;
    private Float Simple_EditTextPrice = 0f;
    private Float Simple_TextAreaPrice = 0f;
    private Float Simple_FilePrice = 0f;

    HashMap<String, Float> priceHmap = new HashMap<>();
    Context mContext;

    // Builds the file-upload option row (label, choose-file button, file name, allowed extensions)
    // and recalculates the final price when the button is clicked.
    void FileUploadOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        /* Whole Outlet Layout Params */
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        /* Label Layout Params */
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        /* TextView Label */
        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(16, 0, 0, 10);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(5, 10, 10, 0);
        if (isrequired) {
            // Required options get a trailing " * " marker on the label; the content otherwise
            // stays the same.
            labelTv.setText(labelText + " * ");
        } else {
            labelTv.setText(labelText);
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(com.peltebex.app.R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        /* Inner Layout Params*/
        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        // Children are laid out by weight against this sum of 1.
        etParentlayout.setWeightSum(1);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        etParentlayout.setOrientation(LinearLayout.HORIZONTAL);

        /* Button Layout Params*/
        LinearLayout Buttonlayout = new LinearLayout(mContext);
        // Weights 0.4 and 0.6 on width-0 children fill the row exactly because weightSum is 1.
        // Changing one weight without the other leaves a gap or squeezes a column.
        LinearLayout.LayoutParams ButtonParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f);
        ButtonParam.setMargins(0, 16, 5, 16);
        Buttonlayout.setLayoutParams(ButtonParam);
        Buttonlayout.setGravity(Gravity.CENTER);
        final Button etObj = new Button(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.CENTER);
        etObj.setPadding(10, 5, 10, 5);
        etObj.setText("Choose file");
        // Tag is "<option id>/<price>" from the first model, so infomodelList must not be empty,
        // and an option id containing "/" would shift which field is read back as the price.
        etObj.setTag(infomodelList.get(0).getOption_Id()+ "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        // setSingleLine after setMaxLines(3) leaves the button on one line.
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.getInstance().getMeNthParamInString(""+etObj.getTag().toString(), "/", 1);
                // Reads the second slash-separated field of the tag as the file charge; a
                // non-numeric price throws NumberFormatException here on click, not when the row
                // is built.
                Float fileCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString("" + etObj.getTag().toString(), "/", 2));
                // Base price must already be stored under "finalprice" before the button is
                // clicked; a missing entry gives null, and unboxing it in the sums below throws.
                Float previousprice = priceHmap.get("finalprice");
                Float finalprice = 0f;
                // Assigned, not added, so clicking the button again does not stack the file charge
                // onto itself.
                Simple_FilePrice = fileCharge;

                // For spinner and radio bundle options, only the larger of the plain price and the
                // quantity price is counted. For example, a spinner price of 10 and a spinner
                // quantity price of 15 adds 15. Equal values fall through to the plain price.
                if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        // The multi-select bundle price goes through Math.abs, so a stored value
                        // of -4 still adds 4. Every simple-option field is summed, so any option
                        // not chosen must stay at 0f.
                        finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                    } else {
                        finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                    }

                } else {
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        finalprice = bunlde_SpinnerPrice+ bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice +Simple_DateTimePrice;
                    } else {
                        finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice +Simple_DateTimePrice;
                    }
                }
                // Shows the total prefixed by the currency symbol stored in shared preferences,
                // with a space between them. Float output can print values like "25.0".
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);CommonMethods.getInstance().e("", "file tag>>  "+etObj.getTag().toString());
            }
        });
        Buttonlayout.addView(etObj);
        etParentlayout.addView(Buttonlayout);

        /* FileName Object Layout Params*/
        LinearLayout filenamelayout = new LinearLayout(mContext);
        // Takes the remaining 0.6 of the row next to the 0.4 button column.
        LinearLayout.LayoutParams filenameParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
        filenameParam.setMargins(5, 16, 16, 16);
        filenamelayout.setLayoutParams(filenameParam);
        filenamelayout.setGravity(Gravity.LEFT | Gravity.CENTER);
        TextView filename = new TextView(mContext);
        LinearLayout.LayoutParams etParamName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        filename.setLayoutParams(etParamName);
        filename.setPadding(20, 0, 0, 0);
        // Placeholder text for the chosen file name; nothing in this method updates it on click.
        filename.setText("file name");
        filename.setGravity(Gravity.LEFT | Gravity.CENTER);
        filenamelayout.addView(filename);
        etParentlayout.addView(filenamelayout);


        parent.addView(etParentlayout);

        /* File Extension Layout Params*/
        LinearLayout fileExtLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams fileExtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fileExtParams.setMargins(16, 5, 16, 16);
        fileExtLayout.setLayoutParams(fileExtParams);
        TextView fileExt = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fileExt.setLayoutParams(etParam1);
        fileExt.setId(R.id.id_productdetail_view);
        fileExt.setGravity(Gravity.LEFT);
        fileExt.setPadding(20, 0, 0, 0);
        // Lists the extensions from the first model only; other entries in the list are not shown.
        fileExt.setText("* Allowed file extensions to upload: " + infomodelList.get(0).getAdditionField_fileExtension());
        fileExtLayout.addView(fileExt);
        parent.addView(fileExtLayout);

        // The finished row is appended last, after its children are attached, so it lands below
        // any rows already in the parent.
        mparentLinearlayout.addView(parent);
    }
}
