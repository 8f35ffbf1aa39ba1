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

public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    Context mContext;

    @Bind(R.id.product_finalprice)TextView mProductFinalPrice;
    private Float Simple_SpinnerPrice = 0f, Simple_radioPrice = 0f, Simple_checkPrice = 0f, Simple_MultiPrice = 0f, Simple_spinnerQuantityPrice = 0f,
            Simple_radioQuantityprice = 0f,Simple_DatePrice = 0f,Simple_TimePrice = 0f,Simple_DateTimePrice = 0f,Simple_EditTextPrice = 0f,Simple_TextAreaPrice = 0f,Simple_FilePrice = 0f;

    private HashMap<String, String> priceSimpleHeap = new HashMap<>();
    HashMap<String, Float> priceHmap = new HashMap<>();

    // Builds a labelled group of checkboxes and recalculates the displayed final price as options are checked or unchecked.
    void addSimpleCheckBoxOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);
        TextView labelTv = new TextView(mContext);


        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);

        labelTv.setGravity(Gravity.CENTER);
        // Both branches set the same text, so isrequired has no visible effect on the label.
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
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        // The margins are changed after the params object has already been set on the layout.
        // Because the layout holds that same object, the new margins still take effect when the
        // view is next laid out.
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        // Each checkbox adds its own listener. An empty list still adds the label and an empty
        // bordered container.
        for (int i = 0; i < infomodelList.size(); i++) {
            CheckBox chkbtn = new CheckBox(mContext);
            // tag format: price/optionId/valueId
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            // The label shows the title, then the currency symbol read from SharedPreferences,
            // then the raw price string. The text and the tag both read the same getter, so the
            // price shown always matches the price that is added.
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());

            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The tag is split on "/" and read by position, starting from 1: price, then
                    // option id, then value id. A title or id that contains "/" would shift these
                    // fields.
                    String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                    String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);

                    if (buttonView.isChecked()) {


                        // The tag's value id is the key and the option id is the value, each
                        // followed by the "//@" suffix. Two checkboxes that share a value id
                        // overwrite each other's entry, and unticking either one removes the
                        // shared entry.
                        priceSimpleHeap.put(SelectionId, OptionId + "//@");
                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//@");
                        Float previousprice = priceHmap.get("finalprice");
                        // Each tick adds this option's price (the first tag field) to the running
                        // checkbox total, and an untick subtracts the same amount. For example,
                        // ticking options priced 5 and 3 gives 8, and unticking the 5 leaves 3. A
                        // tag price that does not parse as a float throws here.
                        Simple_checkPrice = Simple_checkPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float totalFinalprice = 0f;
                        // For both the spinner and the radio group, the quantity-based price is
                        // used only when it is strictly larger than the plain option price;
                        // otherwise the plain price is used. With a spinner price of 10 and a
                        // spinner quantity price of 20, the sum takes 20; if both are 10, it takes
                        // 10.
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                // The total starts from the stored "finalprice" entry and adds
                                // every option group's current subtotal. A missing "finalprice"
                                // key gives a null that fails on unboxing inside this sum.
                                totalFinalprice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            } else {

                                totalFinalprice = Simple_spinnerQuantityPrice + Simple_radioPrice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;

                            }
                        } else {

                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                totalFinalprice = Simple_SpinnerPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;

                            } else {
                                totalFinalprice = Simple_SpinnerPrice + Simple_radioPrice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;

                            }
                        }
                        // Only the displayed text is updated here. The "finalprice" entry in
                        // priceHmap is never written in this method, so every recalculation starts
                        // from the same base.
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + totalFinalprice);


                    } else {
                        CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                        // This removes the selection under the same value-id key that the checked
                        // branch put in, so the map holds only currently ticked options.
                        priceSimpleHeap.remove(SelectionId);
                        Float previousprice = priceHmap.get("finalprice");
                        Simple_checkPrice = Simple_checkPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float totalFinalprice = 0f;


                        // The same branch choice as in the checked case is repeated here so that
                        // unticking shows a total built from the same rule.
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                totalFinalprice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            } else {
                                totalFinalprice = Simple_spinnerQuantityPrice + Simple_radioPrice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                totalFinalprice = Simple_SpinnerPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            } else {
                                totalFinalprice = Simple_SpinnerPrice + Simple_radioPrice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;

                            }
                        }


                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + totalFinalprice);


                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }
        parent.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parent);
    }

}
