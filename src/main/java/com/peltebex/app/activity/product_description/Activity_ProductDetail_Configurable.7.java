package com.peltebex.app.activity.product_description;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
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

/**
 * Builds configurable-product option views at runtime and keeps the displayed final price as the
 * sum of a base price and one surcharge per option kind.
 */
public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * These are static, so a date picked on one screen becomes the starting date of every later
     * date picker, across all instances of this activity.
     */
    static int mYear = c.get(Calendar.YEAR);
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);

    Context mContext;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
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
     * Start and last-picked time for the time picker; each pick overwrites them, so reopening the
     * dialog shows the previous choice.
     */
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);
    /**
     * Keyed by option id plus "o"; the value is the chosen text plus a kind marker, "//d" for
     * dates and "//t" for times.
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();
    /**
     * Holds per-label prices and the base price under the key "finalprice"; the pickers read that
     * key and unbox it, so it must be present before any date or time is picked.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();

    /**
     * Holds no value until something assigns it; TimePickerOption only logs it.
     */
    Float cartFinalPrice = null;

    @SuppressWarnings("deprecation")
    void DatePickerOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        // Keyed by label text, so two options sharing a label keep only the later price.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));


        final TextView etObj = new TextView(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        // The tag packs "optionId/price"; the listener splits it on "/" to recover both, so an
        // option id containing "/" would shift the fields.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        // Called after setMaxLines(3), so the field ends up single-line.
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_Configurable.this, 5, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;


                        // Formats as dd-MM-yyyy with zero padding; for example 5 March 2024
                        // becomes "05-03-2024".
                        String date = new StringBuilder()
                                // Month is 0 based so add 1
                                .append((mDay >= 10) ? (mDay + "") : ("0" + mDay)).append("").append("-")
                                .append(((mMonth + 1) >= 10) ? (mMonth + 1 + "") : "0" + (mMonth + 1)).append("").append("-")
                                .append(mYear).append("").toString();

                        etObj.setText(date);
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                        // Parts are counted from 1: part 1 is the option id and part 2 is the
                        // price.
                        Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));

                        Float previousprice = priceHmap.get("finalprice");
                        Float price = 0.0f;
                        Simple_DatePrice = DateCharge;
                        // Sums the base price and every option surcharge; the other kinds keep
                        // whatever was last stored for them.
                        Float finalPrice = Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice
                                + Simple_FilePrice;

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) +
                                " " + finalPrice);
                        // Picking again for the same option overwrites the earlier entry.
                        priceSimpleHeap.put(Optionid + "o", date + "//d");

                        CommonMethods.getInstance().e("Date Picker", "Option Id" + etObj.getTag().toString());
                    }
                }, mYear, mMonth, mDay);

                // Sets the earliest allowed date to a fixed number of milliseconds before now;
                // 2650765824000 ms is about 30,680 days, roughly 84 years.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);

                // Blocks focus on the picker's child views, so the date cannot be typed in and
                // must be chosen through the picker controls.
                dialog.getDatePicker().setDescendantFocusability(DatePicker
                        .FOCUS_BLOCK_DESCENDANTS);
                Calendar.getInstance();

                // The dialog cannot be dismissed with back or an outside tap, only with its own
                // buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });

        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);
        mparentLinearlayout.addView(parent);
    }


    @SuppressWarnings("deprecation")
    void TimePickerOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        // A label already used by a date option is overwritten here.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));


        final TextView etObj = new TextView(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));

        etObj.setTextSize(14);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The final false opens the picker in 12-hour mode.
                TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_Configurable.this, 5, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        hour = hourOfDay;
                        minute = minutes;

                        // The shown format comes from updateTime and is stored as it is, followed
                        // by "//t".
                        String time = updateTime(hour, minute);
                        etObj.setText(time);
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                        Float TimeCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                        Float previousprice = priceHmap.get("finalprice");
                        Float price = 0.0f;
                        Simple_TimePrice = TimeCharge;
                        // The same total as in the date picker, with the time surcharge in place
                        // of its previous value.
                        Float finalPrice = Simple_TimePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DateTimePrice
                                + Simple_FilePrice;
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) +
                                " " + finalPrice);

                        priceSimpleHeap.put(Optionid + "o", time + "//t");
                        CommonMethods.getInstance().e("Time Picker", "Option Id " + etObj.getTag().toString());
                    }
                }, hour, minute, false);

                timePickerDialog.setCancelable(false);
                timePickerDialog.setCanceledOnTouchOutside(false);
                timePickerDialog.show();


            }
        });


        // Parsed a second time only for logging; it is the same price already stored in priceHmap.
        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);
        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);




        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);
        mparentLinearlayout.addView(parent);
    }


}
