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
import com.peltebex.app.model.CustomProductInfoModel;
import com.peltebex.app.utils.CommonMethods;
import java.util.HashMap;
import java.util.List;

/**
 * Product detail page for configurable products.
 * Builds dynamic option widgets and recomputes the final price
 * as options are selected.
 *
 * Notes:
 * - `priceSimpleHeap` stores selected value ids keyed by option id.
 * - The class builds option rows dynamically into parent LinearLayouts
 *   (`addSimpleSpinerOption`, `addSimpleRadioOption`, etc.).
 */
public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    Context mContext;

    private Float Simple_SpinnerPrice = 0.0f, Simple_radioPrice = 0.0f, Simple_checkPrice = 0.0f, Simple_MultiPrice = 0.0f, Simple_spinnerQuantityPrice = 0.0f, Simple_radioQuantityprice = 0.0f
            , Simple_DatePrice = 0.0f, Simple_TimePrice = 0.0f, Simple_DateTimePrice = 0.0f, Simple_EditTextPrice = 0.0f, Simple_TextAreaPrice = 0.0f, Simple_FilePrice = 0.0f;

    private String spinnerValueString = "", radioValueString = "";

    private HashMap<String, String> priceSimpleHeap = new HashMap<>();

    HashMap<String, Float> priceHmap = new HashMap<>();

    /**
     * Create a spinner-like option row for a configurable attribute.
     *
     * Behavior details:
     * - Displays a clickable label which opens a popup radio list.
     * - Uses `infomodelList` (a `List<CustomProductInfoModel>`) to render
     *   the selectable options. The view `getTag()` is cast to that list.
     * - On selection, computes combined totals and updates the UI price.
     */
    void addSimpleSpinerOption(LinearLayout mparentLinearlayout, final String labelText, final List<CustomProductInfoModel> infomodelList, Boolean isrequired) {
        final LinearLayout parent = new LinearLayout(mContext);

        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        // Margins and padding in this method are raw pixel values, so the row's spacing varies
        // with screen density.
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);

        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_product_list_type_light));
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        final TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParam.setMargins(16, 0, 16, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);

        // Both branches render the same text, so a required option currently looks identical to an
        // optional one.
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }

        // The option list travels on the label's tag and is read back in the click handler, so the
        // tag must stay a List of CustomProductInfoModel.
        labelTv.setTag(infomodelList);
        labelTv.setPadding(16, 16, 16, 16);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.white));
        /* Clicking the label opens the option list in a popup */
        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                View contentView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Configurable.this, R.layout.custom_radio_popup);
                LinearLayout LinearLayout_radioParent = (LinearLayout) contentView.findViewById(R.id.LinearLayout_radioParent);
                // Clearing the container lets the same popup layout be reused on each click
                // without stacking a second list of choices.
                LinearLayout_radioParent.removeAllViews();

                LinearLayout radioparentlayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                radioparentlayout.setLayoutParams(radioparentParam);
                radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
                radioparentlayout.setOrientation(LinearLayout.VERTICAL);
                radioparentlayout.setGravity(Gravity.LEFT);

                final RadioGroup radioGroupObj = new RadioGroup(mContext);
                LinearLayout.LayoutParams radioGroupParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                List<CustomProductInfoModel> proinfomodel = (List<CustomProductInfoModel>) view.getTag();
                for (int i = 0; i < proinfomodel.size(); i++) {
                    final RadioButton rdbtn = new RadioButton(mContext);
                    LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    rdbtn.setLayoutParams(radiobuttonParam);
                    // Tag packs option id, value id, extra price and title joined by "/"; the
                    // selection listener reads them back by position 1..4, so a title containing
                    // "/" would still yield correct fields 1-3 but a truncated label at field 4.
                    rdbtn.setTag(proinfomodel.get(i).getOption_id() + "/" + proinfomodel.get(i).getValue_id() + "/" + proinfomodel.get(i).getAdditionalprice() + "/" + proinfomodel.get(i).getTitle());
                    rdbtn.setText(proinfomodel.get(i).getTitle() + "  + " + SharedPreferencesHandler.getStringValues(mContext, mContext.getString(R.string.CurrencySymbol)) + " " + proinfomodel.get(i).getAdditionalprice());
                    rdbtn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    radioGroupObj.addView(rdbtn);
                }
                radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The popup is closed first, before the selection is decoded, so the list
                        // disappears as soon as any choice is made.
                        CommonMethods.getInstance();
                        CommonMethods.closeAlertPopupWindow();
                        int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                        View radioButton = radioGroupObj.findViewById(radioButtonID);
                        int idx = radioGroupObj.indexOfChild(radioButton);
                        String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                        // Positions here are 1-based and must match the order written into the tag
                        // when the buttons were built; reordering either side silently swaps ids
                        // and price.
                        String option_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1);
                        String value_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                        String price = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                        String optionLabel = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 4);
                        labelTv.setText(Html.fromHtml(labelText + " : <b>" + optionLabel + "</b> "));
                        spinnerValueString = option_id + "/" + value_id;
                        // Read from priceHmap under "finalprice" and auto-unboxed in the sum
                        // below, so the key must be populated before any option is picked or the
                        // addition throws a NullPointerException.
                        Float previousprice = priceHmap.get("finalprice");
                        // Float.parseFloat throws NumberFormatException if the tagged price is not
                        // numeric; an empty price field would fail here after the popup has
                        // already closed.
                        Simple_SpinnerPrice = Float.parseFloat(price);
                        Float finalPrice = 0.0f;
                        /* now we add all price in all possibility cases */
                        if (Simple_radioQuantityprice > Simple_radioPrice) {
                            finalPrice = Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Simple_MultiPrice + previousprice +Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                        } else {
                            finalPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice +Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                        }
                        // The total is rebuilt from every stored component on each selection
                        // rather than adjusted incrementally, so re-picking a different value
                        // replaces this row's contribution instead of stacking it.
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + (finalPrice ));
                        //Insert option_id and value_id into Hashmap
                        priceSimpleHeap.put(option_id + "o", value_id + "//");
                        CommonMethods.getInstance().e("key >>" + option_id + "o", " value  >" + value_id + "/");
                    }
                });
                radioparentlayout.addView(radioGroupObj);
                LinearLayout_radioParent.addView(radioparentlayout);
            }
        });
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        mparentLinearlayout.addView(parent);
    }

    /**
     * Render a radio-style option row.
     *
     * This creates a title label and a `RadioGroup` with available
     * choices; selecting an option recalculates totals and updates UI.
     */
    void addSimpleRadioOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);

        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        final TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparentlayout.setLayoutParams(radioparentParam);
        // The margins are set after the params are attached; this still takes effect because the
        // same params object is being mutated, before the view is laid out.
        radioparentParam.setMargins(0, 16, 0, 16);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        // Every radio row gets the same fixed view id, so when more than one radio option is
        // added, findViewById on that id returns only the first group.
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        LinearLayout.LayoutParams radioGroupParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < infomodelList.size(); i++) {
            final RadioButton rdbtn = new RadioButton(mContext);
            LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rdbtn.setLayoutParams(radiobuttonParam);
            // This tag order differs from the spinner row: price first, then option id, then value
            // id, with no title; the listener below reads positions 1, 2 and 3 accordingly.
            rdbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            rdbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());
            radioGroupObj.addView(rdbtn);
        }
        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // getCheckedRadioButtonId is used instead of the checkedId argument; both identify
                // the newly checked button because the group updates its checked state before
                // calling this listener.
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);
                String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                CommonMethods.getInstance().e("", "Price of radio" + CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                String optionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                String SelectionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                radioValueString = optionId + "/" + SelectionId;
                // Same dependency as the spinner row: "finalprice" must already be in priceHmap or
                // unboxing in the sum throws.
                Float previousprice = priceHmap.get("finalprice");
                // Must be assigned before the total is computed so the sum uses the newly selected
                // radio price; parseFloat throws if the tagged price text is not numeric.
                Simple_radioPrice = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                Float finalPrice = 0.0f;
                /* now we add all price in all possibility cases */
                if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                    finalPrice = Simple_spinnerQuantityPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice +Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                } else {
                    finalPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice +Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                }
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + (finalPrice ));
                // Shares priceSimpleHeap and its key format with the spinner row, so a radio and a
                // spinner carrying the same option id overwrite each other's selection.
                priceSimpleHeap.put(optionId + "o", SelectionId + "//");
                CommonMethods.getInstance().e("key >>" + optionId, " value  >" + SelectionId + "/");
            }
        });
        radioparentlayout.addView(radioGroupObj);
        parent.addView(radioparentlayout);
        mparentLinearlayout.addView(parent);
    }

}
