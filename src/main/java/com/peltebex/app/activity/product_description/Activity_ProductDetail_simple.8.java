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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.CustomProductInfoModel;
import com.peltebex.app.utils.CommonMethods;
import java.util.HashMap;
import java.util.List;

public class Activity_ProductDetail_simple extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {

    Context mContext;

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    /**
     * Each Simple_* field holds one option type's current share of the price and starts at zero,
     * so any option that is not set adds nothing to the total.
     */
    private Float Simple_SpinnerPrice=0f;
    private Float Simple_radioPrice=0f;
    private Float Simple_checkPrice=0f;
    private Float Simple_MultiPrice=0f;
    private Float Simple_radioQuantityprice=0f;
    private Float Simple_DatePrice=0f;
    private Float Simple_TimePrice=0f;
    private Float Simple_DateTimePrice=0f;
    private Float Simple_EditTextPrice=0f;
    private Float Simple_TextAreaPrice=0f;
    private Float Simple_FilePrice=0f;
    private  String spinnerValueString="";

    /**
     * Holds the base price under the "finalprice" key, which every price recalculation reads.
     */
    HashMap<String,Float> priceHmap =new HashMap<>();
    /**
     * Maps an option id with an "o" suffix to the value entered or chosen for that option.
     */
    private HashMap<String,String> priceSimpleHeap =new HashMap<String,String>();

