package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class Activity_ProductDetail_simple extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    /**
     * Every price part starts at 0 so that each sum is valid before the matching widget has been
     * used.
     */
    private Float Simple_SpinnerPrice=0.0f;
    private Float Simple_radioPrice=0.0f;
    private Float Simple_checkPrice=0.0f;
    private Float Simple_MultiPrice=0.0f;
    private Float Simple_spinnerQuantityPrice=0.0f;
    private Float Simple_radioQuantityprice=0.0f;
    private Float Simple_DatePrice=0.0f;
    private Float Simple_TimePrice=0.0f;
    private Float Simple_DateTimePrice=0.0f;
    private Float Simple_EditTextPrice=0.0f;
    private Float Simple_TextAreaPrice=0.0f;
    private Float Simple_FilePrice=0.0f;
    private String radioValueString="";

    // to handle price
    HashMap<String, Float> priceHmap = new HashMap<>();
    // to handle filed values
    private HashMap<String, String> priceSimpleHeap = new HashMap<String, String>();
    /**
     * This must be set before either add method runs, because every view is built with it.
     */
    Context mContext;

    /**
     * Builds one titled radio group for a single option and appends it to mparentLinearlayout.
     * Picking a button replaces this option's price in the total; it is not added on top.
     */
    void addSimpleRadioOption(LinearLayout mparentLinearlayout, String LabelString, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired){
        LinearLayout parentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentparams.setMargins(16,25,16,16);
        parentlayout.setLayoutParams(parentparams);
        parentlayout.setGravity(Gravity.CENTER_VERTICAL);
        parentlayout.setOrientation(LinearLayout.VERTICAL);

        //label parent
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparams);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labeltvParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        labeltvParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labeltvParam);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);

        // Both branches set the same text, so isrequired does not change the label.
        if (isrequired){
            labelTv.setText(Html.fromHtml(LabelString));
        }
        else{
            labelTv.setText(Html.fromHtml(LabelString));
        }
        labelTv.setPadding(0,10,10,0);
        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parentlayout.addView(labelparentlayout);
        // radioparent layout
        LinearLayout radioparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparams.setMargins(0,16,0,16);
        radioparentlayout.setLayoutParams(radioparams);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        LinearLayout.LayoutParams rbp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty list produces a group with no buttons, so the listener never runs and no price
        // is added.
        for (int i = 0; i < infomodelList.size(); i++) {
            final RadioButton rdbtn = new RadioButton(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rdbtn.setLayoutParams(params);
            // tag holds "price/optionId/valueId"
            rdbtn.setTag(infomodelList.get(i).getAdditionalField_price()+"/"+infomodelList.get(i).getAdditionField_option_id()+"/"+infomodelList.get(i).getAdditionField_value_id());
            // The button shows the currency symbol read from SharedPreferences next to the raw
            // price string. The same price string is placed in the tag and later parsed as a
            // float.
            rdbtn.setText(infomodelList.get(i).getAdditionalField_title()+"  + "+ SharedPreferencesHandler.getStringValues(this,getResources().getString(R.string.CurrencySymbol)) + " "+ infomodelList.get(i).getAdditionalField_price());
            radioGroupObj.addView(rdbtn);
        }
        RadioGroup.OnCheckedChangeListener checkvalue = new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Float totalPrice;
                // The checked id is read from the group rather than taken from checkedId. Both
                // name the same button in this callback.
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);
                // The tag has the form "price/optionId/valueId". Index 1 is the price, 2 the
                // option id and 3 the value id. A "/" inside any part would shift these positions.
                String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                CommonMethods.getInstance().e("", "Price of radio" + CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                String optionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                String SelectionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);

                // This keeps only the latest pick for this group, as "optionId/valueId".
                radioValueString = optionId+ "/" + SelectionId;
                // priceHmap must already hold "finalprice" before any button is picked. Otherwise
                // the null Float is unboxed in the sum below and throws.
                Float previousprice = priceHmap.get("finalprice");
                // This assignment overwrites the old value, so switching buttons replaces the
                // radio price. For example, choosing 10 then 4 leaves 4.
                Simple_radioPrice = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                Float totalOptionPrice = 0.0f ;
                // The quantity-based spinner price counts only when it is larger than the plain
                // spinner price. Only one of the two is ever added.
                if (Simple_spinnerQuantityPrice>Simple_SpinnerPrice) {
                    totalPrice =  Simple_spinnerQuantityPrice + Simple_radioPrice +Simple_checkPrice+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                } else {
                    totalPrice =  Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice+Simple_MultiPrice+ previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                }
                // The total is shown as the currency symbol followed by the float's default string
                // form. For example, 25.5 shows as "25.5".
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + totalPrice);
                // The key is optionId plus "o", so the group keeps at most one entry. Picking
                // again overwrites the earlier value id.
                priceSimpleHeap.put(optionId+"o", SelectionId+"//");
                CommonMethods.getInstance().e("key >>"+optionId, " value  >"+SelectionId+"/");
            }
        };
        radioGroupObj.setOnCheckedChangeListener(checkvalue);
        radioparentlayout.addView(radioGroupObj);
        // The radio group sits inside a bordered box, and that box sits under the label inside
        // parentlayout.
        parentlayout.addView(radioparentlayout);
        mparentLinearlayout.addView(parentlayout);
    }

    /**
     * Builds a titled list of checkboxes for one option and appends it to mparentLinearlayout.
     * Each box adds its price when checked and takes it away when unchecked.
     */
    void addSimpleCheckBoxOption(LinearLayout mparentLinearlayout, String LabelString, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired){

        LinearLayout parentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentparams.setMargins(16,25,16,16);
        parentlayout.setLayoutParams(parentparams);
        parentlayout.setGravity(Gravity.CENTER_VERTICAL);
        parentlayout.setOrientation(LinearLayout.VERTICAL);

        //label parent
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparams);
        labelparentlayout.setGravity(Gravity.CENTER);
        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labeltvParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        labeltvParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labeltvParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired){
            labelTv.setText(Html.fromHtml(LabelString));
        }
        else{
            labelTv.setText(Html.fromHtml(LabelString));
        }
        labelTv.setPadding(0,10,10,0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parentlayout.addView(labelparentlayout);

        // checkparent
        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparams.setMargins(0,16,0,16);
        CheckBoxparentlayout.setLayoutParams(radioparams);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        // An empty list leaves the bordered box with no checkboxes, and the total never changes.
        for (int i = 0; i < infomodelList.size(); i++) {
            final CheckBox chkbtn = new CheckBox(mContext);
            // tag holds "price/optionId/valueId"
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/"+infomodelList.get(i).getAdditionField_option_id()+"/"+infomodelList.get(i).getAdditionField_value_id());
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + "+SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());
            // This fires on both check and uncheck. The two branches must stay mirror images, or
            // Simple_checkPrice drifts away from the boxes actually shown as checked.
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                    String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);
                    if (buttonView.isChecked()) {

                        // Checkbox entries are keyed by value id, not option id. Several boxes of
                        // one option can therefore be stored side by side, each with a value
                        // ending in "//@".
                        priceSimpleHeap.put(SelectionId, OptionId+"//@");
                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" +OptionId +"//@");

                        Float totalPrice;
                        // "finalprice" must be present here as well; a missing entry throws when
                        // it is unboxed in the sums below.
                        Float previousprice = priceHmap.get("finalprice");
                        // Checkbox prices add up across every checked box. For example, checking
                        // 10 and 5 gives 15, and unchecking the 10 then leaves 5.
                        Simple_checkPrice+=Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float totalOptionPrice = 0.0f ;
                        if (Simple_spinnerQuantityPrice>Simple_SpinnerPrice) {
                            // The radio quantity price replaces the plain radio price only when it
                            // is larger. The same rule applies in all four branches.
                            if(Simple_radioQuantityprice>Simple_radioPrice)
                            {
                                // The total uses the absolute value of Simple_checkPrice, so a sum
                                // that has gone negative is still added as a positive amount.
                                totalPrice =  Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                            else
                            {
                                totalPrice =  Simple_spinnerQuantityPrice + Simple_radioPrice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                        } else {
                            if(Simple_radioQuantityprice>Simple_radioPrice)
                            {
                                totalPrice =  Simple_SpinnerPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                            else {
                                totalPrice =  Simple_SpinnerPrice + Simple_radioPrice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + totalPrice);

                    }
                    //Run Code when it is not Checked.
                    else {
                        CommonMethods.getInstance().e("Checked option id",""+ buttonView.getTag().toString());
                        // This removes only the entry for the box that was unchecked. Entries for
                        // other boxes of the same option stay.
                        priceSimpleHeap.remove(SelectionId);
                        Float totalPrice;
                        Float previousprice = priceHmap.get("finalprice");
                        // This subtracts the same parsed amount that was added on check, which
                        // brings the running sum back.
                        Simple_checkPrice-=Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));

                        Float totalOptionPrice = 0.0f ;
                        if (Simple_spinnerQuantityPrice>Simple_SpinnerPrice) {
                            if(Simple_radioQuantityprice>Simple_radioPrice)
                            {
                                totalPrice =  Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                            else
                            {
                                totalPrice =  Simple_spinnerQuantityPrice + Simple_radioPrice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                        } else {
                            if(Simple_radioQuantityprice>Simple_radioPrice)
                            {
                                totalPrice =  Simple_SpinnerPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                            else {
                                totalPrice =  Simple_SpinnerPrice + Simple_radioPrice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + totalPrice);

                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }
        parentlayout.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parentlayout);
    }


}
