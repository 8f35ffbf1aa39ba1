package com.peltebex.app.activity.product_description;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.HashMap;
import java.util.List;

/**
 * Activity_ProductDetail_simple -Is the description page of SIMPLE product.
 * */

public class Activity_ProductDetail_simple extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;


    DisplayImageOptions options;
    Context mContext;
    private Float Simple_SpinnerPrice = 0.0f, Simple_radioPrice = 0.0f, Simple_checkPrice = 0.0f, Simple_MultiPrice = 0.0f, Simple_spinnerQuantityPrice = 0.0f, Simple_radioQuantityprice = 0.0f;
    private Float Simple_DatePrice = 0.0f, Simple_TimePrice = 0.0f, Simple_DateTimePrice = 0.0f, Simple_EditTextPrice = 0.0f, Simple_TextAreaPrice = 0.0f, Simple_FilePrice = 0.0f;

    HashMap<String, Float> priceHmap = new HashMap<>();
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();


    /**
     * To add a multi select (checkbox) option group for the product to the page
     **/
    void addSimpleMultiSelectOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {


        //**MainLinear**
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);  //left, top, right, bottom
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        //**LabelLinearlayout**
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);

        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }

        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        //**Multi SelectLinearlayout**

        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        for (int i = 0; i < infomodelList.size(); i++) {

            CheckBox chkbtn = new CheckBox(mContext);
            // The tag packs price/option id/value id in that order; the listener reads fields 1, 2
            // and 3 back by position, so the order and the "/" separator must stay in step with
            // those reads.
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());

            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    // Field 2 of the tag is the option id and field 3 the value id; the value id
                    // becomes the map key below.
                    String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                    String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);


                    if (buttonView.isChecked()) {

                        // Keyed by value id, so each checked box adds one entry and unchecking
                        // removes only its own; the "//@" suffix is part of the stored value and
                        // whatever reads this map sees it.
                        priceSimpleHeap.put(SelectionId, OptionId + "//@");


                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//@");

                        // Reads the stored "finalprice" entry and auto-unboxes it into the sum
                        // below, so a missing key throws a NullPointerException here rather than
                        // falling back to zero.
                        Float previousprice = priceHmap.get("finalprice");

                        //bcoz initially Simple_MultiPrice is zero
                        Simple_MultiPrice = Simple_MultiPrice + (Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1)));

                        Float FinalPrice = 0.0f;
                        // For both the spinner and the radio group, the larger of the plain price
                        // and the quantity price is used, never both; with spinner 5 and spinner
                        // quantity 8, only 8 enters the sum.
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                // Every other option group's running price is added as is, and the
                                // multi-select total is taken as an absolute value, so a negative
                                // running total still raises the shown price.
                                FinalPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                FinalPrice = Simple_spinnerQuantityPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                FinalPrice = Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                FinalPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        }
                        // Only the text on screen changes; the stored "finalprice" stays the base
                        // price, so each later change recomputes from it instead of stacking onto
                        // an earlier total.
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + FinalPrice);
                    } else {
                        CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());


                        // Removing a value id that was never stored leaves the map as it was.
                        priceSimpleHeap.remove(SelectionId);
                        Float previousprice = priceHmap.get("finalprice");
                        // Subtracts the same tag price that checking added, so ticking and
                        // unticking one box leaves the multi-select total where it started.
                        Simple_MultiPrice = Simple_MultiPrice - Float.parseFloat((CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1)));

                        Float FinalPrice = 0.0f;

                        // Same selection of spinner and radio prices as in the checked branch;
                        // both branches have to change together or the total will differ depending
                        // on the last action.
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                FinalPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                FinalPrice = Simple_spinnerQuantityPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                FinalPrice = Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                FinalPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + FinalPrice);
                    }
                }

            });


            CheckBoxparentlayout.addView(chkbtn);

        }

        parent.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parent);

    }


    /**
     * To make the similar products in product description page
     **/
    public void insertProduct(Context ctx, LinearLayout mLinearlayout, String img, String title, String relatedprice, String price, final String mTagId, View view) {
        LinearLayout parent = new LinearLayout(ctx);

        int outerLayoutWidth = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int productImgMaxHeight = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);

        // Related-product tiles use two thirds of the normal tile width and image height; a width
        // of 300 px becomes 200 px.
        outerLayoutWidth = (int) (outerLayoutWidth / 1.5);
        productImgMaxHeight = (int) (productImgMaxHeight / 1.5);


        // Built once and then reused for every later tile, so changes made here after the first
        // call have no effect until the field is cleared.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }

        // Weight 1.0 with a fixed width lets tiles share any extra space in a horizontal parent.
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(outerLayoutWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        parentParam.setMargins(10, 0, 10, 0);  //left, top, right, bottom
        parent.setLayoutParams(parentParam);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setTag(mTagId);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                v.getTag().toString().trim();
                // Opening a related product starts another instance of this same activity, with
                // the product id passed under the category_id key.
                Intent intent = new Intent(ctx, Activity_ProductDetail_simple.class);
                int currentapiVersion = Build.VERSION.SDK_INT;
                CommonMethods.getInstance().e("catId", "catId-> " + mTagId);

                // Both branches do the same thing, so the result does not depend on the API level.
                if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                } else {
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                }
            }
        });

        //***Imagview dynamic creation ***
        ImageView iv = new ImageView(ctx);
        // Height 0 with weights 0.6, 0.2, 0.1 and 0.1 splits the tile's height among image, title,
        // struck price and price.
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.6f);

        iv.setMaxHeight(productImgMaxHeight);
        iv.setPadding(0, 7, 0, 0);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

        iv.setLayoutParams(imageParam);
        parent.addView(iv);
        ImageLoader.getInstance().displayImage(img, iv, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });


        //*** Textview dynamic creation ***

        TextView tv = new TextView(ctx);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.2f);
        tv.setPadding(5, 10, 5, 0);
        tv.setText(title);
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setLayoutParams(textParam);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.mainscreen_text_color));
        parent.addView(tv);


        //*** ActualTextview dynamic creation ***

        TextView actualpriceTv = new TextView(ctx);
        LinearLayout.LayoutParams actualpriceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.1f);
        actualpriceTv.setPadding(0, 0, 0, 0);
        actualpriceTv.setText(""+(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)))+" "+(relatedprice));
        actualpriceTv.setSingleLine(true);
        actualpriceTv.setTextSize(12);
        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(actualpriceParam);
        actualpriceTv.setGravity(Gravity.CENTER);
        // The strike-through shows the related price as the old price next to the current one.
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        parent.addView(actualpriceTv);

        // Thousands separators are removed before parsing, so "1,299" becomes 1299; any other
        // non-numeric text makes parseFloat throw.
        if (relatedprice.contains(",")) relatedprice = relatedprice.replace(",", "");
        if (price.contains(",")) price = price.replace(",", "");

        Float firstprice = Float.parseFloat(relatedprice);
        Float secondtprice = Float.parseFloat(price);

        // The struck-out price is shown only when the current price is strictly lower; when they
        // are equal or the current price is higher, it is hidden.
        if (secondtprice < firstprice) {

            actualpriceTv.setVisibility(View.VISIBLE);
        } else {
            actualpriceTv.setVisibility(View.GONE);
        }

        //*** Priceview dynamic creation ***

        TextView priceTv = new TextView(ctx);
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.1f);
        priceParam.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        priceTv.setText(""+(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)))+" " + price);
        priceTv.setSingleLine(true);
        priceTv.setTextSize(14);
        priceTv.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        priceTv.setLayoutParams(priceParam);
        priceTv.setGravity(Gravity.CENTER);

        parent.addView(priceTv);

        //Add main Linearlayout to its parent
        mLinearlayout.addView(parent);
    }


    // Formats hours and minutes as 12-hour time with AM/PM
    private String updateTime(int hours, int mins) {

        String timeSet = "";
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12)
            timeSet = "PM";
        else
            timeSet = "AM";


        String minutes = "";
        // Pads minutes to two digits, so 7 becomes "07"; hours get no padding, so 9:05 reads "9:05
        // AM".
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);

        String aTime =  hours + ":" + minutes + " " + timeSet;

        return aTime;

    }

}
