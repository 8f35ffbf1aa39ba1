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
 * Builds the option rows of a simple product at runtime and keeps the shown final price in step
 * with the charge of each picked option.
 */
public class Activity_ProductDetail_simple extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    Context mContext;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    /**
     * One charge per option type. A pick replaces its own field instead of adding to a running
     * total, so picking again does not count the charge twice.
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

    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);
    /**
     * Static, so the last date picked is shared by every instance of this screen and is where the
     * next date dialog opens.
     */
    static int mYear = c.get(Calendar.YEAR);
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);

    /**
     * Besides the option labels, the "finalprice" key must hold the base price before any picker
     * is used. If it is missing, unboxing it in the price sum throws.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();
    Float cartFinalPrice = null;

    /**
     * Maps the option id plus "o" to the picked value and a type suffix, such as "//t" for time or
     * "/dt" for date and time.
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();


    /**
     * Adds a labelled time field for an option. The list must not be empty, and its first entry's
     * price must parse as a float, or building the row throws.
     */
    void TimePickerOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {


        // Parent Layout
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        // Parent Layout for Label
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        //Label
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
        labelTv.setPadding(16, 0, 0, 0);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        // Store the option's initial price under its label
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

        // Parent Layout
        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        // Time picker field
        final TextView etObj = new TextView(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        // The tag carries "optionId/price" so the listener can read both back. Neither part may
        // contain "/", or the split fields shift.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_simple.this, 5, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        hour = hourOfDay;
                        minute = minutes;
                        String time = updateTime(hour, minute);
                        etObj.setText(time);
                        // Field 1 of the tag is the option id and field 2 its charge.
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                        Float TimeCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                        Float previousprice = priceHmap.get("finalprice");
                        Float finalPrice;
                        Float removeprev = 0.0f;
                        // Every time pick uses the same charge, whichever time is chosen.
                        Simple_TimePrice = TimeCharge;
                        // Total equals the base price plus each type's charge. For example, a base
                        // of 100 with a time charge of 5 and a date charge of 10 shows 115.0.
                        finalPrice = Simple_TimePrice + Simple_DatePrice + Simple_TextAreaPrice
                                + Simple_EditTextPrice + Simple_SpinnerPrice
                                + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DateTimePrice + Simple_FilePrice;
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                        // The double slash leaves an empty middle field between the time and the
                        // "t" suffix.
                        priceSimpleHeap.put(Optionid + "o", time + "//t");
                        CommonMethods.getInstance().e("Time Picker", "Option Id " + etObj.getTag().toString());
                    }
                }, hour, minute, false);
                // With both cancel paths turned off, only the dialog's own buttons can close it.
                timePickerDialog.setCancelable(false);
                timePickerDialog.setCanceledOnTouchOutside(false);
                timePickerDialog.show();
            }

        });


        // Log the option price
        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);
        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);


        etParentlayout.addView(etObj);

        parent.addView(etParentlayout);

        mparentLinearlayout.addView(parent);
    }

    /**
     * Adds a labelled field that asks for a date and then a time for one option. It has the same
     * list and price rules as the time field.
     */
    void DateTimePickerOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {


        // Parent Layout
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        // Parent Layout for Label
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        //Label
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

        // Store the option's initial price under its label
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

        // Parent Layout
        LinearLayout DatePickerParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams DatePickerParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        DatePickerParentParam.setMargins(0, 16, 0, 16);
        DatePickerParentlayout.setLayoutParams(DatePickerParentParam);
        DatePickerParentlayout.setGravity(Gravity.LEFT);
        DatePickerParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        // Date and time picker field
        final TextView DatetimePick = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        etParam1.setMargins(16, 16, 16, 16);
        DatetimePick.setLayoutParams(etParam1);
        DatetimePick.setId(R.id.id_productdetail_view);
        DatetimePick.setGravity(Gravity.LEFT);
        DatetimePick.setPadding(20, 0, 0, 0);
        DatetimePick.setText("Select Date & time");
        DatetimePick.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        DatetimePick.setImeOptions(EditorInfo.IME_ACTION_DONE);
        DatetimePick.setMaxLines(3);
        // Same "optionId/price" tag layout as the time field.
        DatetimePick.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        DatetimePick.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        DatetimePick.setTextSize(14);
        DatetimePick.setSingleLine();

        DatetimePick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_simple.this, 5, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Gives day-month-year with a zero-padded day and month. Calendar months
                        // start at 0, hence the +1, so day 5 in month index 3 becomes "05-04-" and
                        // then the year.
                        final String date = (new StringBuilder().append(mDay >= 10 ? "" + mDay : "0" + mDay).append("").append("-")
                                .append(mMonth + 1 >= 10 ? "" + (mMonth + 1) : "0" + (mMonth + 1)).append("").append("-").append(mYear).append("")).toString();

                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                        Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 2));
                        Float previousprice = priceHmap.get("finalprice");
                        Float finalPrice;
                        Float removeprev = 0.0f;
                        // The charge is added once the date is set. Cancelling the following time
                        // dialog is not possible, so a time is always picked after it.
                        Simple_DateTimePrice = DateCharge;
                        finalPrice = Simple_DateTimePrice + Simple_TimePrice + Simple_DatePrice + Simple_TextAreaPrice
                                + Simple_EditTextPrice + Simple_SpinnerPrice
                                + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_FilePrice;
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                        // This stored value is temporary. The time step below rebuilds it from its
                        // first "/" field.
                        priceSimpleHeap.put(Optionid + "o", date + "//dt");
                        CommonMethods.getInstance().e("Date Picker", "Option Id" + DatetimePick.getTag().toString());

                        // Opened inside the date callback so the chosen time pairs with the date
                        // just picked.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_simple.this, 5, new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                                hour = hourOfDay;
                                minute = minutes;
                                String time = updateTime(hour, minute);
                                DatetimePick.setText("Date : " + date + " Time : " + time);

                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                                // Takes the date back out of "date//dt", which is the part before
                                // the first "/", and stores "date/time/dt".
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
                // Sets the earliest date that can be picked to a fixed number of milliseconds
                // before now. The latest date is left unlimited.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);
                Calendar calendar = Calendar.getInstance();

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
