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

public class Activity_ProductDetail_virtual extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {


    private Float Simple_SpinnerPrice = 0.0f;
    private Float Simple_radioPrice = 0.0f;
    private Float Simple_checkPrice = 0.0f;
    private Float Simple_MultiPrice = 0.0f;
    private Float Simple_spinnerQuantityPrice = 0.0f;
    private Float Simple_radioQuantityprice = 0.0f;
    private Float Simple_DatePrice = 0.0f;
    private Float Simple_TimePrice = 0.0f;
    private Float Simple_DateTimePrice = 0.0f;
    private Float Simple_EditTextPrice = 0.0f;
    private Float Simple_TextAreaPrice = 0.0f;
    private Float Simple_FilePrice = 0.0f;
    private String radioValueString = "";

    Context mContext;

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    HashMap<String, Float> priceHmap = new HashMap<>();
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();


    /**
     * Builds a labelled radio group for one additional option and adds it to mparentLinearlayout.
     * Selecting a button updates Simple_radioPrice, the shown total and priceSimpleHeap. An empty
     * infomodelList gives a label with an empty group. Every call gives its group the same view
     * id, id_productdetail_likeGroup.
     */
    void addSimpleRadioOption(final LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        final LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);



        final TextView labelTv = new TextView(mContext);   // AdditionalField_title label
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


