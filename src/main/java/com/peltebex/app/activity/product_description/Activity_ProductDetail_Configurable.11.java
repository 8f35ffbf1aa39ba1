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
 * Activity for a configurable product. The per-control prices below are added on top of the base
 * price kept in priceHmap under "finalprice" to give the total shown.
 */
public class Activity_ProductDetail_Configurable extends AppCompatActivity implements
        DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    Context mContext;

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    /**
     * Running extra prices, one per kind of option control. Each starts at 0 so an untouched
     * control adds nothing to the total.
     */
    private Float
            Simple_SpinnerPrice = 0.0f,
            Simple_radioPrice = 0.0f,
            Simple_checkPrice = 0.0f,
            Simple_MultiPrice = 0.0f,
            Simple_spinnerQuantityPrice = 0.0f,
            Simple_radioQuantityprice = 0.0f,
            Simple_DatePrice = 0.0f,
            Simple_TimePrice = 0.0f,
            Simple_DateTimePrice = 0.0f,
            Simple_EditTextPrice = 0.0f,
            Simple_TextAreaPrice = 0.0f,
            Simple_FilePrice = 0.0f;

    /**
     * Selected multi-select values, keyed by value id, with the option id plus "//@" as the value.
     * Checking the same value id twice overwrites the entry rather than adding a second one.
     */
    private HashMap<String, String>
            priceSimpleHeap = new HashMap<>();

    /**
     * The entry under "finalprice" is read as the base price on every checkbox toggle. It must be
     * present before the user can toggle anything, otherwise unboxing the null Float throws.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();


    /**
     * Builds a titled, bordered group with one checkbox per option and appends it to
     * mparentLinearlayout. An empty list gives a title with an empty box. Each toggle updates
     * Simple_MultiPrice, priceSimpleHeap and the total price text.
     */
    void addSimpleMultiSelectOption(LinearLayout mparentLinearlayout,
                                    String labelText,
                                    final List<Product_AdditionalInfoModel> infomodelList,
                                    Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
        );

        parentParam.setMargins(16, 25, 16, 16);

        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        /*Title*/
        LinearLayout
                labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams
                labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
        );
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);


        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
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
        /*Title*/



        /*Check box group*/

        LinearLayout
                CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams
                radioparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
        );
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        // These margins are set after the params are attached. They take effect only because the
        // same params object is shared with the layout and is read when the layout is measured.
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        for (int i = 0; i < infomodelList.size(); i++) {

            CheckBox chkbtn = null;
            chkbtn = new CheckBox(mContext);

            // Tag layout: price/optionId/valueId
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            // The label repeats the option price after the stored currency symbol, for example
            // "Gift wrap  + Rs 25.0".
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String
                            OptionId,
                            SelectionId;

                    OptionId = CommonMethods
                            .getInstance()
                            .getMeNthParamInString(buttonView.getTag().toString(),
                                    "/",
                                    2);

                    SelectionId = CommonMethods
                            .getInstance()
                            .getMeNthParamInString(buttonView.getTag().toString(),
                                    "/",
                                    3);

                    Float finalPrice;

                    // buttonView.isChecked() matches isChecked here, so this branch runs once per
                    // check and the else branch runs once per uncheck.
                    if (buttonView.isChecked()) {
                        priceSimpleHeap.put(SelectionId, OptionId + "//" + "@");
                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//" + "@");

                        Float previousprice = priceHmap.get("finalprice");
                        // The multi-select total is kept incrementally. For example, checking 10
                        // then 5 gives 15, and unchecking the 10 leaves 5. It always returns to
                        // its starting value once every box is cleared.
                        Simple_MultiPrice += Float.parseFloat(CommonMethods
                                .getInstance()
                                .getMeNthParamInString(buttonView.getTag().toString(),
                                        "/",
                                        1));
                        finalPrice = 0.0f;
                        // For the spinner and the radio group, only the larger of the plain price
                        // and the quantity price counts, never both. For example, a spinner price
                        // of 20 with a spinner quantity price of 30 adds 30.
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                // The multi-select total goes in through Math.abs, so a running
                                // total that has become negative still raises the price by its
                                // size.
                                finalPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                finalPrice = Simple_spinnerQuantityPrice + Simple_radioPrice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = Simple_SpinnerPrice + Simple_radioQuantityprice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                finalPrice = Simple_SpinnerPrice + Simple_radioPrice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        }
                        // The text is rebuilt from every running price each time rather than
                        // adjusted, so it matches the current field values after each toggle.
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    } else {
                        CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                        // The entry is removed by value id, which mirrors the put in the checked
                        // branch.
                        priceSimpleHeap.remove(SelectionId);
                        Float previousprice = priceHmap.get("finalprice");
                        // This subtracts exactly the price that was added when the box was
                        // checked, because both are read from the same tag.
                        Simple_MultiPrice -= Float.parseFloat(CommonMethods
                                .getInstance()
                                .getMeNthParamInString(buttonView.getTag().toString(),
                                        "/",
                                        1));
                        finalPrice = 0.0f;
                        // This is the same selection of the larger price as in the checked branch,
                        // so the result agrees whichever way the box was toggled.
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                finalPrice = Simple_spinnerQuantityPrice + Simple_radioPrice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = Simple_SpinnerPrice + Simple_radioQuantityprice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                finalPrice = Simple_SpinnerPrice + Simple_radioPrice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                    }

                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }


        parent.addView(CheckBoxparentlayout);


        /*Check box group*/


        mparentLinearlayout.addView(parent);
    }
}
