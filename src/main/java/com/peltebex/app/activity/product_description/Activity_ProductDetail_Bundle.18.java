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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    Context mContext;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    @Bind(R.id.productdetail_bundleOptions_area)
    LinearLayout mproductdetail_bundleOptions_area;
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
    HashMap<String, Float> priceHmap = new HashMap<>();
    private HashMap<String, String> priceHeap = new HashMap<>();

    // Builds the radio-button bundle option rows and their quantity input, and keeps the displayed final price up to date.
    void addRadioBundleOption(LinearLayout mparentLinearlayout, String labelText, final List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {
        // Builds one container holding the label and the radio group; the quantity row is appended
        // to the same parent afterwards as a separate sibling.
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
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
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        radioparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        LinearLayout.LayoutParams radioGroupParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < infomodelList.size(); i++) {

            // Only selections that are both salable and in stock get a radio button, so button
            // indexes need not match list indexes; the tag carries everything the listener needs
            // instead.
            if (infomodelList.get(i).getSelection_is_Salable().equalsIgnoreCase("1") && infomodelList.get(i).getSelection_is_in_stock().equalsIgnoreCase("1")) {
                RadioButton rdbtn = new RadioButton(mContext);
                LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                rdbtn.setLayoutParams(radiobuttonParam);
                // Tag layout is price/optionId/selectionId/defaultQty, read back with 1-based
                // positions 1 to 4; a "/" inside any field would shift the later positions.
                rdbtn.setTag(infomodelList.get(i).getSpecialprice() + "/" + infomodelList.get(i).getSelection_option_id() + "/" + infomodelList.get(i).getSelection_selection_id() + "/" + infomodelList.get(i).getBundle_selection_qty());
                rdbtn.setText(infomodelList.get(i).getSelection_bundle_name() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getSpecialprice());
                radioGroupObj.addView(rdbtn);
                // Keyed by display name, so two selections with the same name keep only the later
                // price. Float.parseFloat throws on a non-numeric special price and stops building
                // the view.
                priceHmap.put(infomodelList.get(i).getSelection_bundle_name(), Float.parseFloat(infomodelList.get(i).getSpecialprice()));
            }

        }
        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Float finalPrice;
                // The group's current checked id is used rather than the checkedId argument; both
                // name the same button when the listener fires after a user selection.
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);
                String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                CommonMethods.getInstance().e("", "Price of radio" + CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                String optionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                String SelectionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                String SelectionQty = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 4);
                // Stores optionId/selectionId so the quantity watcher can rebuild the entry in
                // priceHeap without the tag.
                radioValueString = optionId + "/" + SelectionId;
                // "finalprice" is never put in this method; if nothing else stores it, unboxing
                // null in the sum below throws a NullPointerException.
                Float previousprice = priceHmap.get("finalprice");
                bunlde_radioPrice = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                Float productPrice = 0.0f;
                // Whichever of the spinner's plain and quantity-scaled prices is larger is used,
                // so a quantity-scaled value only counts once it exceeds the unit price.
                if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                    // The radio price enters unscaled here; only the quantity watcher multiplies
                    // it by the typed quantity.
                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                } else {
                    finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                }
                mProductFinalPrice.setText("" + ( SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)))+" "+  finalPrice );
                LinearLayout layout;
                EditText layout1;
                // Finds the quantity row by its "radioQuantity" tag; child 1 must be the EditText
                // because the label TextView is added first. Every child of the area is cast to
                // LinearLayout, so any other view type there throws.
                for (int q = 0; q < mproductdetail_bundleOptions_area.getChildCount(); q++) {
                    layout = (LinearLayout) mproductdetail_bundleOptions_area.getChildAt(q);
                    if (layout.getTag() != null && layout.getTag().toString().equalsIgnoreCase("radioQuantity")) {
                        CommonMethods.getInstance().e("", "Childs in LL   >>>>  " + layout.getChildCount());
                        layout1 = (EditText) layout.getChildAt(1);
                        // Setting the default quantity fires the quantity TextWatcher, which
                        // recomputes the price with the scaled radio amount and overwrites the
                        // text set just above.
                        layout1.setText(SelectionQty);
                        // priceHeap value format is selectionId/qty/ with an empty third field;
                        // one entry per option id, so reselecting replaces it.
                        priceHeap.put(optionId, SelectionId + "/" + layout1.getText().toString() + "/" + "");
                        CommonMethods.getInstance().e("key >>" + optionId, " value  >" + SelectionId + "/" + layout1.getText().toString());
                    }
                }
            }
        });
        radioparentlayout.addView(radioGroupObj);
        parent.addView(radioparentlayout);
        mparentLinearlayout.addView(parent);

        // TextBox Quantity
        LinearLayout Quantityparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams quantityparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        Quantityparentlayout.setLayoutParams(quantityparentParam);
        Quantityparentlayout.setGravity(Gravity.CENTER);
        Quantityparentlayout.setOrientation(LinearLayout.HORIZONTAL);
        // This tag is how the radio listener locates this row; changing it breaks the quantity
        // sync.
        Quantityparentlayout.setTag("radioQuantity");

        TextView labelQuntityTv = new TextView(mContext);
        LinearLayout.LayoutParams quantityParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelQuntityTv.setLayoutParams(quantityParam);
        labelQuntityTv.setGravity(Gravity.CENTER);
        labelQuntityTv.setPadding(15, 15, 15, 15);
        labelQuntityTv.setText("Qty ");
        Quantityparentlayout.addView(labelQuntityTv);

        final EditText tvQuantity = new EditText(this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(100, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParam1.setMargins(0, 0, 0, 0);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setBackground(mContext.getResources().getDrawable(R.drawable.size_btn_shape));
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText("");
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        // Two characters caps the quantity at 99.
        int maxLength = 2;
        tvQuantity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        tvQuantity.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        tvQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Float finalPrice;
                // Empty or exactly "0" input leaves the displayed price unchanged and only resets
                // the scaled amount; "00" passes this check and scales the price to zero.
                if (!tvQuantity.getText().toString().equalsIgnoreCase("0") && tvQuantity.getText().toString().trim().length() > 0) {
                    bunlde_radioQuantityprice = bunlde_radioPrice;

                    // Example: radio price 12.5 with quantity 3 gives 37.5 added to the total.
                    bunlde_radioQuantityprice = bunlde_radioQuantityprice * Float.parseFloat(tvQuantity.getText().toString());

                    // Same null risk as in the radio listener if "finalprice" was never stored.
                    Float previousprice = priceHmap.get("finalprice");
                    Float productPrice = 0.0f;
                    if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                        finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                    } else {
                        finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                    }
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                    // Before any radio is chosen radioValueString is empty, so typing a quantity
                    // updates the price but records nothing in priceHeap.
                    if (!radioValueString.equalsIgnoreCase("")) {
                        try {
                            String optionId = CommonMethods.getInstance().getMeNthParamInString(radioValueString, "/", 1);
                            String SelectionId = CommonMethods.getInstance().getMeNthParamInString(radioValueString, "/", 2);
                            priceHeap.put(optionId, SelectionId + "/" + tvQuantity.getText().toString() + "/");

                            CommonMethods.getInstance().e("key >>" + optionId, " value  >" + SelectionId + "/" + tvQuantity.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } else {
                    // The displayed total is not recomputed here, so it keeps the last shown
                    // value.
                    bunlde_radioQuantityprice = 0.0f;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field empty on focus loss restores a quantity of 1, which fires the
                // watcher again.
                if (!hasFocus) {
                    if (tvQuantity.getText().toString().equalsIgnoreCase("")) {
                        tvQuantity.setText("1");
                    }
                }
            }
        });
        Quantityparentlayout.addView(tvQuantity);
        mparentLinearlayout.addView(Quantityparentlayout);

    }

}