    /**
     * Builds a labelled multi-line text field whose flat charge joins the total while it holds
     * text.
     */
    void TextAreaOption(LinearLayout  mparentLinearlayout,final String labelText, List<Product_AdditionalInfoModel> infomodelList,Boolean isrequired)
    {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout=new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        final TextView labelTv =new TextView(mContext);
        LinearLayout.LayoutParams labelParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 15);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10 , 10, 0);

        if(isrequired) {
            // Only the first entry of infomodelList is used for the price and limits, so the list
            // must hold at least one item; both branches build the same label.
            labelTv.setText(Html.fromHtml(labelText)  +"    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        }
        else {
            labelTv.setText(Html.fromHtml(labelText) +"    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
         }
        labelTv.setPadding(0, 0 , 0, 0);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelparentlayout.addView(labelTv);

        parent.addView(labelparentlayout);

        LinearLayout etParentlayout =new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final EditText etObj=new EditText(mContext);
        LinearLayout.LayoutParams etParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,200);
        etParam.setMargins(16,16,16,16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.TOP | Gravity.LEFT);
        etObj.setPadding(100, 0 , 0, 0);
        etObj.setHint("");
        // tag format: optionId/price
        etObj.setTag(infomodelList.get(0).getOption_Id()+"/"+infomodelList.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setLines(5);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        // A non-numeric max-characters value throws; zero or negative falls back to 200
        // characters, e.g. "0" gives a 200-character limit.
        int maxLength =Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());

        CommonMethods.getInstance().e("" ,"MaxCharacters->> "+ maxLength);

        if(maxLength <= 0){
            maxLength = 200;
        }
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);

        // Both values are captured once, as finals, so the listener does not have to reparse the
        // tag on each keystroke.
        final String OptionId= CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(),"/",1);
        // The price is read back from the tag's second "/" field; a price that is not a parseable
        // number throws here, while the view is being built.
        final Float Areacharge=Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(),"/",2));

        etObj.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void  beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            public void onTextChanged(CharSequence s, int start, int before, int count){

                if(s.length() >0) {

                    // The base price comes from priceHmap under "finalprice" and is never written
                    // here; every option handler adds its own Simple_* share on top of it, so the
                    // displayed total is always recomputed from scratch rather than accumulated.
                    Float previousprice=priceHmap.get("finalprice");


                    //for main price update
                    Simple_TextAreaPrice =Areacharge;
                    // Unboxing previousprice throws if "finalprice" has not been put into
                    // priceHmap before the user types.
                    final Float finalPrice=Simple_TextAreaPrice +Simple_TimePrice +Simple_DatePrice+ Simple_EditTextPrice + Simple_SpinnerPrice+ Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice  + previousprice
                            + Simple_FilePrice + Simple_DateTimePrice;
                    //for main price update
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                    // The "o" suffix on the option id is the key format for entered option values;
                    // the text is stored followed by "//", so each keystroke replaces the previous
                    // entry instead of adding one.
                    priceSimpleHeap.put(OptionId+"o", etObj.getText().toString()+"//");
                }
                else
                {
                    // Clearing the field removes the entry and zeroes this share, so an empty text
                    // area neither adds to the price nor is sent as a value.
                    priceSimpleHeap.remove(OptionId+"o");
                    //for main price update
                    Float previousprice=priceHmap.get("finalprice");

                    Simple_TextAreaPrice =0f;
                    //for main price update
                    final Float finalPrice=Simple_TextAreaPrice +Simple_TimePrice +Simple_DatePrice+ Simple_EditTextPrice +Simple_SpinnerPrice+ Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice  + previousprice
                            +Simple_FilePrice + Simple_DateTimePrice;

                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                }
            }
        });

        etParentlayout.addView(etObj);

        parent.addView(etParentlayout);

        mparentLinearlayout.addView(parent);

    }

    /**
     * Builds a tappable label that opens a popup of single-choice options; choosing one sets the
     * spinner price share and records the selection.
     */
    void addSimpleSpinerOption(LinearLayout  mparentLinearlayout,final String labelText, List<CustomProductInfoModel> infomodelList,Boolean isrequired)
    {

        LinearLayout parent =new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_orange));
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout=new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);
        final TextView labelTv =new TextView(mContext);
        LinearLayout.LayoutParams labelParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParam.setMargins(16, 0, 16, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);

        if(isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        }
        else {
            labelTv.setText(Html.fromHtml(labelText));
         }


        // The option list travels on the label's tag and is read back in the click handler by
        // casting view.getTag().
        labelTv.setTag(infomodelList);

        labelTv.setPadding(16, 16 , 16, 16);

        labelTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);

        labelTv.setCompoundDrawablePadding(30);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                View view1 = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_simple.this, R.layout.custom_radio_popup);
                final LinearLayout LinearLayout_radioParent = (LinearLayout) view1.findViewById(R.id.LinearLayout_radioParent);
                // The popup is rebuilt from the list on every tap, so clearing it first stops
                // options from being listed twice.
                LinearLayout_radioParent.removeAllViews();

                LinearLayout radioparentlayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams radioparentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                radioparentlayout.setLayoutParams(radioparentParam);
                radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
                radioparentlayout.setOrientation(LinearLayout.VERTICAL);
                radioparentlayout.setGravity(Gravity.LEFT);

                final RadioGroup radioGroupObj = new RadioGroup(mContext);
                LinearLayout.LayoutParams radioGroup=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final List<CustomProductInfoModel> proinfomodel=(List<CustomProductInfoModel>)view.getTag();
                for (int i = 0; i < proinfomodel.size(); i++) {
                    RadioButton rdbtn = new RadioButton(mContext);
                    LinearLayout.LayoutParams radiobuttonParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                    rdbtn.setLayoutParams(radiobuttonParam);
                    // tag format: optionId/valueId/price/title
                    rdbtn.setTag(proinfomodel.get(i).getOption_id()+"/"+proinfomodel.get(i).getValue_id()+"/"+proinfomodel.get(i).getAdditionalprice()+"/"+proinfomodel.get(i).getTitle());
                    rdbtn.setText(proinfomodel.get(i).getTitle() +"  + "+ SharedPreferencesHandler.getStringValues(mContext,mContext.getString(R.string.CurrencySymbol))+ " "+proinfomodel.get(i).getAdditionalprice());
                    rdbtn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    radioGroupObj.addView(rdbtn);
                }

                radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // The popup closes as soon as a choice is made, so a new tap is needed to
                        // choose again.
                        CommonMethods.getInstance().closeAlertPopupWindow();
                        int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                        View radioButton = radioGroupObj.findViewById(radioButtonID);
                        int idx = radioGroupObj.indexOfChild(radioButton);
                        // The checked button is located by its index in the group to reach its
                        // tag.
                        String infoList=radioGroupObj.getChildAt(idx).getTag().toString();

                        String option_id=CommonMethods.getInstance().getMeNthParamInString(infoList,"/",1);
                        String value_id=CommonMethods.getInstance().getMeNthParamInString(infoList,"/",2);
                        String price=CommonMethods.getInstance().getMeNthParamInString(infoList,"/",3);
                        final String optionLabel=CommonMethods.getInstance().getMeNthParamInString(infoList,"/",4);

                        labelTv.setText(Html.fromHtml(labelText + " : <b>" + optionLabel + "</b> "));

                        // Only the latest choice is kept; choosing again replaces both the stored
                        // ids and the price share, so the total never counts two spinner choices.
                        spinnerValueString=option_id+"/"+value_id;
                        Float previousprice=priceHmap.get("finalprice");
                        Simple_SpinnerPrice=Float.parseFloat(price);

                        //for main price update
                        final Float finalPrice;
                        //quantity and radio price both not added
                        if(Simple_radioQuantityprice > Simple_radioPrice){
                            finalPrice=Simple_SpinnerPrice+Simple_radioQuantityprice + Simple_checkPrice + Simple_MultiPrice  + previousprice + Simple_DatePrice+ Simple_EditTextPrice + Simple_TextAreaPrice+Simple_TimePrice+ Simple_DateTimePrice+Simple_FilePrice;
                        }else{
                            finalPrice=Simple_SpinnerPrice+ Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice  + previousprice + Simple_DatePrice+ Simple_EditTextPrice + Simple_TextAreaPrice+Simple_TimePrice+ Simple_DateTimePrice+Simple_FilePrice;
                        }


                        //for main price update
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol))+" " +finalPrice);

                        // Stored with the same "o"-suffixed key as other options; the value id is
                        // followed by "//", matching the text-area entry format.
                        priceSimpleHeap.put(option_id+"o",value_id+"/"+"/");
                         CommonMethods.getInstance().e("key >>" +option_id," value  >" +value_id+"/");
                     }
                });
                radioparentlayout.addView(radioGroupObj);
                LinearLayout_radioParent.addView(radioparentlayout);
            }
        });

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        mparentLinearlayout.addView(parent);
    }





}
