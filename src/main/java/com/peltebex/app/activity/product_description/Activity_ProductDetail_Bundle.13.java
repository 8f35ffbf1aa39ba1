package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.CustomProductInfoModel;
import com.peltebex.app.utils.CommonMethods;
import java.util.HashMap;
import java.util.List;

public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    Context mContext;
    /**
     * The bunlde_ fields hold the bundle option prices, and the Simple_ fields hold the simple
     * option surcharges. Every one of them is part of each final price total, so each starts at 0.
     */
    private Float bunlde_SpinnerPrice = 0f;
    private Float bunlde_radioPrice = 0f;
    private Float bunlde_checkPrice = 0f;
    private Float bunlde_MultiPrice = 0f;
    private Float bunlde_spinnerQuantityPrice = 0f;
    private Float bunlde_radioQuantityprice = 0f;
    private String spinnerValueString = "";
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
     * Holds chosen values keyed by option id plus "o". The value is the value id followed by "//".
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<String, String>();
    /**
     * The "finalprice" entry is the base price that option surcharges are added to.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();

    // Adds a spinner-style option: a label whose click opens a popup of radio choices,
    // and whose selection updates the displayed final price.
    @SuppressWarnings("deprecation")
    void addSimpleSpinerOption(LinearLayout mparentLinearlayout, final String labelText, final List<CustomProductInfoModel> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);

        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_orange));
        parent.setOrientation(LinearLayout.VERTICAL);

        final LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        final TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParam.setMargins(16, 0, 16, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired)
            labelTv.setText(Html.fromHtml(labelText));
        else
            labelTv.setText(Html.fromHtml(labelText));
        // The option list is attached here so the click handler can read it back from the clicked
        // view.
        labelTv.setTag(infomodelList);
        labelTv.setPadding(16, 16, 16, 16);
        labelTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        labelTv.setCompoundDrawablePadding(30);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // A new popup view is inflated on every click, and its radio buttons are rebuilt
                // from scratch.
                View v = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Bundle.this, R.layout.custom_radio_popup);
                LinearLayout LinearLayout_radioParent = (LinearLayout) v.findViewById(R.id.LinearLayout_radioParent);
                // The popup container is emptied first, so opening the popup again does not show
                // the buttons twice.
                LinearLayout_radioParent.removeAllViews();
                LinearLayout radioparentlayout = new LinearLayout(Activity_ProductDetail_Bundle.this.mContext);

                LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

                radioparentlayout.setLayoutParams(radioparentParam);
                radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
                radioparentlayout.setOrientation(LinearLayout.VERTICAL);
                radioparentlayout.setGravity(Gravity.LEFT);
                // radio buttons
                final RadioGroup radioGroupObj = new RadioGroup(mContext);
                LinearLayout.LayoutParams radiogroupparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // The options come from the label's tag, which is set below to the list passed in.
                // An empty list produces a popup with no choices.
                List<CustomProductInfoModel> proinfomodel = (List) view.getTag();
                // make the dynamic buttons
                for (int i = 0; i < proinfomodel.size(); i++) {
                    // One radio button is created per option, in list order. Each one shows its
                    // title and the currency symbol followed by its additional price.
                    RadioButton rdbtn = new RadioButton(mContext);
                    LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    rdbtn.setLayoutParams(radiobuttonParam);
                    // The four fields are packed in this order with "/" between them, and the
                    // handler reads them back by position 1 to 4. The title goes last, and
                    // reordering the fields here means changing the indices used there too.
                    rdbtn.setTag(proinfomodel.get(i).getOption_id() + "/" + proinfomodel.get(i).getValue_id() + "/" + proinfomodel.get(i).getAdditionalprice() + "/" + proinfomodel.get(i).getTitle());
                    rdbtn.setText(proinfomodel.get(i).getTitle() + "  + " + SharedPreferencesHandler.getStringValues(mContext, mContext.getString(R.string.CurrencySymbol)) + " " + proinfomodel.get(i).getAdditionalprice());
                    rdbtn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    radioGroupObj.addView(rdbtn);

                }

                // The listener runs only when the checked button changes. Tapping the option that
                // is already checked does not recompute the price.
                radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The popup is dismissed before the price is worked out, so it closes even
                        // if the rest of this handler throws.
                        CommonMethods.getInstance().closeAlertPopupWindow();
                        int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                        View radioButton = radioGroupObj.findViewById(radioButtonID);
                        // The tag is looked up through the child index of the checked button
                        // inside this group.
                        int idx = radioGroupObj.indexOfChild(radioButton);
                        String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                        String option_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1);
                        String value_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                        String price = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                        String optionLabel = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 4);
                        // The label is rebuilt from the original labelText on each choice. This
                        // keeps a single ": <choice>" suffix instead of appending one per
                        // selection.
                        labelTv.setText(Html.fromHtml(labelText + " : " + "<b>" + optionLabel + "</b> "));
                        // Only the most recent choice is kept, as "option_id/value_id".
                        spinnerValueString = option_id + "/" + value_id;
                        // The base price is read from the "finalprice" entry. That entry must be
                        // present before any option is chosen, because auto-unboxing a missing
                        // value throws a NullPointerException when it is added below.
                        Float previousprice = priceHmap.get("finalprice");
                        // This field is overwritten, not added to. Picking a different option
                        // replaces its surcharge, so surcharges never stack across selections.
                        Simple_SpinnerPrice = Float.parseFloat(price);
                        Float finalPrice = 0f;
                        // For both the spinner and the radio group, the larger of the plain price
                        // and the quantity-based price is used. For example, with a spinner price
                        // of 5 and a spinner quantity price of 8, 8 is counted. If the two are
                        // equal, the plain price is used.
                        if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                // The multi-select total goes through Math.abs, so a negative
                                // running value still adds a positive amount.
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice)
                                        + previousprice + Simple_TextAreaPrice +
                                        Simple_TimePrice + Simple_DatePrice +
                                        Simple_EditTextPrice + Simple_SpinnerPrice
                                        + Simple_radioPrice + Simple_checkPrice
                                        + Simple_MultiPrice + Simple_FilePrice
                                        + Simple_DateTimePrice;

                            } else {
                                // This branch uses the spinner quantity price together with the
                                // plain radio price.
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice)
                                        + previousprice + Simple_TextAreaPrice +
                                        Simple_TimePrice + Simple_DatePrice +
                                        Simple_EditTextPrice + Simple_SpinnerPrice
                                        + Simple_radioPrice + Simple_checkPrice
                                        + Simple_MultiPrice + Simple_FilePrice
                                        + Simple_DateTimePrice;

                            }

                        } else {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                // This branch uses the plain spinner price together with the radio
                                // quantity price.
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice)
                                        + previousprice + Simple_TextAreaPrice +
                                        Simple_TimePrice + Simple_DatePrice +
                                        Simple_EditTextPrice + Simple_SpinnerPrice
                                        + Simple_radioPrice + Simple_checkPrice
                                        + Simple_MultiPrice + Simple_FilePrice
                                        + Simple_DateTimePrice;

                            } else {
                                // Neither quantity price is larger here, so both plain prices are
                                // used.
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice)
                                        + previousprice + Simple_TextAreaPrice +
                                        Simple_TimePrice + Simple_DatePrice +
                                        Simple_EditTextPrice + Simple_SpinnerPrice
                                        + Simple_radioPrice + Simple_checkPrice
                                        + Simple_MultiPrice + Simple_FilePrice
                                        + Simple_DateTimePrice;

                            }

                        }
                        // The displayed price is the stored currency symbol, a space, then the
                        // float total. For example, with a symbol of "$" and a total of 12.5, it
                        // shows "$ 12.5".
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(
                                Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                        // The key is the option id plus "o", so choosing again for the same option
                        // overwrites the earlier value instead of adding a second entry.
                        priceSimpleHeap.put(option_id + "o", value_id + "//");
                        CommonMethods.getInstance().e("key >>" + option_id + "o", " value  >" + value_id + "/");
                    }
                });

                // RADIO ADD
                radioparentlayout.addView(radioGroupObj);
                LinearLayout_radioParent.addView(radioparentlayout);
            }
        });
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        // The option block is appended after any existing children of the given parent layout.
        mparentLinearlayout.addView(parent);
    }
}
