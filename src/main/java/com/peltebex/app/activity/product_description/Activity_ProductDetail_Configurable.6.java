package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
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

// Product detail screen for configurable products: builds the option views and keeps the
// running price up to date.
public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    Context mContext;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    // Price components for different configurable option types. Each option category tracks the
    // current selected surcharge so the final product price updates when the user changes choices.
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

    /**
     * Holds the user's entered option values keyed by option id plus a suffix, added or removed as
     * inputs change.
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();
    /**
     * Holds per-label surcharges and the base price under "finalprice", which every price update
     * reads.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();

    // Creates a simple label/value row in the specification section of the product page.
    void insertSpecificationBlock(LinearLayout mparentLinearlayout, String labelText, String valueText) {

        LinearLayout parent = new LinearLayout(mContext);
        // Weight 1 with MATCH_PARENT makes each row expand when the parent distributes space by
        // weight.
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);

        TextView labelTv = new TextView(mContext);
        // Zero width with weight 0.5 splits the row evenly between label and value whatever their
        // text lengths.
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setPadding(10, 10, 10, 10);
        // Label and value are parsed as HTML, so markup in the data is rendered rather than shown
        // literally.
        labelTv.setText(Html.fromHtml(labelText));
        labelTv.setTextSize(14f);
        parent.addView(labelTv);

        TextView valueTv = new TextView(mContext);
        LinearLayout.LayoutParams valueParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        valueTv.setLayoutParams(valueParam);
        valueTv.setText(Html.fromHtml(valueText));
        valueTv.setGravity(Gravity.CENTER);
        valueTv.setPadding(10, 10, 10, 10);
        valueTv.setTextSize(14f);
        parent.addView(valueTv);

        mparentLinearlayout.addView(parent);

    }

    // Builds a text-input configurable option and recalculates the final price when text changes.
    void EditTextOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        final LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        // Both branches build the same text; the required flag does not change the label here.
        if (isrequired) {
            // Only the first model in the list is read; an empty list throws
            // IndexOutOfBoundsException.
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        } else {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        }

        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        // Stores this option's surcharge keyed by its raw label text; a second option with the
        // same label overwrites the first.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));


        final EditText etObj = new EditText(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        // The same view id is given to every generated option view, so lookups by this id only
        // find the first match.
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setHint("");
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Other code splits this tag on "/", so neither the option id nor the price may contain a
        // slash.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14f);
        // Called after setMaxLines, so the field ends up single-line regardless of the max of 3.
        etObj.setSingleLine();

        // Throws NumberFormatException if the max-characters field is empty or non-numeric.
        int maxLength = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);

        // Zero or negative means no limit was configured; fall back to 100 characters.
        if (maxLength <= 0) {
            maxLength = 100;
        }

        // setFilters replaces any existing filters, so the length limit is the only one on this
        // field.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);

        // The tag is "optionId/price"; segment 1 is the id and segment 2 the surcharge, both fixed
        // here once when the view is built.
        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        // Parsed once up front, so a non-numeric price fails while building the view rather than
        // on each keystroke.
        final Float Textcharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));


        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // count is the number of characters just inserted, so any keystroke that adds text
                // charges the option once (re-assigning the same Textcharge, not adding it again);
                // a pure deletion reports count 0 and drops the charge even if text remains.
                if (count > 0) {
                    // priceHmap must already hold "finalprice" before any typing; if it is absent
                    // the unboxing in the sum below throws a NullPointerException.
                    Float previousprice = priceHmap.get("finalprice");
                    Simple_EditTextPrice = Textcharge;
                    // The displayed price is always rebuilt from the base price plus every
                    // option's current surcharge, so each option type owns exactly one field and
                    // overwrites it rather than accumulating. Example: base 100.0, text charge
                    // 5.0, spinner 20.0 gives 125.0.
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice +
                            Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    // The key is the option id with "o" appended and the value ends in "//";
                    // anything reading priceSimpleHeap relies on this exact shape.
                    priceSimpleHeap.put(OptionId + "o", etObj.getText().toString() + "//");
                } else {
                    // Clearing removes the entry so an emptied text option is no longer submitted
                    // with the selection.
                    priceSimpleHeap.remove(OptionId + "o");
                    Float previousprice = priceHmap.get("finalprice");
                    Simple_EditTextPrice = 0.0f;
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice +
                            Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);
        mparentLinearlayout.addView(parent);

    }

    // Builds a file upload option and updates the final price when the choose-file button is tapped.
    void FileUploadOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        final LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(16, 0, 0, 10);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(5, 10, 10, 0);
        if (isrequired) {
            // A trailing asterisk marks a required upload; optional ones show the plain label.
            labelTv.setText(Html.fromHtml(labelText) + " * ");
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }

        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        // Weights 0.4 for the button and 0.6 for the file name fill this sum of 1.
        etParentlayout.setWeightSum(1f);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        etParentlayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout Buttonlayout = new LinearLayout(mContext);
        // Zero width with weight lets the layout share the row by weight instead of measured
        // width.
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

        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14f);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);

                // The surcharge is read back from the tag on every tap, so it is the price at
                // build time.
                Float fileCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                // As with text input, a missing "finalprice" entry makes the sum below throw on
                // unboxing.
                Float previousprice = priceHmap.get("finalprice");
                // Tapping again sets the same value, so repeated taps never charge the file option
                // twice.
                Simple_FilePrice = fileCharge;

                // Same total as the text option, with the terms in a different order; every
                // handler must include all eleven components or the display drops a surcharge.
                Float finalPrice = Simple_FilePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice +
                        Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice;
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                CommonMethods.getInstance().e("", "file tag>>  " + etObj.getTag().toString());

            }
        });
        Buttonlayout.addView(etObj);
        etParentlayout.addView(Buttonlayout);

        LinearLayout filenamelayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams filenameParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
        filenameParam.setMargins(5, 16, 16, 16);
        filenamelayout.setLayoutParams(filenameParam);
        filenamelayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        TextView filename = new TextView(mContext);
        LinearLayout.LayoutParams etParamName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        filename.setLayoutParams(etParamName);
        filename.setPadding(20, 0, 0, 0);
        filename.setText("file name");
        filename.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        filenamelayout.addView(filename);
        etParentlayout.addView(filenamelayout);

        parent.addView(etParentlayout);

        LinearLayout fileExtLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams fileExtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fileExtParams.setMargins(16, 5, 16, 16);
        fileExtLayout.setLayoutParams(fileExtParams);

        TextView fileExt = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fileExt.setLayoutParams(etParam1);
        // Reuses the shared option id, so this label can also match lookups meant for an input.
        fileExt.setId(R.id.id_productdetail_view);
        fileExt.setGravity(Gravity.LEFT);
        fileExt.setPadding(20, 0, 0, 0);
        // Shows the allowed extensions from the first model only.
        fileExt.setText("* Allowed file extensions to upload: " + infomodelList.get(0).getAdditionField_fileExtension());

        fileExtLayout.addView(fileExt);
        parent.addView(fileExtLayout);

        mparentLinearlayout.addView(parent);

    }

}
