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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

// Helpers that build specification rows and editable text options for a bundle product screen,
// together with the price recalculation that runs when the option text changes.
public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    Context mContext;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    /**
     * Running prices from each kind of bundle control. They are summed into the final price
     * whenever the text option changes.
     */
    private Float bunlde_SpinnerPrice = 0.0f;
    private Float bunlde_radioPrice = 0.0f;
    private Float bunlde_checkPrice = 0.0f;
    private Float bunlde_MultiPrice = 0.0f;
    private Float bunlde_spinnerQuantityPrice = 0.0f;
    private Float bunlde_radioQuantityprice = 0.0f;
    /**
     * Running prices from each kind of simple option, added to the final price alongside the
     * bundle prices.
     */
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

    /**
     * Text entered for each text option, keyed by option id plus "o".
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();
    HashMap<String, Float> priceHmap = new HashMap<>();

    /**
     * Adds a two-column row to the given layout, with the label on the left and the value on the
     * right. Both strings are rendered as HTML.
     */
    void insertSpecificationBlock(LinearLayout mparentLinearlayout, String label, String value) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);

        TextView tvSpeclabel = new TextView(mContext);
        // A zero width with weight 0.5 on both columns splits the row evenly, whatever the text
        // length.
        LinearLayout.LayoutParams specparam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        tvSpeclabel.setLayoutParams(specparam);
        tvSpeclabel.setGravity(Gravity.CENTER);
        tvSpeclabel.setPadding(10, 10, 10, 10);
        tvSpeclabel.setText(Html.fromHtml(label));
        tvSpeclabel.setTextSize(14);
        parent.addView(tvSpeclabel);

        TextView tvspecvalue = new TextView(mContext);
        LinearLayout.LayoutParams specvalParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        tvspecvalue.setLayoutParams(specvalParam);
        tvspecvalue.setText(Html.fromHtml(value));
        tvspecvalue.setGravity(Gravity.CENTER);
        tvspecvalue.setPadding(10, 10, 10, 10);
        tvspecvalue.setTextSize(14);
        parent.addView(tvspecvalue);

        mparentLinearlayout.addView(parent);
    }

    /**
     * Builds a labelled single-line text field for an additional option, using only the first
     * model in the list. Typing into the field adds the option's charge to the displayed final
     * price and records the text under the option id.
     */
    void EditTextOption(LinearLayout mparentLinearlayout, String label,
                        List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {


        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);


        TextView tvSpeclabel = new TextView(mContext);
        LinearLayout.LayoutParams specparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        specparam.setMargins(0, 0, 0, 0);
        tvSpeclabel.setLayoutParams(specparam);
        tvSpeclabel.setGravity(Gravity.LEFT);
        tvSpeclabel.setPadding(0, 10, 10, 0);
        tvSpeclabel.setTypeface(Typeface.DEFAULT_BOLD);

        if (isrequired) {
            // The label shows the first option's extra charge after the currency symbol. An empty
            // infomodelList throws here.
            tvSpeclabel.setText(Html.fromHtml(label) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        } else {
            tvSpeclabel.setText(Html.fromHtml(label) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        }
        tvSpeclabel.setTextSize(14);
        tvSpeclabel.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(tvSpeclabel);
        parent.addView(labelparentlayout);
        // Charges are keyed by label, so two options with the same label keep only the last price.
        // The price must parse as a float, or this throws.
        priceHmap.put(label, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));


        final EditText etObj = new EditText(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        // Every field built by this method shares the same view id, so a lookup by id can only
        // find one of them.
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setHint("");
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Tag holds "<option id>/<price>" and is split again below
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();

        // The max-characters value must be an integer string, or parseInt throws. A value of zero
        // or less falls back to a 100-character limit.
        int maxLength = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);
        if (maxLength <= 0) {
            maxLength = 100;
        }
        // setFilters replaces all input filters, so this length filter becomes the only one on the
        // field.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);

        // The tag built above is split back into positions 1 and 2. For example, a tag "17/25.5"
        // gives option id "17" and a charge of 25.5. A price containing "/" would break this
        // split.
        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        final Float Textcharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));

        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Float finalprice;

                // Quantity-based bundle prices replace the base ones when they are larger
                if (i2 > 0) {
                    // The "finalprice" entry in priceHmap must be filled before the user types. If
                    // it is missing, unboxing the null in the sum below throws a
                    // NullPointerException.
                    Float previousprice = priceHmap.get("finalprice");
                    Float defaultPrice = Float.valueOf(0.0f);

                    // The charge is flat. It does not depend on how many characters are typed, so
                    // one letter and a full line cost the same.
                    Simple_EditTextPrice = Textcharge;


                    // For spinner and radio, the larger of the quantity price and the base price
                    // is used, each chosen on its own. For example, a spinner quantity price of 12
                    // against a base of 10 adds 12, and the base is dropped.
                    if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            // The multi-select price always adds its magnitude, so a stored -5
                            // still raises the total by 5.
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }
                    } else {
                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    }
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);

                    // The key is the option id plus "o", and the value is the typed text followed
                    // by "//". Each keystroke overwrites the entry, so only the latest text is
                    // kept.
                    priceSimpleHeap.put(OptionId + "o", etObj.getText().toString() + "//");

                } else {
                    // Removing a key that was never added is harmless, so repeated deletions are
                    // fine.
                    priceSimpleHeap.remove(OptionId + "o");

                    Float previousprice = priceHmap.get("finalprice");
                    Float defaultPrice = Float.valueOf(0.0f);
                    // The field is reset before summing, so this option adds nothing to the total
                    // shown.
                    Simple_EditTextPrice = 0.0f;


                    if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }
                    } else {
                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    }
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });


        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);
        mparentLinearlayout.addView(parent);

    }

}
