package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    Context mContext;

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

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

    private HashMap<String, String> priceSimpleHeap = new HashMap<>();

    HashMap<String, Float> priceHmap = new HashMap<>();

    /**
     * Builds a bold, centered label above a bordered vertical list of check boxes, one per entry
     * in infomodelList, and appends the block to mparentLinearlayout. Each box changes the
     * displayed final price when toggled. An empty list produces the label and an empty box list.
     * isrequired does not change the label text in either branch.
     */
    void addSimpleCheckBoxOption(LinearLayout mparentLinearlayout, String label, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // The margins are fixed pixel counts, 16 and 25. The 1.0f factor leaves them unscaled by
        // screen density.
        parentParam.setMargins((int) (1.0f * 16), (int) (1.0f * 25), (int) (1.0f * 16), (int) (1.0f * 16));
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);


        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins((int) (1.0f * 0), (int) (1.0f * 0), (int) (1.0f * 0), (int) (1.0f * 0));
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(label));
        } else {
            labelTv.setText(Html.fromHtml(label));
        }
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);

        parent.addView(labelparentlayout);


        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        // The margins are set after the params are attached. This works because the layout holds
        // the same params object, which is mutated in place before the view is laid out.
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);


        // The listener reads its ids and price from the tag of the toggled view, not from
        // infomodelList, so each box carries all the data it needs after the list is gone.
        for (int i = 0; i < infomodelList.size(); i++) {
            CheckBox chkbtn = new CheckBox(mContext);
            // tag layout: price/optionId/valueId
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" +
                    infomodelList.get(i).getAdditionField_option_id() + "/" +
                    infomodelList.get(i).getAdditionField_value_id());

            // The currency symbol is read twice and placed twice before the price. For example, a
            // symbol "₹" and a price 20 give "Title  + ₹ ₹ 20".
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "" + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " +
                    SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The tag is split on "/" and read by 1-based position: 1 is the price, 2 the
                    // option id, 3 the value id. Reordering the tag built above shifts every one
                    // of these reads.
                    String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                    String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);
                    if (buttonView.isChecked()) {
                        // The map is keyed by value id, so checking the same value again
                        // overwrites its entry rather than adding a second one. The "//@" suffix
                        // is part of the stored string that is read back elsewhere.
                        priceSimpleHeap.put(SelectionId, OptionId + "//@");
                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//@");
                        Float previousprice = priceHmap.get("finalprice");
                        // Each check adds this option's price to a running total, and the
                        // unchecked branch subtracts the same amount, so the total holds only
                        // while check and uncheck events alternate per box. A price that does not
                        // parse as a float throws here.
                        Simple_checkPrice = Simple_checkPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float finalPrice = 0.0f;

                        // For both the spinner and the radio group, the larger of the plain price
                        // and the quantity-based price is used, never both. For example, a spinner
                        // price of 5.0 and a spinner quantity price of 8.0 contribute 8.0.
                        if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {

                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                // The bundle multi-select price is added as its absolute value.
                                // The value stored under "finalprice" is added as the base. If
                                // that key is absent, unboxing the null throws.
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                            } else {
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                            }
                        } else {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            } else {
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            }
                        }
                        // Writes the recomputed total to the price view using the stored currency
                        // symbol. The float is appended with default formatting, so 12.5 shows as
                        // "12.5" and 12 shows as "12.0".
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    } else {
                        CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                        // Removing by value id clears the selection this box added. The price is
                        // recomputed below from the reduced check total.
                        priceSimpleHeap.remove(SelectionId);
                        // The base is read fresh on every change, so the shown price always starts
                        // from the current "finalprice" entry and not from the last displayed
                        // text.
                        Float previousprice = priceHmap.get("finalprice");
                        Simple_checkPrice = Simple_checkPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));

                        Float finalPrice = 0.0f;
                        if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                            } else {
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                            }
                        } else {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            } else {
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);


        }
        parent.addView(CheckBoxparentlayout);

        mparentLinearlayout.addView(parent);
    }

}
