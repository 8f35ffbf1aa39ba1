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

public class Activity_ProductDetail_virtual extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /* Date Time Picker*/
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);
    static int mYear = c.get(Calendar.YEAR);
    Context mContext;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    private Float Simple_SpinnerPrice = 0.00f, Simple_radioPrice = 0.00f,
            Simple_checkPrice = 0.00f, Simple_MultiPrice = 0.00f,
            Simple_DatePrice = 0.00f, Simple_TimePrice = 0.00f,
            Simple_DateTimePrice = 0.00f, Simple_EditTextPrice = 0.00f,
            Simple_TextAreaPrice = 0.00f, Simple_FilePrice = 0.00f;

    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);
    /**
     * Holds each option's surcharge by label and the base price under "finalprice".
     */
    HashMap<String, Float> priceHmap = new HashMap<>();
    Float cartFinalPrice = null;
    /**
     * Holds one selection per option, keyed "optionId" + "o". The value ends with a type marker,
     * "t" for time or "dt" for date-time.
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();

    //Time Picker Option
    void TimePickerOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {



        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        //label- show the title above editview
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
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

        // Keyed by label text, so two options with the same label share one entry and the later
        // one wins. The list must be non-empty and its price must parse as a float, or this
        // throws.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        //Add Edit box layout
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
                // The 5 passed here and in the other dialogs is a theme resource id. The listener
                // below runs only when the user confirms a time.
                TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_virtual.this,
                        5, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        // Stored in the activity fields so the next time dialog opens on the last
                        // picked time instead of the current time.
                        hour = hourOfDay;
                        minute = minutes;
                        String time = updateTime(hour, minute);

                        etObj.setText(time);
                        // The tag is built as "optionId/price", so field 1 is the option id and
                        // field 2 the surcharge. An option id containing "/" would shift these
                        // fields.
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                        Float TimeCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));

                        // The base price must already be stored under "finalprice" before any
                        // picker is confirmed. Otherwise unboxing the null in the sum below
                        // throws.
                        Float previousprice = priceHmap.get("finalprice");
                        Float cartfinalprice = 0.00f;
                        // This assigns rather than adds, so picking a time again replaces this
                        // option's charge instead of counting it twice.
                        Simple_TimePrice = TimeCharge;

                        // The total is rebuilt from every option's current share plus the base
                        // price. Each picker must include all the Simple_* fields or the other
                        // options' charges drop out.
                        Float finalPrice = Simple_TimePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DateTimePrice + Simple_FilePrice;

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                        // The key is the option id plus "o", so a later pick overwrites the
                        // earlier one. The "//t" suffix marks the value as a time entry.
                        priceSimpleHeap.put(Optionid + "o", time + "//t");
                        CommonMethods.getInstance().e("Time Picker", "Option Id " + etObj.getTag().toString());

                    }
                }, hour, minute, false);

                // The dialog can't be dismissed by back or an outside tap, so the user has to
                // confirm a time.
                timePickerDialog.setCancelable(false);
                timePickerDialog.setCanceledOnTouchOutside(false);
                timePickerDialog.show();

            }
        });

        // Parsed again only for logging. It does not take part in the total.
        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);
        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);

        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);
        mparentLinearlayout.addView(parent);
    }


    /**
     * Adds a field that opens a date picker and then a time picker in sequence. The option's
     * surcharge is applied once the date is confirmed, before any time is chosen.
     */
    void DateTimePickerOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        //label- show the title above editview
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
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

        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        //Add Edit box layout
        LinearLayout DatePickerParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams DatePickerParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DatePickerParentParam.setMargins(0, 16, 0, 16);
        DatePickerParentlayout.setLayoutParams(DatePickerParentParam);
        DatePickerParentlayout.setGravity(Gravity.LEFT);
        DatePickerParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final TextView DatetimePick = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam1.setMargins(16, 16, 16, 16);
        DatetimePick.setLayoutParams(etParam1);
        DatetimePick.setId(R.id.id_productdetail_view);
        DatetimePick.setGravity(Gravity.LEFT);
        DatetimePick.setPadding(20, 0, 0, 0);
        DatetimePick.setText("Select Date & time");
        DatetimePick.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        DatetimePick.setImeOptions(EditorInfo.IME_ACTION_DONE);
        DatetimePick.setMaxLines(3);
        DatetimePick.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        DatetimePick.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        DatetimePick.setTextSize(14);
        DatetimePick.setSingleLine();
        DatetimePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_virtual.this,
                        5, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // mYear, mMonth and mDay are static, so every instance of this activity
                        // shares them. A later date dialog opens on the last picked date.
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // DatePicker months are 0-based, so 1 is added. Day and month are
                        // zero-padded to two digits, e.g. day 5, month index 2, year 2024 gives
                        // "05-03-2024".
                        final String date = (mDay >= 10 ? ("" + mDay) : ("0" + mDay)) + "" + "-"
                                + ((mMonth + 1) >= 10 ? ("" + (mMonth + 1)) : ("0" + (mMonth + 1))) + "" + "-" + mYear + "";
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                        Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 2));

                        Float previousprice = priceHmap.get("finalprice");
                        Float cartfinalprice = 0.00f;
                        // This replaces rather than accumulates, so re-picking the date and time
                        // does not stack the charge.
                        Simple_DateTimePrice = DateCharge;


                        Float finalPrice = Simple_DateTimePrice + Simple_TimePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_FilePrice;

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                        // Stored first as "date//dt". The time step below reads field 1 of this
                        // value, which is the date, and rewrites the entry.
                        priceSimpleHeap.put(Optionid + "o", date + "//dt");
                        CommonMethods.getInstance().e("Date Picker", "Option Id" + DatetimePick.getTag().toString());

                        // The time dialog opens only after a date is confirmed, so a date-time
                        // entry always has its date part set first.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_virtual.this,
                                5, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                                hour = hourOfDay;
                                minute = minutes;
                                String time = updateTime(hour, minute);

                                DatetimePick.setText("Date : " + date + " Time : " + time);
                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                                // Rebuilds the entry as "date/time/dt", e.g. "05-03-2024//dt"
                                // becomes "05-03-2024/<time>/dt". Because the entry is rebuilt
                                // from field 1 each time, confirming the time again still keeps
                                // only the date.
                                String value = CommonMethods.getInstance().getMeNthParamInString(priceSimpleHeap.get(Optionid + "o"), "/", 1);
                                priceSimpleHeap.put(Optionid + "o", value + "/" + time + "/dt");
                                CommonMethods.getInstance().e("Time Picker", "Option Id" + DatetimePick.getTag().toString());
                            }
                        }, hour, minute, false);
                        timePickerDialog.setCancelable(false);
                        timePickerDialog.setCanceledOnTouchOutside(false);
                        timePickerDialog.show();
                    }
                }, mYear, mMonth, mDay);

                // Dates earlier than a fixed offset before the current time can't be selected.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);
                Calendar.getInstance();

                // Neither dialog can be dismissed, so the chain always runs through to a confirmed
                // date and then a confirmed time.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }
        });
        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);
        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);

        DatePickerParentlayout.addView(DatetimePick);
        parent.addView(DatePickerParentlayout);
        mparentLinearlayout.addView(parent);
    }


}
