package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the optional-field rows of the product detail screen and keeps the displayed final price
 * in step with the user's choices.
 */
public class Activity_productDetail extends AppCompatActivity implements
       DialogInterface.OnCancelListener {

    Context mContext;

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    // ids given to the radio buttons of the "like" option, in list order
    int[] radioId = {R.id.id_productdetail_likeyes, R.id.id_productdetail_likeno, R.id.id_productdetail_likemaybe};

    /**
     * Maps each field label or radio title to its parsed extra price; the "cartfinalprice" key
     * holds the latest total shown to the user.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();

    /**
     * Base price that every recalculation starts from; it must be set before any text or radio
     * listener fires, because unboxing null throws.
     */
    Float cartFinalPrice = null;

    //additional information
    void insertSpecificationBlock(LinearLayout mparentLinearlayout, String labelText, String valueText) {
        LinearLayout parentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        parentParam.setMargins(10, 0, 10, 0);
        parentlayout.setLayoutParams(parentParam);
        parentlayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView labelTv;
        // for label textview
        labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setPadding(10, 10, 10, 10);
        labelTv.setText(labelText);
        labelTv.setTextSize(14);
        parentlayout.addView(labelTv);

        //for value textview
        labelTv = new TextView(mContext);
        labelParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        labelTv.setLayoutParams(labelParam);
        labelTv.setText(valueText);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setPadding(10, 10, 10, 10);
        labelTv.setTextSize(14);

        parentlayout.addView(labelTv);


        mparentLinearlayout.addView(parentlayout);
    }


    /**
     * Adds a labelled spinner row; the label gets " * " when the field is required.
     */
    void addSpinerOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList,Boolean isrequired) {
        LinearLayout layout_spinner = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        parentParam.setMargins(0, 16, 0, 0);
        layout_spinner.setLayoutParams(parentParam);
        layout_spinner.setGravity(Gravity.CENTER_VERTICAL);
        layout_spinner.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));

        layout_spinner.setOrientation(LinearLayout.HORIZONTAL);

        // for title
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParam.setMargins(0, 16, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        if (isrequired)
        {
            labelTv.setText(labelText + " * ");
        }
       else
        {
            labelTv.setText(labelText);
        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));

        labelparentlayout.addView(labelTv);

        layout_spinner.addView(labelparentlayout);


        // for spinner
        LinearLayout spinnerparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams spinnerparentParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        spinnerparentlayout.setLayoutParams(spinnerparentParam);
        spinnerparentlayout.setGravity(Gravity.LEFT);


        Spinner spinnerObj = new Spinner(mContext);
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spinnerObj.setLayoutParams(spinnerParam);
        spinnerObj.setGravity(Gravity.LEFT);



        infomodelList.size();
        List<Product_AdditionalInfoModel> childList = new ArrayList<Product_AdditionalInfoModel>();

        if (childList.size() > 0) {
            childList.clear();
        }
        childList.addAll(infomodelList);
        // Only the first option's price is stored under the label, so infomodelList must not be
        // empty and its price must parse as a float.
        priceHmap.put(labelText, Float.parseFloat(childList.get(0).getAdditionalField_price()));
        CommonMethods.getInstance().e("","Size of child spinner-> "+childList.size());

        CommonMethods.Additional_Info_Option spinnerAdapter = new CommonMethods.Additional_Info_Option(mContext, 0, childList);
        spinnerObj.setAdapter(spinnerAdapter);
        // The listener is shared with the other spinners, so it has to tell the rows apart from
        // its arguments.
        spinnerObj.setOnItemSelectedListener(OnItemSpinnerCL);

        spinnerparentlayout.addView(spinnerObj);

        layout_spinner.addView(spinnerparentlayout);

        mparentLinearlayout.addView(layout_spinner);
    }


    /**
     * Adds a single-line text field whose price is added to the total once the user types
     * something.
     */
    void EditTextOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList,Boolean isrequired) {
        LinearLayout layout_EditText = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(0, 16, 0, 0);
        layout_EditText.setLayoutParams(parentParam);
        layout_EditText.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));

        layout_EditText.setOrientation(LinearLayout.VERTICAL);

        // for title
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
        if (isrequired)
        {
            labelTv.setText(labelText + " * ");
        }
        else
        {
            labelTv.setText(labelText);
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));

        labelparentlayout.addView(labelTv);

        layout_EditText.addView(labelparentlayout);

        // Needs at least one entry whose price parses as a float; an empty list or a bad number
        // throws before the row is added.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        // for editText
        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);



        EditText etObj = new EditText(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 0, 16, 0);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setHint("Share Your Views");
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));

        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        // Called after setMaxLines, so the field ends up as a single line.
        etObj.setSingleLine();
        // A maximum of zero or less falls back to 20 characters; a value that isn't a number
        // throws NumberFormatException.
        int lengthOfCharacter = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("","MaxCharacters->> "+lengthOfCharacter);

        if(lengthOfCharacter<=0)
        {
            lengthOfCharacter=20;
        }

        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(lengthOfCharacter);

        etObj.setFilters(FilterArray);

        // Final so the watcher below can capture it; it is read once, when the row is built.
        final Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("","ViewPrice before text change-> "+ViewPrice);
        CommonMethods.getInstance().e("","cartfinalprice before text change-> "+cartFinalPrice);
        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each change is worked out from cartFinalPrice rather than from the previous
                // total, so repeated keystrokes don't stack. With base 100 and view price 20,
                // typing shows 120 and an edit that inserts nothing shows 80.
                if(count>0)
                {
                    // text was entered: add the view price
                   Float priceafterviewupdate= cartFinalPrice + ViewPrice;
                    // Stores the new total so other code can read it from the map.
                    priceHmap.put("cartfinalprice",priceafterviewupdate);
                    CommonMethods.getInstance().e("","updated cart price-> "+priceafterviewupdate);
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) +" "+priceafterviewupdate);
                }
                else
                {
                    // no text entered: subtract the view price
                    Float  priceafterviewupdate= cartFinalPrice - ViewPrice;
                    priceHmap.put("cartfinalprice", priceafterviewupdate);
                    CommonMethods.getInstance().e("", "updated cart price if no text in view-> " + priceafterviewupdate);
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) + " " + priceafterviewupdate);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etParentlayout.addView(etObj);

        layout_EditText.addView(etParentlayout);

        mparentLinearlayout.addView(layout_EditText);

    }

    /**
     * Adds a text area row; its text never changes the price because all three watcher methods are
     * empty.
     */
    void TextAreaOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList,Boolean isrequired) {
        LinearLayout layout_TextArea = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(0, 16, 0, 0);
        layout_TextArea.setLayoutParams(parentParam);
        layout_TextArea.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));

        layout_TextArea.setOrientation(LinearLayout.VERTICAL);

        // for title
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
        if (isrequired)
        {
            labelTv.setText(labelText + " * ");
        }
        else
        {
            labelTv.setText(labelText);
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));

        labelparentlayout.addView(labelTv);

        layout_TextArea.addView(labelparentlayout);

        // Like EditTextOption, this needs a non-empty list with a price that parses as a float.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));



        // for editText
        LinearLayout textareaParentLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams taParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textareaParentLayout.setLayoutParams(taParentParam);
        textareaParentLayout.setGravity(Gravity.LEFT);


        EditText taObj = new EditText(mContext);
        // Fixed height of 150 px, not density-scaled.
        LinearLayout.LayoutParams taParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150);
        taParam.setMargins(16, 0, 16, 0);
        taObj.setLayoutParams(taParam);
        // Uses the same id as the EditTextOption field, so a screen holding both has two views
        // with one id.
        taObj.setId(R.id.id_productdetail_view);
        taObj.setGravity(Gravity.LEFT | Gravity.TOP);
        taObj.setPadding(100, 0, 0, 0);
        taObj.setHint("Share Your Views");
        taObj.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));

        taObj.setLines(5);
        taObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        taObj.setTextSize(14);
        // Runs after setLines(5), so the area ends up as a single line.
        taObj.setSingleLine();


        int TaCharacters = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("","MaxCharacters->> "+TaCharacters);

        // A maximum of zero or less falls back to 20 characters, as in EditTextOption.
        if(TaCharacters<=0)
        {
            TaCharacters=20;
        }

        InputFilter[] TaFilterArray = new InputFilter[1];
        TaFilterArray[0] = new InputFilter.LengthFilter(TaCharacters);

        taObj.setFilters(TaFilterArray);
        final Float TaViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("","ViewPrice before text change-> "+TaViewPrice);
        CommonMethods.getInstance().e("","cartfinalprice before text change-> "+cartFinalPrice);

        taObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        textareaParentLayout.addView(taObj);

        layout_TextArea.addView(textareaParentLayout);

        mparentLinearlayout.addView(layout_TextArea);

    }


    /**
     * Adds a radio group with one button per option, labelled "title  + price", followed by a
     * one-pixel divider.
     */
    void addRadioOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList,Boolean isrequired) {
        LinearLayout radio_layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        parentParam.setMargins(16, 16, 16, 16);
        radio_layout.setLayoutParams(parentParam);
        radio_layout.setGravity(Gravity.CENTER_VERTICAL);

        radio_layout.setOrientation(LinearLayout.VERTICAL);

        // for title
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired)
        {
            labelTv.setText(labelText + " * ");
        }
        else
        {
            labelTv.setText(labelText);
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);

        radio_layout.addView(labelparentlayout);

        // for radio group
        LinearLayout radioparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        radioparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);


        RadioGroup radioGroupObj = new RadioGroup(mContext);
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        // This LayoutParams is created but never assigned, so the group keeps its default layout.
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < infomodelList.size(); i++) {
            RadioButton rdbtn = new RadioButton(mContext);
            // Button ids come from radioId by position, which ties the first three options to yes,
            // no and maybe in that order.
            rdbtn.setId(radioId[i]);
            rdbtn.setTag(infomodelList);
            rdbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + infomodelList.get(i).getAdditionalField_price());
            radioGroupObj.addView(rdbtn);
            // Prices are stored under each option's title; the listener looks them up by the exact
            // strings "yes", "No" and "Will check ".
            priceHmap.put(infomodelList.get(i).getAdditionalField_title(), Float.parseFloat(infomodelList.get(i).getAdditionalField_price()));
        }

        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // If a title doesn't match one of those keys exactly, including case and the
                // trailing space, the lookup returns null and the arithmetic below throws.
                Float selectedvalue_yes = priceHmap.get("yes");
                Float selectedvalue_no = priceHmap.get("No");
                Float selectedvalue_willcheck = priceHmap.get("Will check ");

                List<Product_AdditionalInfoModel> rdBtnModelList= (List<Product_AdditionalInfoModel>) group.getTag();

                // The chosen option's price is added and the other two are subtracted, always from
                // cartFinalPrice. With base 100, yes 10, no 5 and will-check 0, choosing yes gives
                // 100 + 10 - 5 = 105.
                switch (checkedId) {
                    case R.id.id_productdetail_likeyes:
                        Float finalPrice_yes = cartFinalPrice + selectedvalue_yes - (selectedvalue_no + selectedvalue_willcheck);

                        CommonMethods.getInstance().e("", "selected yes: " + finalPrice_yes);
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) +" "+finalPrice_yes) ;
                        // Stores the total under the same key the text field uses, so whichever
                        // listener fires last sets the stored value.
                        priceHmap.put("cartfinalprice",finalPrice_yes);
                        break;

                    case R.id.id_productdetail_likeno:
                        Float finalPrice_no = cartFinalPrice + selectedvalue_no -  (selectedvalue_yes + selectedvalue_willcheck);

                        CommonMethods.getInstance().e("", "selected No: " + finalPrice_no);
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) +" "+finalPrice_no) ;
                        priceHmap.put("cartfinalprice", finalPrice_no);
                        break;

                    case R.id.id_productdetail_likemaybe:
                        Float finalPrice_willcheck = cartFinalPrice + selectedvalue_willcheck - (selectedvalue_yes + selectedvalue_no);

                        CommonMethods.getInstance().e("", "selected Will check: " + finalPrice_willcheck);
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) +" "+finalPrice_willcheck) ;
                        priceHmap.put("cartfinalprice",finalPrice_willcheck);
                        break;
                }
            }
        });


        radioparentlayout.addView(radioGroupObj);

        radio_layout.addView(radioparentlayout);
        // add radio layout to main layout
        mparentLinearlayout.addView(radio_layout);

        // for divide sectionn
        View view = new LinearLayout(mContext);
        // Height of 1 px makes this view a thin divider line.
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1, 1);
        viewParam.setMargins(10, 10, 10, 10);
        view.setLayoutParams(viewParam);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.window_background));
        view.setPadding(0, 0, 0, 0);
        mparentLinearlayout.addView(view);

    }

}
