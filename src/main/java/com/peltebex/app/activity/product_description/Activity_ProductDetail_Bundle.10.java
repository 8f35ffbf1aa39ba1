package com.peltebex.app.activity.product_description;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    Context mContext;

    /**************
     * Shared values for bundle products options and simple products options
     **************/
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    private Float bunlde_SpinnerPrice = 0.0f, bunlde_radioPrice = 0.0f, bunlde_checkPrice = 0.0f, bunlde_MultiPrice = 0.0f,
            bunlde_spinnerQuantityPrice = 0.0f, bunlde_radioQuantityprice = 0.0f;
    private Float Simple_SpinnerPrice = 0.0f, Simple_radioPrice = 0.0f, Simple_checkPrice = 0.0f, Simple_MultiPrice = 0.0f,
            Simple_DatePrice = 0.0f, Simple_TimePrice = 0.0f, Simple_DateTimePrice = 0.0f
            , Simple_EditTextPrice = 0.0f, Simple_TextAreaPrice = 0.0f, Simple_FilePrice = 0.0f;


    /*TimePicker*/
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();

    /**
     * priceHmap maps option labels to their base prices, and it also holds the "finalprice" entry
     * that the time callback reads.
     */
    HashMap<String, Float> priceHmap = new HashMap<String, Float>();
    Float cartFinalPrice = null;

    void TimePickerOption(final LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        /***The label **/
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        // Both branches set the same text, so isrequired does not change the label.
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);

        parent.addView(labelparentlayout);
        // The label text is the key here, so two options with the same label share one entry, and
        // the later one wins. Only the first model in infomodelList is read, so an empty list
        // throws IndexOutOfBoundsException.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

        /*****The Edittext/Date/Time setting***/

        final LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));


        final TextView etObj = new TextView(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);

        // Every field built by this method gets this same id, so looking it up by id finds only
        // one of them when several exist.
        etObj.setId(R.id.id_productdetail_view);    // identifies the Date/Time/DateTime field
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        // The price is stored as the raw string from the model and is parsed again each time the
        // user picks a time.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final argument false selects a 12-hour picker. It opens on the last picked
                // hour and minute, which start at the current time.
                TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_Bundle.this, TimePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        hour = hourOfDay;
                        minute = minutes;
                        String time = updateTime(hour, minute);
                        etObj.setText(time);
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                        // The tag holds "optionId/price", set when the field is built. Part 1 is
                        // the option id and part 2 is the price. An option id or price that
                        // contains "/" would shift the parts, and a price that does not parse
                        // throws here, inside the click callback.
                        Float TimeCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                        // This reads "finalprice" from priceHmap, which this method never stores.
                        // If that key is absent, the null unboxes in the sums below and throws a
                        // NullPointerException.
                        Float previousprice = priceHmap.get("finalprice");
                        Float finalPrice = 0.0f;
                        // This overwrites the time charge rather than adding to it, so picking a
                        // time again does not count the charge twice. The charge stays applied
                        // once any time has been chosen.
                        Simple_TimePrice = TimeCharge;
                        // For the spinner and radio bundle groups, only the larger of the plain
                        // price and the quantity-based price goes into the total, never both. For
                        // example, a spinner price of 10 and a spinner quantity price of 30 adds
                        // 30.
                        if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                // The multi-select bundle price goes in through Math.abs, so a
                                // negative stored value still adds to the total. Every Simple_*
                                // field is summed in all four branches, so a new simple option
                                // price must be added to each of them.
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            } else {

                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            }
                        } else {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            } else {

                                finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            }
                        }

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                        // The key gets an "o" suffix and the value a "//t" suffix. A later pick
                        // for the same option replaces the earlier entry.
                        priceSimpleHeap.put(Optionid + "o", time + "//t");
                        CommonMethods.getInstance().e("Time Picker", "Option Id " + etObj.getTag().toString());
                    }
                }, hour, minute, false);
                // Cancelling is turned off, so the dialog can only close through its own buttons.
                timePickerDialog.setCancelable(false);
                timePickerDialog.setCanceledOnTouchOutside(false);
                timePickerDialog.show();
            }
        });

        // ViewPrice is only logged here, and the parse throws if the model's price is not a valid
        // float.
        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);
        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);

        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);

        mparentLinearlayout.addView(parent);
    }
}
