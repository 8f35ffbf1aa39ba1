package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
    Context mContext;
    private Float bunlde_SpinnerPrice = 0.0f;
    private Float bunlde_radioPrice = 0.0f;
    private Float bunlde_checkPrice = 0.0f;
    private Float bunlde_MultiPrice = 0.0f;
    private Float bunlde_spinnerQuantityPrice = 0.0f;
    private Float bunlde_radioQuantityprice = 0.0f;
    private String radioValueString = "";
    private Float Simple_SpinnerPrice = 0.0f;
    private Float Simple_radioPrice = 0.0f;
    private Float Simple_checkPrice = 0.0f;
    private Float Simple_MultiPrice = 0.0f;
    private Float Simple_DatePrice = 0.0f;
    private Float Simple_TimePrice = 0.0f;
    private Float Simple_DateTimePrice = 0.0f;
    private Float Simple_EditTextPrice = 0.0f;
    private Float Simple_TextAreaPrice = 0.0f;
    private Float Simple_FilePrice = 0.0f;
    private HashMap<String, String> priceSimpleHeap = new HashMap<String, String>();
    HashMap<String, Float> priceHmap = new HashMap<>();

    /**
     * Builds a labelled radio group from infomodelList and appends it to mparentLinearlayout. Each
     * button carries its option's price, option id and value id. Checking a button recomputes the
     * displayed final price and records the choice.
     */
    void addSimpleRadioOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        final LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);


        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        labelTv.setPadding(0, 10, 10, 0);

        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout radioparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparentParam.setMargins(0, 16, 0, 16);
        radioparentlayout.setLayoutParams(radioparentParam);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        /**
         * code for radio option
         */
        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        // Every group built by this method gets this same view id. A lookup by id from a parent
        // view returns only the first such group.
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        LinearLayout.LayoutParams radioGrpParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < infomodelList.size(); i++) {
            final RadioButton rdbtn = new RadioButton(mContext);
            LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            rdbtn.setLayoutParams(radiobuttonParam);
            // tag holds "price/optionId/valueId"
            rdbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            // The button text shows the title, the stored currency symbol and the option's price,
            // so the user sees what a choice adds.
            rdbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());
            radioGroupObj.addView(rdbtn);
        }

        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is re-read from the group instead of using checkedId. Its tag
                // is then found by its index among the group's children.
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);
                // The tag fields map to positions 1 = price, 2 = option id and 3 = value id. This
                // is the order the tag was built in the loop above.
                String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                CommonMethods.getInstance().e("", "Price of radio" + CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                String optionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                String SelectionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                // This holds only the most recent radio selection across all groups built here.
                radioValueString = optionId + "/" + SelectionId;
                // The "finalprice" entry must already be in priceHmap before any button is
                // checked. Otherwise unboxing null into the sum throws. This base is never
                // overwritten here, so every change is summed again from the same base rather than
                // added onto the last total.
                Float previousprice = priceHmap.get("finalprice");
                // The new radio price is stored before the sum, so the sum already includes the
                // choice just made. Choosing another button in the group replaces the old price
                // instead of adding to it.
                Simple_radioPrice = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                Float finalprice = 0.0f;


                // For the spinner and radio bundle amounts, the quantity-based price is used only
                // when it is greater than the plain price. For example, base 100, spinner price
                // 10, spinner quantity price 20 and radio 5 give 100 + 20 + 5 = 125.
                if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        // The multi-select bundle price is added as an absolute value, so a
                        // negative stored amount still raises the total.
                        finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice +
                                Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice +
                                Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice +
                                Simple_FilePrice + Simple_DateTimePrice;
                    } else {
                        finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice +
                                Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice +
                                Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice +
                                Simple_FilePrice + Simple_DateTimePrice;
                    }

                } else {
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        finalprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice +
                                Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice +
                                Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice +
                                Simple_FilePrice + Simple_DateTimePrice;
                    } else {
                        finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice +
                                Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice +
                                Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice +
                                Simple_FilePrice + Simple_DateTimePrice;
                    }
                }
                // The total is only displayed. It is not written back to priceHmap.
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);
                // Each option id has one key with an "o" suffix. Re-selecting in the same group
                // overwrites the earlier value id rather than adding a second entry.
                priceSimpleHeap.put(optionId + "o", SelectionId + "//");
                CommonMethods.getInstance().e("key >>" + optionId + "o", " value  >" + SelectionId + "/");
            }
        });
        radioparentlayout.addView(radioGroupObj);
        parent.addView(radioparentlayout);

        mparentLinearlayout.addView(parent);
    }

}