        LinearLayout radioparentlayout = new LinearLayout(mContext);   //Parent of all radio buttons
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparentlayout.setLayoutParams(radioparentParam);
        // The margins are set after setLayoutParams, which works because the same params object is
        // changed in place before the view is laid out.
        radioparentParam.setMargins(0, 16, 0, 16);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));

        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        // The id is fixed, so several radio groups on one screen share it. Lookups in the listener
        // go through radioGroupObj itself and are not affected.
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        LinearLayout.LayoutParams layoutParamsRadioGroup = new LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);


        for (int i = 0; i < infomodelList.size(); i++) {
            final RadioButton rdbtn = new RadioButton(mContext);
            LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rdbtn.setLayoutParams(radiobuttonParam);
            // The tag holds the price and ids in the order that the change listener parses them
            // back out, so the two must stay in step.
            rdbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            rdbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) +" "+ infomodelList.get(i).getAdditionalField_price());

            radioGroupObj.addView(rdbtn);
        }


        // The listener reads the checked button from radioGroupObj and not from checkedId; both
        // name the same button after a user selection.
        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Resolve the checked button inside the group and read its "price/optionId/valueId" tag
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();

                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);

                // Each option view's tag is "price/optionId/valueId", written when the buttons are
                // built, and getMeNthParamInString is called here with 1-based positions: for a
                // tag of "25.0/7/31", position 1 gives "25.0", 2 gives "7" and 3 gives "31".
                // Changing the tag format means changing every one of these reads.
                String radioService = radioGroupObj.getChildAt(idx).getTag().toString();

                CommonMethods.getInstance().e("", "Price of radio" + CommonMethods.getInstance().getMeNthParamInString(radioService, "/", 1));
                final String optionId = CommonMethods.getInstance().getMeNthParamInString(radioService, "/", 2);
                final String SelectionId = CommonMethods.getInstance().getMeNthParamInString(radioService, "/", 3);

                // Only the last radio selection is kept in radioValueString as "optionId/valueId",
                // so with several radio groups on one screen the most recent change replaces the
                // others.
                radioValueString = optionId + "/" + SelectionId;
                // The base price is read from priceHmap under "finalprice" and is added again on
                // every recalculation, so the displayed total is always base plus the current
                // option prices. If that key was never stored, the null Float is unboxed in the
                // sum below and throws.
                Float previousprice = priceHmap.get("finalprice");
                //check for qunatity price or not

                Simple_radioPrice = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(radioService, "/", 1));
                Float finalPrice = 0.0f;

                // When the quantity-based spinner price is larger than the plain spinner price,
                // the quantity price is used instead, so only one of the two enters the total. The
                // radio price is always the plain one here, unlike the check box handler, which
                // also chooses between the radio quantity price and the plain radio price.
                if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                    finalPrice = (Simple_spinnerQuantityPrice
                            + Simple_radioPrice
                            + Simple_checkPrice
                            + Simple_MultiPrice
                            + previousprice
                            + Simple_DatePrice
                            + Simple_EditTextPrice
                            + Simple_TextAreaPrice
                            + Simple_TimePrice
                            + Simple_DateTimePrice
                            + Simple_FilePrice);
                } else {
                    finalPrice = (Simple_SpinnerPrice
                            + Simple_radioPrice
                            + Simple_checkPrice
                            + Simple_MultiPrice
                            + previousprice
                            + Simple_DatePrice
                            + Simple_EditTextPrice
                            + Simple_TextAreaPrice
                            + Simple_TimePrice
                            + Simple_DateTimePrice
                            + Simple_FilePrice);
                }
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                // Radio selections are stored under the option id with an "o" suffix, so choosing
                // another button in the same group overwrites the earlier entry rather than adding
                // a second one. The suffix keeps these keys apart from the check box entries,
                // which are keyed by the bare value id.
                priceSimpleHeap.put(optionId + "o", SelectionId + "/" + "/");    //Store the selected value for this option
                CommonMethods.getInstance().e("key >>" + optionId + "o", " value  >" + SelectionId + "/");


            }

        });


        radioparentlayout.addView(radioGroupObj);
        parent.addView(radioparentlayout);
        mparentLinearlayout.addView(parent);
    }




    /**
     * Builds a labelled list of check boxes for one additional option. Each check or uncheck adds
     * or subtracts that box's price in Simple_checkPrice and redraws the total. An empty
     * infomodelList gives only the label.
     */
    void addSimpleCheckBoxOption(final LinearLayout mparentLinearlayout, String labelText,
                                 List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        final LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);


        final TextView labelTv;   // AdditionalField_title label
        labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);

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


        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);   //Parent of all check box
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);


        for (int i = 0; i < infomodelList.size(); i++) {

            final CheckBox chkbtn = new CheckBox(mContext);
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title()+ "  + "
                    + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) +" "+ infomodelList.get(i).getAdditionalField_price());
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                    String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);

                    if (buttonView.isChecked()) {
                        // Check box entries are keyed by value id, so each checked box gets its
                        // own entry and unchecking removes only that one. The "@" at the end of
                        // the value is what separates these entries from the radio ones.
                        priceSimpleHeap.put(SelectionId, OptionId + "/" + "/@");    //Store the checked value
                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "/" + "/@");

                        Float previousprice = priceHmap.get("finalprice");
                        //check for qunatity price or not

                        Simple_checkPrice = Simple_checkPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float finalPrice = 0.0f;
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            // The quantity-based radio price is used only when it is larger than
                            // the plain radio price, the same rule the spinner prices follow one
                            // level up.
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = (Simple_spinnerQuantityPrice
                                        + Simple_radioQuantityprice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            } else {
                                finalPrice = (Simple_spinnerQuantityPrice
                                        + Simple_radioPrice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = (Simple_SpinnerPrice
                                        + Simple_radioQuantityprice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            } else {
                                finalPrice = (Simple_SpinnerPrice
                                        + Simple_radioPrice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                    } else {
                        CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                        // Unchecking removes the entry by the value id taken from the tag, so the
                        // key has to match the one used when the box was checked.
                        priceSimpleHeap.remove(SelectionId);

                        Float previousprice = priceHmap.get("finalprice");
                        //check for qunatity price or not

                        Simple_checkPrice = Simple_checkPrice -Float.parseFloat( CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float finalPrice = 0.0f;
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = (Simple_spinnerQuantityPrice
                                        + Simple_radioQuantityprice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            } else {
                                finalPrice = (Simple_spinnerQuantityPrice
                                        + Simple_radioPrice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = (Simple_SpinnerPrice
                                        + Simple_radioQuantityprice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            } else {
                                finalPrice = (Simple_SpinnerPrice
                                        + Simple_radioPrice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }


        parent.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parent);
    }

}
