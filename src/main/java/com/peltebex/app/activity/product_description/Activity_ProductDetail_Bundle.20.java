package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.peltebex.app.API.productDetailApi.ProductDetail_BundleOptions;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the bundle option checkboxes, updates the displayed final price when options
 * are checked or unchecked, and formats a time value for display.
 */
public class Activity_ProductDetail_Bundle extends AppCompatActivity implements
        DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    Context mContext;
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

    HashMap<String, Float> priceHmap = new HashMap<String, Float>();

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    private HashMap<String, String> priceHeap = new HashMap<String, String>();

    /**
     * Adds a labelled group of checkboxes, one per salable, in-stock bundle selection, to the
     * given parent, and wires each box to recompute and show the final price.
     */
    void addBundleMulticheckOption(LinearLayout mparentLinearlayout, String labelText,
                                   List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(android.view.Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(android.view.Gravity.CENTER);
        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(android.view.Gravity.CENTER);
        // Both branches set the same text, so isrequired currently has no effect on the label.
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));

        }
        labelTv.setTextSize(14);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        // Margins are set after the params are attached, relying on the layout reading the same
        // params object when it is measured.
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        // 1 is LinearLayout.VERTICAL, so options stack one per row; 0x03 below is Gravity.LEFT.
        CheckBoxparentlayout.setOrientation(1);
        CheckBoxparentlayout.setGravity(0x03);

        // An empty list produces the label and an empty options box with no checkboxes.
        for (int i = 0; i < infomodelList.size(); i++) {
            // Only selections whose salable and in-stock flags are both the string "1" get a
            // checkbox; any other value, including "0" or an empty string, hides the option, and a
            // null flag throws here.
            if (infomodelList.get(i).getSelection_is_Salable().equalsIgnoreCase("1") && infomodelList.get(i).getSelection_is_in_stock().equalsIgnoreCase("1")) {
                final CheckBox chkbtn = new CheckBox(mContext);
                // The tag carries everything the listener needs, so the listener does not hold a
                // reference to the list item.
                chkbtn.setTag(infomodelList.get(i).getSelection_bundle_price() + "/" + infomodelList.get(i).getSelection_option_id() + "/" + infomodelList.get(i).getSelection_selection_id());
                chkbtn.setText(infomodelList.get(i).getSelection_bundle_name() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getSelection_bundle_price());
                chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The tag is built as "price/optionId/selectionId", so position 1 is the
                        // price, 2 the option id and 3 the selection id; changing the tag format
                        // at the setTag call requires changing these indices together.
                        String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                        String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);

                        if (buttonView.isChecked()) {
                            // priceHeap records each checked selection keyed by selection id, with
                            // the option id and the "//@" suffix as value; the same selection id
                            // checked twice overwrites rather than duplicates.
                            priceHeap.put(SelectionId, OptionId + "//@");
                            CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//@");
                            // The base price is read from priceHmap under "finalprice" on every
                            // toggle; if that key was never put, this is null and unboxing it in
                            // the sum throws a NullPointerException.
                            Float previousprice = priceHmap.get("finalprice");
                            // The running multi-select total is adjusted by this box's own price,
                            // taken from its tag, so each check adds and each uncheck subtracts
                            // exactly that amount; checking 10.5 then 4 gives 14.5, unchecking the
                            // 10.5 box leaves 4.0.
                            bunlde_MultiPrice = bunlde_MultiPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                            Float finalPrice = 0.0f;
                            // For the spinner and radio groups, whichever of the plain price and
                            // the quantity-adjusted price is larger is used, giving four branches
                            // that differ only in those two terms; the remaining terms are
                            // identical in every branch.
                            if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    // Math.abs keeps the multi-select contribution non-negative in
                                    // the displayed total even if the running value drifts below
                                    // zero through float rounding after many add and subtract
                                    // steps.
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            } else {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            }
                            // The total is shown as the stored currency symbol, a space, and
                            // Float.toString of the sum, so it is not rounded to two decimals;
                            // 12.5 shows as "12.5" and 10 as "10.0".
                            mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                        } else {
                            CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                            // Unchecking removes only this selection's entry, leaving other
                            // checked selections in priceHeap unchanged.
                            priceHeap.remove(SelectionId);
                            Float previousprice = priceHmap.get("finalprice");
                            // Subtraction mirrors the addition in the checked branch; the order of
                            // toggles does not matter as long as every uncheck follows a matching
                            // check.
                            bunlde_MultiPrice = bunlde_MultiPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                            Float finalPrice = 0.0f;
                            if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            } else {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            }
                            mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                        }
                    }
                });

                CheckBoxparentlayout.addView(chkbtn);
            }
        }

        parent.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parent);

    }

    /**
     * Converts a 24-hour time to 12-hour text with an AM or PM suffix; 0:05 becomes "12:05 AM",
     * 12:30 becomes "12:30 PM" and 13:07 becomes "1:07 PM".
     */
    private String updateTime(int hours, int mins) {

        String timeSet = "";
        // Hours are expected in 0 to 23; values above 23 still have 12 subtracted, so 25 gives
        // "13:00 PM", and negative hours fall into the AM branch unchanged.
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12)
            timeSet = "PM";
        else
            timeSet = "AM";


        String minutes = "";
        // Minutes are zero-padded to two digits, but hours are not padded, so 9:05 is "9:05 AM"
        // rather than "09:05 AM".
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);

        // Append in a StringBuilder
        String aTime = new StringBuilder().append(hours).append(':')
                .append(minutes).append(" ").append(timeSet).toString();

        return aTime;
    }


}
