package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.peltebex.app.API.productDetailApi.ProductDetail_BundleOptions;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.HashMap;
import java.util.List;

public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    Context mContext;

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    /**
     * Bundle option price totals, one per input type, summed into the displayed final price.
     */
    private Float bunlde_SpinnerPrice = 0f;
    private Float bunlde_radioPrice = 0f;
    private Float bunlde_checkPrice = 0f;
    private Float bunlde_MultiPrice = 0f;
    private Float bunlde_spinnerQuantityPrice = 0f;
    private Float bunlde_radioQuantityprice = 0f;

    /**
     * Per-type prices of simple custom options; every bundle recalculation adds all of them.
     */
    private Float Simple_SpinnerPrice = 0f;
    private Float Simple_radioPrice = 0f;
    private Float Simple_checkPrice = 0f;
    private Float Simple_MultiPrice = 0f;
    private Float Simple_DatePrice = 0f;
    private Float Simple_TimePrice = 0f;
    private Float Simple_DateTimePrice = 0f;
    private Float Simple_EditTextPrice = 0f;
    private Float Simple_TextAreaPrice = 0f;
    private Float Simple_FilePrice = 0f;

    /**
     * Holds the base price under "finalprice" that recalculations start from.
     */
    HashMap<String, Float> priceHmap = new HashMap<String, Float>();

    /**
     * Selection id to option id plus "//@" for each checked bundle selection.
     */
    private HashMap<String, String> priceHeap = new HashMap<String, String>();

    /**
     * Builds the checkbox options of a bundle and recalculates the final price when an option is toggled.
     */
    void addBundleCheckBoxOption(LinearLayout mparentLinearlayout, String labelText,
                                 List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LayoutParams parentParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LayoutParams labelparentParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LayoutParams labelParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        // Both branches set the same text, so the required flag does not change the label.
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LayoutParams radioparentParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1.0f);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        // Margins are set after the params are attached; this still applies because the same
        // params object is referenced, as long as layout has not yet run.
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        // An empty list adds the label and an empty option box with no checkboxes.
        for (int i = 0; i < infomodelList.size(); i++) {
            // Only selections flagged "1" for both salable and in stock get a checkbox; any other
            // value, including an empty one, hides the option. A null flag throws here.
            if (infomodelList.get(i).getSelection_is_Salable().equalsIgnoreCase("1")
                    && infomodelList.get(i).getSelection_is_in_stock().equalsIgnoreCase("1")) {

                CheckBox chkbtn = new CheckBox(mContext);
                // Tag format is "price/optionId/selectionId"; the listener reads back field 1 as
                // the price, 2 as the option id and 3 as the selection id, so the order here must
                // match those indices.
                chkbtn.setTag(infomodelList.get(i).getSelection_bundle_price() + "/" + infomodelList.get(i).getSelection_option_id()
                        + "/" + infomodelList.get(i).getSelection_selection_id());
                // The label repeats the bundle price after the stored currency symbol, matching
                // the amount that toggling adds or removes.
                chkbtn.setText(infomodelList.get(i).getSelection_bundle_name() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getSelection_bundle_price());
                chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                        String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);

                        if (buttonView.isChecked()) {
                            // Checked selections are kept keyed by selection id with the option id
                            // plus "//@" as the value; unchecking removes the key, so the map
                            // holds exactly the currently checked boxes of this group.
                            priceHeap.put(SelectionId, OptionId + "//@");
                            CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//@");
                            // The base price is read from the "finalprice" entry on every toggle;
                            // if that key was never put, this is null and unboxing it in the sum
                            // throws.
                            Float previousprice = priceHmap.get("finalprice");
                            // A running total: checking adds this selection's bundle price and
                            // unchecking subtracts the same value parsed from the same tag, so
                            // checking and unchecking an option once leaves the sum where it
                            // started.
                            bunlde_checkPrice = bunlde_checkPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                            Float finalPrice = 0f;
                            // For the spinner and radio groups only the larger of the plain price
                            // and the quantity price is counted, never both. Example: spinner 10
                            // with quantity price 30 counts 30; radio 20 with quantity price 5
                            // counts 20.
                            if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    // Math.abs keeps the checkbox share non-negative in the
                                    // printed total even if the running sum dips below zero.
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            } else {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            }
                            // The total is redrawn on every toggle from the current fields, so
                            // other option groups' latest prices are picked up here too.
                            mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this,
                                    getResources().getString(R.string.CurrencySymbol))
                                    + " " + finalPrice);
                        } else {
                            CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                            priceHeap.remove(SelectionId);
                            Float previousprice = priceHmap.get("finalprice");
                            // Mirrors the addition on check; the value is re-parsed from the tag
                            // rather than stored, so the tag must not change while the box exists.
                            bunlde_checkPrice = bunlde_checkPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                            Float finalPrice = 0f;
                            if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            } else {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            }
                            mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this,
                                    getResources().getString(R.string.CurrencySymbol))
                                    + " " + finalPrice);
                        }
                    }
                });
                CheckBoxparentlayout.addView(chkbtn);
            }
        }
        parent.addView(CheckBoxparentlayout);
        // Adds this whole group as one child of the caller's layout; calling again appends another
        // group below rather than replacing it.
        mparentLinearlayout.addView(parent);

    }

}
