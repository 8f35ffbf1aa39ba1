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
import android.widget.EditText;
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

public class Activity_ProductDetail_virtual extends AppCompatActivity
        implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {


    Context mContext;


    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    /**
     * Each field holds the surcharge of one option type and stays 0 until that option is chosen,
     * so every running total can add all of them without checking which options the product has.
     */
    private Float Simple_SpinnerPrice = 0.0F, Simple_radioPrice = 0.0F, Simple_checkPrice = 0.0F, Simple_MultiPrice = 0.0F, Simple_radioQuantityprice = 0.0F, Simple_DatePrice = 0.0F,
            Simple_TimePrice = 0.0F, Simple_DateTimePrice = 0.0F, Simple_EditTextPrice = 0.0F, Simple_TextAreaPrice = 0.0F, Simple_FilePrice = 0.0F;

    private String spinnerValueString = "";

    /**
     * Selected option values, keyed by option id plus "o". Text options store the typed text and
     * spinners store the value id, each followed by "//".
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();


    /**
     * Builds a multi-line text option whose surcharge applies only while the field is non-empty.
     * Only the first entry of infomodelList is read, so the list must hold at least one item.
     */
    void TextAreaOption(LinearLayout mparentLinearlayout, final String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        if (isrequired) {
            // The label shows the surcharge from the first model next to the option name, for
            // example "Message    + Rs 5.0".
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());

        } else {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());

        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);

        parent.addView(labelparentlayout);


        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final EditText etObj = new EditText(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT | Gravity.TOP);
        etObj.setPadding(100, 0, 0, 0);
        etObj.setHint("");
        // The tag packs "optionId/price", which is split apart again below. This keeps the
        // listener tied to this field's own option.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setLines(5);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);


        // parseInt throws on text that is not an integer. A zero or negative limit falls back to
        // 200 characters.
        int maxLength = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);
        maxLength = maxLength > 0 ? maxLength : 200;
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);
        // Positions are counted from 1, so tag "12/5.0" gives OptionId "12" and Areacharge 5.0.
        // Both are read once, outside the listener.
        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        final Float Areacharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the area charge applies while the field holds any text
                if (s.length() > 0) {
                    // The total is rebuilt from the base price plus every surcharge, not added to
                    // the shown value. Repeated keystrokes therefore never add the charge twice.
                    // The base must already be stored under "finalprice".
                    Float previousprice = priceHmap.get("finalprice");

                    Float finalPrice = 0.0f;
                    // Each keystroke sets the charge to the same value again. For example, a base
                    // of 100.0 with a 5.0 area charge shows 105.0 whether one or fifty characters
                    // are typed.
                    Simple_TextAreaPrice = Areacharge;

                    finalPrice += (Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_FilePrice + Simple_DateTimePrice);
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                    // The stored text is refreshed on every change, so the map always holds the
                    // current contents.
                    priceSimpleHeap.put(OptionId + "o", etObj.getText().toString() + "//");
                } else {
                    // Clearing the field drops both the stored value and the charge. An empty text
                    // area is then treated as not chosen.
                    priceSimpleHeap.remove(OptionId + "o");

                    Float previousprice = priceHmap.get("finalprice");

                    Float finalPrice = 0.0f;
                    Simple_TextAreaPrice = 0.0f;


                    finalPrice += (Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_FilePrice + Simple_DateTimePrice);
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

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

    /**
     * Builds a tappable label that opens a popup of radio choices. It works like a spinner:
     * picking a choice sets the spinner surcharge and records the value id for that option.
     */
    void addSimpleSpinerOption(LinearLayout mparentLinearlayout, final String labelText, final List<CustomProductInfoModel> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        parentParam.setMargins(16, 25, 16, 16);


        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);


        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_orange));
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
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        // The option list rides on the label's tag, so the click handler rebuilds the choices from
        // it each time the popup opens.
        labelTv.setTag(infomodelList);
        labelTv.setPadding(16, 16, 16, 16);
        labelTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        labelTv.setCompoundDrawablePadding(30);

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                LinearLayout LinearLayout_radioParent;
                View popUpLayout = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_virtual.this, R.layout.custom_radio_popup);
                LinearLayout_radioParent = (LinearLayout) popUpLayout.findViewById(R.id.LinearLayout_radioParent);

                // The popup layout may be reused, so old rows are cleared first. Without this,
                // each open would stack another set of choices.
                LinearLayout_radioParent.removeAllViews();

                LinearLayout radioparentlayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                radioparentlayout.setLayoutParams(radioparentParam);
                radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
                radioparentlayout.setOrientation(LinearLayout.VERTICAL);
                radioparentlayout.setGravity(Gravity.LEFT);

                final RadioGroup radioGroupObj = new RadioGroup(mContext);
                LinearLayout.LayoutParams radioGroupParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                final List<CustomProductInfoModel> proinfomodel = (List<CustomProductInfoModel>) view.getTag();
                for (int i = 0; i < proinfomodel.size(); i++) {

                    final RadioButton rdbtn = new RadioButton(mContext);
                    LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    rdbtn.setLayoutParams(radiobuttonParam);
                    // The tag packs "optionId/valueId/price/title", for example "3/17/2.5/Large".
                    // It is read back by position 1 to 4 when a choice is made.
                    rdbtn.setTag(proinfomodel.get(i).getOption_id() + "/" + proinfomodel.get(i).getValue_id() + "/" + proinfomodel.get(i).getAdditionalprice() + "/" + proinfomodel.get(i).getTitle());
                    rdbtn.setText(proinfomodel.get(i).getTitle() + "  + " + SharedPreferencesHandler.getStringValues(mContext, mContext.getString(R.string.CurrencySymbol)) + " " + proinfomodel.get(i).getAdditionalprice());

                    rdbtn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    radioGroupObj.addView(rdbtn);
                }

                radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // The popup closes as soon as a choice is made, so one tap both selects
                        // and dismisses.
                        CommonMethods.getInstance().closeAlertPopupWindow();

                        final int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                        View radioButton = radioGroupObj.findViewById(radioButtonID);
                        int idx = radioGroupObj.indexOfChild(radioButton);
                        String infoList = radioGroupObj.getChildAt(idx).getTag().toString();

                        String option_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1);
                        String value_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                        String price = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                        String optionLabel = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 4);
                        // The label text is replaced with the option name plus the chosen title in
                        // bold, so the selection stays visible after the popup closes.
                        labelTv.setText(Html.fromHtml(labelText + " : <b>" + optionLabel + "</b> "));

                        // Keeps the latest option/value pair. A new pick overwrites an earlier
                        // one, because only one spinner value is held.
                        spinnerValueString = option_id + "/" + value_id;


                        Float previousprice = priceHmap.get("finalprice");

                        // The new choice replaces the spinner surcharge rather than adding to it.
                        // Switching from 2.5 to 4.0 therefore moves the total by 1.5.
                        Simple_SpinnerPrice = Float.parseFloat(price);

                        Float finalPrice = 0.0f;

                        // Only the larger of the quantity-radio price and the plain radio price is
                        // added, never both. With quantity 3.0 and radio 1.0, 3.0 is used.
                        if (Simple_radioQuantityprice > Simple_radioPrice)
                            finalPrice += (Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice);
                        else
                            finalPrice += (Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice);

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                        // The same "o" key scheme as the text options is used here, so a later
                        // pick for this option overwrites the earlier value id.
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
     * Holds the product's base price under "finalprice". Each option listener reads it and adds
     * the current surcharges to it, so the base itself is never changed by option choices.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();
}
