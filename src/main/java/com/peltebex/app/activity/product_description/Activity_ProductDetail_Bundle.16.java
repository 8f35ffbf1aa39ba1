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
 * Product screen that builds option controls at runtime and keeps a running total in
 * mProductFinalPrice by adding the base price to every per-option sum held in the fields below.
 */
public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
   private Float bunlde_SpinnerPrice = 0.0f;
   private Float bunlde_radioPrice = 0.0f;
   private Float bunlde_checkPrice = 0.0f;
   private Float bunlde_MultiPrice = 0.0f;
   private Float bunlde_spinnerQuantityPrice = 0.0F;
   private Float bunlde_radioQuantityprice = 0.0F;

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
    private HashMap<String,String> priceSimpleHeap =new HashMap<>();
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    /**
     * Holds the base price under "finalprice". It must be set before any option is toggled,
     * because the listener unboxes it and a missing key would throw a NullPointerException.
     */
    HashMap<String,Float> priceHmap=new HashMap<>();
    Context mContext;

    /**
     * Appends one block for a multi-select option to mparentLinearlayout: a bold label above a
     * bordered column with one checkbox per model. An empty list still adds the label and an empty
     * box.
     */
    void addSimpleMultiSelectOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired){
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout =new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);
        TextView labelTv=new TextView(mContext);
        LinearLayout.LayoutParams labelParam= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0,0,0,0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired){
            // The label is parsed as HTML, so markup in labelText is rendered rather than shown as
            // text.
            labelTv.setText(Html.fromHtml(labelText));}else {
            labelTv.setText(Html.fromHtml(labelText));

        }
        labelTv.setPadding(0,10,10,0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout CheckBoxparentlayout =new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);
        for (int i=0;i<infomodelList.size();i++) {
            CheckBox chkbtn = new CheckBox(mContext);
            // tag layout: price/optionId/valueId
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " +infomodelList.get(i).getAdditionalField_price());
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String OptionId=CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(),"/",2);
                    String SelectionId=CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(),"/",3);
                    if (buttonView.isChecked()) {

                        // Keyed by value id, so two checkboxes sharing a value id overwrite each
                        // other's entry, and unchecking either one removes it.
                        priceSimpleHeap.put(SelectionId, OptionId + "//@");
                        CommonMethods.getInstance().e("key >>"+SelectionId," value  >"+OptionId + "//@");
                        // Only the price sum changes here. The shown total is rebuilt from every
                        // field on each toggle rather than adjusted from the last displayed value.
                        Float previousprice = priceHmap.get("finalprice");
                        // Running sum of the checked prices. For example, checking 50 and then 20
                        // gives 70. A price that is not numeric throws NumberFormatException here,
                        // after the map has already been updated.
                        Simple_MultiPrice = Simple_MultiPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(),"/",1));
                        Float finalprice = 0.0f;
                        // For spinner and radio, whichever is larger of the quantity-based price
                        // and the plain price is used. For example, a plain price of 10 and a
                        // quantity price of 25 contributes 25.
                        if (bunlde_spinnerQuantityPrice>bunlde_SpinnerPrice){
                            if (bunlde_radioQuantityprice>bunlde_radioPrice){
                                // The multi-select bundle sum is taken as an absolute value, so a
                                // negative running value still adds to the total.
                                finalprice = bunlde_spinnerQuantityPrice+bunlde_radioQuantityprice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+
                                        Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }else{
                                finalprice = bunlde_spinnerQuantityPrice+bunlde_radioPrice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+
                                        Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }
                        }else{
                            if (bunlde_radioQuantityprice>bunlde_radioPrice){
                                finalprice = bunlde_SpinnerPrice+bunlde_radioQuantityprice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+
                                        Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }else{
                                finalprice = bunlde_SpinnerPrice+bunlde_radioPrice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+
                                        Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }
                        }

                        // Float concatenation always shows at least one decimal, so 70 displays as
                        // "<symbol> 70.0".
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " "  + finalprice);
                    } else {

                        CommonMethods.getInstance().e("Checked option id",""+buttonView.getTag().toString());
                        // Unchecking drops the selection so it is no longer sent with the chosen
                        // options.
                        priceSimpleHeap.remove(SelectionId);
                        Float previousprice=priceHmap.get("finalprice");
                        // Subtracts exactly what the check added, so the sum returns to its
                        // earlier value. For example, 70 minus 20 gives 50 after unchecking the 20
                        // option.
                        Simple_MultiPrice = Simple_MultiPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float finalprice = 0.0f;
                        // This branch uses the same selection rule as the checked branch, so both
                        // toggles give the same total for the same set of checked boxes.
                        if (bunlde_spinnerQuantityPrice>bunlde_SpinnerPrice){
                            if (bunlde_radioQuantityprice>bunlde_radioPrice){
                                finalprice = bunlde_spinnerQuantityPrice+bunlde_radioQuantityprice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+
                                        Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }else{
                                finalprice = bunlde_spinnerQuantityPrice+bunlde_radioPrice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+
                                        Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }
                        }else{
                            if (bunlde_radioQuantityprice>bunlde_radioPrice){
                                finalprice = bunlde_SpinnerPrice+bunlde_radioQuantityprice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+
                                        Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }else{
                                finalprice = bunlde_SpinnerPrice+bunlde_radioPrice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+
                                        Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }
                        }

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " "+finalprice);
                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }
        parent.addView(CheckBoxparentlayout);

        mparentLinearlayout.addView(parent);

    }
}
