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

/**
 * Product detail screen for bundle products. Builds the option rows (such as text areas)
 * and keeps the running total price up to date as the user fills them in.
 */
public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {


    Context mContext;
    /**
     * All prices start at 0 so the totals can be summed before any other option has been chosen.
     */
    private Float bunlde_SpinnerPrice = 0.0f;
    private Float bunlde_radioPrice = 0.0f;
    private Float bunlde_checkPrice = 0.0f;
    private Float bunlde_MultiPrice = 0.0f;
    private Float bunlde_spinnerQuantityPrice = 0.0f;
    private Float bunlde_radioQuantityprice = 0.0f;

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
     * Maps an option key to its entered value for filled simple options.
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    /**
     * Holds the base "finalprice" that every option total is added to.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();

    /**
     * Builds one text-area option row and adds it to mparentLinearlayout. models must hold at
     * least one entry, because only models.get(0) is read for the price, option id and character
     * limit.
     */
    void TextAreaOption(LinearLayout mparentLinearlayout, String LabelText, List<Product_AdditionalInfoModel> models, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,

                LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(

                LinearLayout.LayoutParams.MATCH_PARENT,

                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);

        if (isrequired) {
            // Both branches produce the same label, so isrequired does not change the text shown.
            // The label shows the option's added price next to its title.
            labelTv.setText(Html.fromHtml(LabelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + models.get(0).getAdditionalField_price());
        } else {
            labelTv.setText(Html.fromHtml(LabelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + models.get(0).getAdditionalField_price());
        }


        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(

                LinearLayout.LayoutParams.MATCH_PARENT,

                LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final EditText etObj = new EditText(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                200);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        // Every text area built here gets the same view id.
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.TOP | Gravity.LEFT);
        // The 100 px left padding indents the typed text inside the box.
        etObj.setPadding(100, 0, 0, 0);
        etObj.setHint("");
        // Tag holds "optionId/price" and is parsed back below
        etObj.setTag(models.get(0).getOption_Id() + "/" + models.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setLines(5);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);

        // A non-numeric max_characters value throws NumberFormatException here, before the
        // fallback below can apply.
        int maxLength = Integer.parseInt(models.get(0).getAdditionalField_max_characters());

        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);

        // Fall back to 200 characters when no limit is given
        if (maxLength <= 0) {
            maxLength = 200;
        }
        InputFilter[] FilterArray = new InputFilter[1];
        // The LengthFilter replaces any filters already on the field, so this limit is its only
        // input filter.
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);

        etObj.setFilters(FilterArray);


        // The option id and the charge are read back from the tag once, when the row is built, and
        // are captured by the watcher. A later change to the tag has no effect on them.
        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        // The price part of the tag must parse as a float, or building the row throws
        // NumberFormatException.
        final Float Areacharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // count > 0 means this edit inserted characters, so the field's charge is added.
                // An edit that only removes characters takes the else branch, which drops the
                // stored text and zeroes the charge.
                if (count > 0) {
                    // priceHmap must already hold "finalprice" before the user types. Otherwise
                    // the null is unboxed in the sum below and throws a NullPointerException.
                    Float previousprice = priceHmap.get("finalprice");
                    Float finalprice = 0.0f;
                    Simple_TextAreaPrice = Areacharge;
                    // For the spinner and the radio, the quantity price is used only when it is
                    // larger than the plain price. For example, a spinner price of 10 with a
                    // quantity price of 30 adds 30, not 40.
                    if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {

                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            // The multi-select price is added as an absolute value, so a negative
                            // stored value still raises the total. For example, -5 adds 5.
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    } else {

                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    }
                    // The label is rebuilt from the stored currency symbol on every change. The
                    // total is printed with Float's default formatting, for example "12.5", with
                    // no fixed decimals.
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);
                    // The key is the option id plus "o", and the value is the typed text with "//"
                    // appended. Both the key and the format must match wherever priceSimpleHeap is
                    // read.
                    priceSimpleHeap.put(OptionId + "o", etObj.getText().toString() + "//");
                } else {
                    // Removing the entry means an emptied area is no longer sent as a filled
                    // option.
                    priceSimpleHeap.remove(OptionId + "o");
                    Float previousprice = priceHmap.get("finalprice");
                    Float finalprice = 0.0f;
                    // Resetting this to zero before summing keeps the area's charge out of the
                    // total.
                    Simple_TextAreaPrice = 0.0f;
                    if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {

                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    } else {

                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    }
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);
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



}
