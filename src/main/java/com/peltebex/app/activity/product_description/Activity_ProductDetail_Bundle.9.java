package com.peltebex.app.activity.product_description;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Prices keyed by field label, plus the base price under "finalprice", which the date total
     * reads.
     */
    HashMap<String, Float> priceHmap = new HashMap<String, Float>();
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);
    static int mYear = c.get(Calendar.YEAR);

    /* for adding price */

    private Float bunlde_SpinnerPrice = Float.valueOf(0);
    private Float bunlde_radioPrice = Float.valueOf(0);
    private Float bunlde_checkPrice = Float.valueOf(0);
    private Float bunlde_MultiPrice = Float.valueOf(0);

    private Float bunlde_spinnerQuantityPrice = Float.valueOf(0);
    private Float bunlde_radioQuantityprice = Float.valueOf(0);

    private Float Simple_SpinnerPrice = Float.valueOf(0);
    private Float Simple_radioPrice = Float.valueOf(0);
    private Float Simple_checkPrice = Float.valueOf(0);
    private Float Simple_MultiPrice = Float.valueOf(0);
    private Float Simple_DatePrice = Float.valueOf(0);
    private Float Simple_TimePrice = Float.valueOf(0);
    private Float Simple_DateTimePrice = Float.valueOf(0);
    private Float Simple_EditTextPrice = Float.valueOf(0);
    private Float Simple_TextAreaPrice = Float.valueOf(0);
    private Float Simple_FilePrice = Float.valueOf(0);
    /**
     * Chosen values per option, keyed by option id plus a type suffix, with the value carrying a
     * matching suffix.
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<String, String>();
    Context mContext;


    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;


    /**
     * Adds a labelled field that opens a date picker when tapped. Each chosen date adds the
     * option's charge to the shown total and records the date under the option id in
     * priceSimpleHeap.
     */
    void DatePickerOption(LinearLayout mparentLinearlayout, final String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        @SuppressWarnings("deprecation")
        LinearLayout parent = new LinearLayout(mContext);
        @SuppressWarnings("deprecation")
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        /* For Label Tv */
        @SuppressWarnings("deprecation")
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        @SuppressWarnings("deprecation")
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        @SuppressWarnings("deprecation")
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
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

        // Only the first model in the list is read, so an empty list throws
        // IndexOutOfBoundsException here. A price that is not a number throws
        // NumberFormatException, and a null price throws NullPointerException. The label text is
        // the map key, so a second field with the same label overwrites this entry.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

        /* For Edit Text */

        @SuppressWarnings("deprecation")
        LinearLayout etParentlayout = new LinearLayout(mContext);
        @SuppressWarnings("deprecation")
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        @SuppressWarnings("deprecation")
        final TextView etObj = new TextView(mContext);
        @SuppressWarnings("deprecation")
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        // Every date field gets this same view id, so a lookup by id finds only one of them.
        etObj.setId(R.id.id_productdetail_view);

        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        // tag holds "optionId/price"
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));

        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        // setSingleLine is called after setMaxLines(3), so the field shows a single line.
        etObj.setSingleLine();

        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_Bundle.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // These fields are static, so the next picker opens on the last
                                // chosen date, even when it is opened from another instance of
                                // this activity.
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // Builds dd-MM-yyyy with zero padding. DatePicker months start at
                                // 0, so a month of 0 and a day of 5 give "05-01-" followed by the
                                // year.
                                String date = new StringBuilder().append((mDay >= 10) ? mDay + "" : "0" + mDay).append("").append("-").append((mMonth + 1) >= 10 ? (mMonth + 1) + "" : "0" + (mMonth + 1)).append("").append("-").append(mYear).append("").toString();
                                etObj.setText(date);
                                // The tag has the form "optionId/price", so part 1 is the option
                                // id and part 2 is the charge. An option id containing "/" would
                                // shift both parts.
                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                                Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                                // If "finalprice" was never put in priceHmap, this is null and
                                // unboxing it in the sums below throws NullPointerException.
                                Float Previousprice = priceHmap.get("finalprice");
                                Float Additionalprice = Float.valueOf(0);
                                // The date charge replaces the stored value instead of adding to
                                // it, so picking a date again does not charge the date option
                                // twice.
                                Simple_DatePrice = DateCharge;
                                Float finalPrice = 0.0f;
                                // When the spinner's quantity price is larger than its plain
                                // price, the quantity price is used instead of it. The radio check
                                // below does the same, so each of the four branches counts exactly
                                // one of each pair.
                                if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {


                                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                        // The multi-select price is always added as its absolute
                                        // value, while every other component is added as stored.
                                        finalPrice = (bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + Previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);
                                    } else {

                                        finalPrice = (bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + Previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);

                                    }
                                } else {

                                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                        finalPrice = (bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + Previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);
                                    } else {

                                        finalPrice = (bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + Previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);

                                    }
                                }

                                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                                // The key is the option id with "o" appended and the value is the
                                // date with "//d" appended. Picking again overwrites the earlier
                                // entry for this option.
                                priceSimpleHeap.put(Optionid + "o", date + "//d");

                                CommonMethods.getInstance().e("Date Picker", "Option Id" + etObj.getTag().toString());

                            }
                        }, mYear, mMonth, mDay);

                // The earliest selectable date is a fixed span before the current time, worked out
                // again each time the dialog opens.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);

                // Blocks focus on the picker's child views so that no soft keyboard opens for
                // them.
                dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
                Calendar.getInstance();
                // The dialog closes only through its buttons. Tapping outside or pressing back
                // does not dismiss it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });

        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);

        mparentLinearlayout.addView(parent);
    }


}
