package com.peltebex.app.activity.product_description;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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

public class Activity_ProductDetail_simple extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * These date fields are static, so every instance shares them. The date last picked in any
     * picker seeds the initial date of the next picker dialog.
     */
    static int mMonth = Activity_ProductDetail_simple.c.get(Calendar.MONTH);
    static int mDay = Activity_ProductDetail_simple.c.get(Calendar.DAY_OF_MONTH);
    static int mYear = Activity_ProductDetail_simple.c.get(Calendar.YEAR);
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
     * Holds one surcharge per option label, plus the base price under the key "finalprice". Every
     * total below unboxes that entry, so it must be present before any option listener fires, or
     * the unboxing throws a NullPointerException.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();
    /**
     * Holds the values the user entered, keyed by option id plus "o". Text values end in "//" and
     * date values end in "//d", so a reader of the map can tell the kinds apart.
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();


    /**
     * Builds a labelled single-line text input for one option. It reads only the first entry of
     * infomodelList, so the list must not be empty. A non-numeric price or max-characters value
     * makes the parse calls throw.
     */
    void EditTextOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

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
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        // Both branches set the same text, so isrequired does not change the label. The label
        // shows the option's surcharge after the currency symbol.
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) +" " + infomodelList.get(0).getAdditionalField_price());
        } else {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) +" " + infomodelList.get(0).getAdditionalField_price());

        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        // The surcharge is registered under the label text. A second option with the same label
        // overwrites the first entry.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));


        EditText etObj = new EditText(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setHint("");
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Tag format: "<optionId>/<price>"
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        // setSingleLine also limits the view to one line, which overrides the setMaxLines(3) call
        // above.
        etObj.setSingleLine();
        int maxLength = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);

        // A missing limit of zero or less falls back to 100 characters, so the filter never gets a
        // non-positive length.
        if (maxLength <= 0)
            maxLength = 100;
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);
        // Parsed once here rather than on every keystroke. The tag is set just above and is not
        // changed afterwards.
        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        final Float Textcharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));

        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // count is the number of characters inserted by this change. Any insertion applies
                // the surcharge. A change that inserts nothing, such as a deletion, clears the
                // surcharge and the stored value. Deleting one character from longer text
                // therefore removes the charge even though text remains.
                if (count > 0) {
                    Float previousprice = priceHmap.get("finalprice");
                    // Each option kind keeps its own surcharge field, and the total is always
                    // rebuilt as base plus all fields. Typing more characters sets the same value
                    // again instead of adding it again. For example, base 100 with a text charge
                    // of 5 and a date charge of 10 shows 115.0.
                    Simple_EditTextPrice = Textcharge;
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice
                            + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    // Overwritten on each insertion, so the map always holds the latest full text.
                    priceSimpleHeap.put(OptionId + "o", etObj.getText().toString() + "//");
                } else {
                    priceSimpleHeap.remove(OptionId + "o");
                    Float previousprice = priceHmap.get("finalprice");
                    Simple_EditTextPrice = 0.0f;
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice
                            + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);
        mparentLinearlayout.addView(parent);
    }


    /**
     * Builds a file-choice row: a button at 40% of the width, a file-name label at 60%, and a line
     * listing the allowed extensions. It reads only the first entry of infomodelList. Unlike the
     * text option, it does not register a price in priceHmap.
     */
    void FileUploadOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(16, 0, 0, 10);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(5, 10, 10, 0);
        // Both branches set the same text, so isrequired does not change the label.
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));

        }
        labelTv.setPadding(16, 0, 0, 0);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        // The weight sum of 1 matches the 0.40 and 0.6 weights of the two children, which have
        // zero widths so the weights decide the split.
        etParentlayout.setWeightSum(1);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        etParentlayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout Buttonlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams ButtonParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.40f);
        ButtonParam.setMargins(0, 16, 5, 16);
        Buttonlayout.setLayoutParams(ButtonParam);
        Buttonlayout.setGravity(Gravity.CENTER);


        final Button etObj = new Button(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.CENTER);
        etObj.setPadding(10, 5, 10, 5);
        etObj.setText("Choose file");
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        // Each click sets the file surcharge rather than adding to it, so repeated clicks do not
        // stack the charge. Nothing here stores a value in priceSimpleHeap.
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                Float fileCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                Float previousprice = priceHmap.get("finalprice");
                Simple_FilePrice = fileCharge;
                Float finalPrice = Simple_FilePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                        + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice;
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                CommonMethods.getInstance().e("", "file tag>>  " + etObj.getTag().toString());

            }
        });
        Buttonlayout.addView(etObj);
        etParentlayout.addView(Buttonlayout);

        LinearLayout filenamelayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams filenameParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
        filenameParam.setMargins(5, 16, 16, 16);
        filenamelayout.setLayoutParams(filenameParam);
        filenamelayout.setGravity(Gravity.CENTER | Gravity.LEFT);
        TextView filename = new TextView(mContext);
        LinearLayout.LayoutParams etParamName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        filename.setLayoutParams(etParamName);
        filename.setPadding(20, 0, 0, 0);
        filename.setText("file name");
        filename.setGravity(Gravity.CENTER | Gravity.LEFT);
        filenamelayout.addView(filename);

        etParentlayout.addView(filenamelayout);
        parent.addView(etParentlayout);

        LinearLayout fileExtLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams fileExtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fileExtParams.setMargins(16, 5, 16, 16);
        fileExtLayout.setLayoutParams(fileExtParams);

        TextView fileExt = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fileExt.setLayoutParams(etParam1);
        fileExt.setId(R.id.id_productdetail_view);
        fileExt.setGravity(Gravity.LEFT);
        fileExt.setPadding(20, 0, 0, 0);
        fileExt.setText("* Allowed file extensions to upload: " + infomodelList.get(0).getAdditionField_fileExtension());
        fileExtLayout.addView(fileExt);

        parent.addView(fileExtLayout);
        mparentLinearlayout.addView(parent);

    }

    /**
     * Builds a read-only date field that opens a DatePickerDialog when clicked. It reads only the
     * first entry of infomodelList and registers that entry's surcharge in priceHmap under the
     * label.
     */
    void DatePickerOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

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
        labelTv.setPadding(16, 0, 0, 0);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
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

        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens on the shared static date, so it shows whichever date was
                // picked last.
                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_simple.this, 5, new
                        DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // Store the date in selected fields
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // The result is formatted as dd-MM-yyyy with zero padding.
                                // monthOfYear is zero-based, hence the +1. For example, day 5 and
                                // monthOfYear 2 give "05-03-" followed by the year.
                                String date = (mDay >= 10 ? mDay + "" : "0" + mDay) + "" + "-" + (mMonth + 1 >= 10 ? (mMonth + 1) + "" : "0" + (mMonth + 1) + "") + "-" + mYear + "";
                                etObj.setText(date);
                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                                Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                                Float previousprice = priceHmap.get("finalprice");
                                // Picking again replaces the date surcharge instead of adding to
                                // it. The total is rebuilt from the base and all per-kind fields.
                                Simple_DatePrice = DateCharge;
                                Float finalPrice = Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                                        + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                                // The "//d" suffix marks this entry as a date, in contrast to the
                                // plain "//" used for text.
                                priceSimpleHeap.put(Optionid + "o", date + "//d");

                                CommonMethods.getInstance().e("Date Picker", "Option Id" + etObj.getTag().toString());

                            }
                        }, mYear, mMonth, mDay);

                // The earliest selectable date is a fixed number of milliseconds before the
                // current time.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);
                // Blocking descendant focus keeps the keyboard from opening on the picker's inner
                // fields, so the date can be changed only through the picker controls.
                dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
                Calendar calendar = Calendar.getInstance();

                // The dialog can be closed only with its buttons. Back presses and outside touches
                // are ignored.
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
