package com.peltebex.app.activity.product_description;

import android.app.AlertDialog;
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

// Builds the dynamic option views (text input, file upload and date picker) and updates the
// final price as the user fills them in.
public class Activity_ProductDetail_virtual extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * The picker's start date is shared by all instances. It begins at the calendar in c and is
     * overwritten on each date selection, so the dialog reopens on the last chosen date.
     */
    static int mMonth = Activity_ProductDetail_virtual.c.get(Calendar.MONTH);
    static int mDay = Activity_ProductDetail_virtual.c.get(Calendar.DAY_OF_MONTH);
    static int mYear = Activity_ProductDetail_virtual.c.get(Calendar.YEAR);
    Context mContext;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;


    /**
     * One running charge per option type. Each handler replaces its own charge rather than adding
     * to it, and every total sums all of them.
     */
    private Float Simple_SpinnerPrice = 0.00f;
    private Float Simple_radioPrice = 0.00f;
    private Float Simple_checkPrice = 0.00f;
    private Float Simple_MultiPrice = 0.00f;
    private Float Simple_DatePrice = 0.00f;
    private Float Simple_TimePrice = 0.00f;

    private Float Simple_DateTimePrice = 0.00f;
    private Float Simple_EditTextPrice = 0.00f;
    private Float Simple_TextAreaPrice = 0.00f;
    private Float Simple_FilePrice = 0.00f;

    HashMap<String, Float> priceHmap = new HashMap<String, Float>();
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();



    /**
     * Adds a free-text option to the parent layout: a bold label showing the option's surcharge,
     * and a single-line input whose typing updates the displayed final price. Only the first entry
     * of infomodelList is read, so the list must not be empty.
     */
    void EditTextOption(LinearLayout mparentLinearlayout, final String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        //creating the parent layout for EditText Option
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        //creating the label parent layout here
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);

        labelparentlayout.setGravity(Gravity.LEFT);


        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);

        if (isrequired) {
            // Both branches show the label followed by the currency symbol and the option's
            // surcharge, for example "Gift note    + $ 2.0".
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());


        } else {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());

        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));


        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        // Surcharges are keyed by label, so two options with the same label keep only the later
        // price.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        //edittext parent layout
        LinearLayout etParentlayout = new LinearLayout(mContext);


        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);

        etParentlayout.setLayoutParams(etParentParam);

        etParentlayout.setGravity(Gravity.LEFT);

        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final EditText etObj = new EditText(mContext);

        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        // The same view id is given to every generated field, so it cannot be used to find one
        // particular field.
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setHint("");
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        // setSingleLine runs after setMaxLines, so the field stays on one line.
        etObj.setSingleLine();
        // The limit comes from the option data. Non-numeric text throws NumberFormatException, and
        // zero or a negative value falls back to 100 characters.
        int maxLength = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);
        if (maxLength <= 0) {
            maxLength = 100;
        }

        // setFilters replaces any existing filters, so the length filter is the only one on this
        // field.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);


        // the tag holds "optionId/price"
        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        // The tag holds "optionId/price", for example "12/5.5", which gives OptionId "12" and
        // Textcharge 5.5. The price is parsed once here, and a tag without a numeric second part
        // throws NumberFormatException.
        final Float Textcharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));


        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // count is the number of characters just inserted. Typing applies the text charge
                // and records the entry; an edit that inserts nothing clears both.
                if (count > 0) {
                    Float previousprice = priceHmap.get("finalprice");
                    Float Quntity = Float.valueOf(0);
                    // The charge is assigned, not added, so typing more characters never raises
                    // the total beyond one text charge.
                    Simple_EditTextPrice = Textcharge;
                    // The displayed total is the stored base "finalprice" plus one charge per
                    // option type. "finalprice" must already be in priceHmap before the user
                    // types, since unboxing a missing value throws a NullPointerException.
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    // The value saved for the order is keyed by option id plus "o" and is the
                    // entered text followed by "//". The date option uses "//d" instead, so the
                    // suffix tells the two kinds apart.
                    priceSimpleHeap.put(OptionId + "o", "" + etObj.getText().toString() + "//");


                } else {

                    // The entry is removed before the total is recomputed, so a cleared field
                    // leaves no value behind for the order.
                    priceSimpleHeap.remove(OptionId + "o");
                    Float previousprice = priceHmap.get("finalprice");
                    Float Quntity = Float.valueOf(0);
                    Simple_EditTextPrice = 0f;
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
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
     * Adds a file-upload option: a label (marked " * " when required), a "Choose file" button, a
     * file-name placeholder and the allowed extensions. Only the first entry of infomodelList is
     * read.
     */
    void FileUploadOption(LinearLayout mparentLinearlayout, final String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        //creating the parent layout for the file upload option
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        //creating the label parent layout here
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);

        labelparentlayout.setGravity(Gravity.LEFT);


        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(16, 0, 0, 10);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(5, 10, 10, 0);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText) + " * ");
        } else {
            labelTv.setText(Html.fromHtml(labelText));

        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));


        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        //button and file name parent layout
        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        etParentlayout.setLayoutParams(etParentParam);

        etParentlayout.setGravity(Gravity.LEFT);
        // With a weight sum of 1.0 and zero widths, the button area takes 0.4 of the row and the
        // file-name area 0.6.
        etParentlayout.setWeightSum(1.0f);

        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        etParentlayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout Buttonlayout = new LinearLayout(mContext);//creating the button layout
        LinearLayout.LayoutParams ButtonParam = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f);

        ButtonParam.setMargins(0, 16, 5, 16);

        Buttonlayout.setLayoutParams(ButtonParam);

        Buttonlayout.setGravity(Gravity.CENTER);
        final Button etObj = new Button(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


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
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The option id and charge are parsed from the "optionId/price" tag on every
                // click.
                String OptionId_ = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                Float FileCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                Float previousprice = priceHmap.get("finalprice");
                Float Quntity = Float.valueOf(0);
                // Each click sets the file charge to the same value, so repeated clicks never add
                // it twice. The total uses the same sum as the other options and also needs
                // "finalprice" in priceHmap.
                Simple_FilePrice = FileCharge;
                Float finalPrice = Simple_FilePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice;
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                CommonMethods.getInstance().e("", "file tag>>  " + etObj.getTag().toString());

            }
        });
        Buttonlayout.addView(etObj);
        etParentlayout.addView(Buttonlayout); //added button layout


        //file name layout here

        LinearLayout filenamelayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams filenameParam = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);

        filenameParam.setMargins(5, 16, 16, 16);

        filenamelayout.setLayoutParams(filenameParam);

        filenamelayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        TextView filename = new TextView(mContext);
        LinearLayout.LayoutParams etParamName = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);


        filename.setLayoutParams(etParamName);
        filename.setPadding(20, 0, 0, 0);
        // This text is only a placeholder; the click handler does not change it.
        filename.setText("file name");
        filename.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);


        filenamelayout.addView(filename);
        etParentlayout.addView(filenamelayout);

        parent.addView(etParentlayout);


        //the file extension layout here

        LinearLayout fileExtLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams fileExtParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fileExtParams.setMargins(16, 5, 16, 16);
        fileExtLayout.setLayoutParams(fileExtParams);

        TextView fileExt = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        fileExt.setLayoutParams(etParam1);
        fileExt.setId(R.id.id_productdetail_view);
        fileExt.setGravity(Gravity.LEFT);
        fileExt.setPadding(20, 0, 0, 0);
        fileExt.setText("* Allowed file extensions to upload: "+infomodelList.get(0).getAdditionField_fileExtension());

        fileExtLayout.addView(fileExt);
        parent.addView(fileExtLayout);

        mparentLinearlayout.addView(parent);


    }

    /**
     * Adds a date option: a bold label and a tappable field that opens a date picker. The chosen
     * date and its charge are applied only when a date is set.
     */
    void DatePickerOption(LinearLayout mparentLinearlayout, final String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        //creating the parent layout for the date picker option
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        //creating the label parent layout here
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);

        labelparentlayout.setGravity(Gravity.LEFT);


        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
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
        // As with the text option, the surcharge is stored under the label, and duplicate labels
        // overwrite.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        //date field parent layout
        LinearLayout etParentlayout = new LinearLayout(mContext);


        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);

        etParentlayout.setLayoutParams(etParentParam);

        etParentlayout.setGravity(Gravity.LEFT);

        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final TextView etObj = new TextView(mContext);

        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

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
                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_virtual.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                mYear = year;
                                // monthOfYear is zero-based, hence the +1 when formatting.
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // Produces dd-MM-yyyy with zero padding. For example, day 5 and
                                // monthOfYear 0 give "05-01-" followed by the year.
                                String date = new StringBuilder().append(mDay >= 10 ? mDay + "" : "0" + mDay).append("").append("-")
                                        .append((mMonth + 1) >= 10 ? (mMonth + 1) + "" : "0" + (mMonth + 1)).append("").append("-").append(mYear).append("").toString();
                                etObj.setText(date);
                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                                Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                                Float previousprice = priceHmap.get("finalprice");
                                Float Quntity = Float.valueOf(0);
                                // The date charge is applied only after a date is set, and picking
                                // again replaces it rather than adding to it.
                                Simple_DatePrice = DateCharge;
                                Float finalPrice = Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                                // The saved value ends in "//d" to mark it as a date, unlike the
                                // "//" used for text.
                                priceSimpleHeap.put(Optionid + "o", "" + date + "//d");
                                CommonMethods.getInstance().e("Date Picker", "Option Id" + etObj.getTag().toString());

                            }
                        }, mYear, mMonth, mDay);
                // The earliest selectable date is a fixed span before the moment the dialog opens.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);

                // Blocking descendant focus keeps the keyboard from opening on the picker's
                // fields, so dates are chosen only by scrolling.
                dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
                Calendar calendar = Calendar.getInstance();
                // The dialog can only be closed through its buttons, not by back or an outside
                // touch.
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
