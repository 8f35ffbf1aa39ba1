package com.peltebex.app.activity.product_description;
import android.app.AlertDialog;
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

public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    Context mContext;

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    private Float bunlde_SpinnerPrice = 0.0f;
    private Float bunlde_radioPrice = 0.0f;
    private Float bunlde_checkPrice = 0.0f;
    private Float bunlde_MultiPrice = 0.0f;
    private Float bunlde_spinnerQuantityPrice = 0.0f;
    private Float bunlde_radioQuantityprice = 0.0f;

    // for Simple Product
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

    // Date Time Picker
    static int mMonth = Activity_ProductDetail_Bundle.c.get(Calendar.MONTH);
    static int mDay = Activity_ProductDetail_Bundle.c.get(Calendar.DAY_OF_MONTH);
    static int mYear = Activity_ProductDetail_Bundle.c.get(Calendar.YEAR);
    /**
     * Per-instance starting time for the time picker, updated each time a time is set.
     */
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);

    /**
     * Keyed by option id plus "o". Values are the user's choices with a type suffix such as "/dt".
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>(); // for price calculation of simple product
    /**
     * Maps a label to its option price. It also holds the "finalprice" base amount read when the
     * total is recomputed.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();


    /**
     * Adds a labelled date-and-time field for one option to mparentLinearlayout. Only the first
     * entry of infomodelList is used, so an empty list throws IndexOutOfBoundsException.
     */
    void DateTimePickerOption(LinearLayout mparentLinearlayout, final String labelText, List<Product_AdditionalInfoModel> infomodelList, final Boolean isrequired) {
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
            // Label text is rendered as HTML.
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        // The label text is the key, so two options with the same label overwrite each other's
        // price.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));
        final LinearLayout DatePickerParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams DatePickerParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DatePickerParentParam.setMargins(0, 16, 0, 16);
        DatePickerParentlayout.setLayoutParams(DatePickerParentParam);
        DatePickerParentlayout.setGravity(Gravity.LEFT);
        DatePickerParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final TextView DatetimePick = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam1.setMargins(16, 16, 16, 16);
        DatetimePick.setLayoutParams(etParam1);
        // Every field built here shares this id, so a lookup by id finds only one of them.
        DatetimePick.setId(R.id.id_productdetail_view);
        DatetimePick.setGravity(Gravity.LEFT);
        DatetimePick.setPadding(20, 0, 0, 0);
        DatetimePick.setText("Select Date & time");
        DatetimePick.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        DatetimePick.setImeOptions(EditorInfo.IME_ACTION_DONE);
        DatetimePick.setMaxLines(3);
        // The option id and price are carried on the view so the listeners can read them back when
        // it is clicked.
        DatetimePick.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        DatetimePick.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        DatetimePick.setTextSize(14);
        DatetimePick.setSingleLine();

        DatetimePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens at the last picked date, which is today's date on first use.
                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_Bundle.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new
                        DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // Builds dd-MM-yyyy with zero padding. DatePicker months are
                                // 0-based, so the month is shifted by one: day 5 with month index
                                // 2 gives "05-03-" followed by the year.
                                final String date = String.valueOf(mDay >= 10 ? mDay + "" : "0" + mDay) + "" + "-" + String.valueOf((mMonth + 1) >= 10 ? (mMonth + 1) : "0" + (mMonth + 1)) + "" + "-" + mYear + "";
                                // The tag set below is "optionId/price"; field 1 is the option id
                                // and field 2 is this option's charge.
                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                                // Throws NumberFormatException if the price part of the tag is not
                                // numeric.
                                Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 2));
                                // Unboxing fails with a NullPointerException if "finalprice" was
                                // never put into priceHmap before a date is picked.
                                Float previousprice = priceHmap.get("finalprice");
                                Float currentprice = 0f;

                                // The charge is assigned, not added, so picking a date again does
                                // not count this option twice.
                                Simple_DateTimePrice = DateCharge;
                                // For each of the spinner and radio groups, only the larger of the
                                // quantity price and the plain price enters the total.
                                if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                        // Every branch adds the same bundle and simple-option
                                        // terms and differs only in which spinner and radio value
                                        // is used. A new option price field must be added to all
                                        // four sums.
                                        currentprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                                    } else {
                                        currentprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                                    }
                                } else {

                                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                        currentprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                                    } else {
                                        currentprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                                    }
                                }
                                // The total is shown after the stored currency symbol, separated
                                // by a space.
                                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + currentprice);

                                // Stores "date//dt" under the option id plus "o". The time step
                                // below replaces it with "date/time/dt", so the entry holds only
                                // the date until a time is chosen.
                                priceSimpleHeap.put(Optionid + "o", date + "//dt");
                                CommonMethods.getInstance().e("Date Picker", "Option Id"+DatetimePick.getTag().toString());
                                // The time dialog opens only after a date is set, and it reuses
                                // the date captured above.
                                TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_Bundle.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {

                                        hour = hourOfDay;
                                        minute = minutes;
                                        String time = updateTime(hour, minute);
                                        DatetimePick.setText("Date : " + date + " Time : " + time);
                                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                                        // Reads back the date as the first field of the entry
                                        // stored in onDateSet. This depends on the date itself
                                        // containing no "/".
                                        String value = CommonMethods.getInstance().getMeNthParamInString(priceSimpleHeap.get(Optionid + "o"), "/", 1);
                                        // Overwrites the date-only entry with the combined date
                                        // and time value.
                                        priceSimpleHeap.put(Optionid + "o", value + "/" + time + "/dt");
                                        CommonMethods.getInstance().e("Time Picker", "Option Id"+DatetimePick.getTag().toString());
                                    }
                                }, hour, minute, false);
                                // Back and outside touches cannot dismiss the dialog, so once a
                                // date is set, a time must also be chosen.
                                timePickerDialog.setCancelable(false);
                                timePickerDialog.setCanceledOnTouchOutside(false);
                                timePickerDialog.show();

                            }

                        }, mYear, mMonth, mDay);
                // Lower bound of the selectable range, offset back from the current time by this
                // many milliseconds.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);
                Calendar.getInstance();
                // As with the time dialog, the date dialog can only be closed through its own
                // buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });


        DatePickerParentlayout.addView(DatetimePick);
        parent.addView(DatePickerParentlayout);
        mparentLinearlayout.addView(parent);
    }


}
