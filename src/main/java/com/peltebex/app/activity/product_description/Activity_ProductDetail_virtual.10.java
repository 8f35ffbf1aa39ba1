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

public class Activity_ProductDetail_virtual extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    Context mContext;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    DisplayImageOptions options;

    /***drop down menu for simple product options calculation variables*/
    private Float Simple_SpinnerPrice = 0.0f, Simple_radioPrice = 0.0f, Simple_checkPrice = 0.0f, Simple_MultiPrice = 0.0f, Simple_spinnerQuantityPrice=0.0f, Simple_radioQuantityprice=0.0f ;
    private Float Simple_DatePrice=0.0f,Simple_TimePrice=0.0f,Simple_DateTimePrice=0.0f,Simple_EditTextPrice=0.0f,Simple_TextAreaPrice=0.0f,Simple_FilePrice=0.0f;
    HashMap<String ,Float> priceHmap = new HashMap<String, Float>();

    private HashMap<String,String> priceSimpleHeap = new HashMap<String, String>();

    /*** Simple Product Options Views Dynamically created here***/
    void addSimpleMultiSelectOption(LinearLayout mL, String title_label, List<Product_AdditionalInfoModel> listmodel, Boolean isrequired) {

        LinearLayout Parentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams ParentlayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        ParentlayoutParam.setMargins(16, 25, 16, 16);
        Parentlayout.setLayoutParams(ParentlayoutParam);
        Parentlayout.setGravity(Gravity.CENTER_VERTICAL);
        Parentlayout.setOrientation(LinearLayout.VERTICAL);

        /** label heading layout**/
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelParentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelParentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        /**label textview**/
        TextView titletextView = new TextView(mContext);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParam.setMargins(0, 0, 0, 0);
        titletextView.setLayoutParams(textParam);

        titletextView.setGravity(Gravity.CENTER);
        // Both branches set the same text, so isrequired has no effect on the label.
        if (isrequired) {
            titletextView.setText(Html.fromHtml(title_label));
        } else {
            titletextView.setText(Html.fromHtml(title_label));
        }
        titletextView.setTextSize(14);
        titletextView.setPadding(0, 10, 10, 0);

        titletextView.setTypeface(Typeface.DEFAULT_BOLD);
        titletextView.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(titletextView);
        Parentlayout.addView(labelparentlayout);


        /**
         * Adding value to current layout , dynamically
         */
        /*** CheckBox options layout**/
        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        // The margins are set after the params are attached, but they still apply because the same
        // params object is changed before the layout is measured.
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        /**gravity left*/
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        for (int i = 0; i < listmodel.size(); i++) {

            CheckBox chkbtn = new CheckBox(mContext);
            /**set tag of checkbox option as price/option id/value id**/
            chkbtn.setTag(listmodel.get(i).getAdditionalField_price() + "/" +
                    listmodel.get(i).getAdditionField_option_id() + "/" +
                    listmodel.get(i).getAdditionField_value_id());

            chkbtn.setText(listmodel.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this,getResources().getString(R.string.CurrencySymbol)) + " " + listmodel.get(i).getAdditionalField_price());
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                  @Override
                                                  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                      /**options selection id, eg: asdas//@dfdfg for price calculation while simple product options**/
                                                      String OptionId=CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                                                      String SelectionId=CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);
                                                          if(buttonView.isChecked()){
                                                              /**Added Key and value to Hash heap**/
                                                              priceSimpleHeap.put(SelectionId,OptionId+"//@");
                                                              CommonMethods.getInstance().e("key >>"+SelectionId," value  >"+OptionId+"//@");
                                                              // The base price comes from the "finalprice" key; if
                                                              // it has not been put into the map, fp is null and
                                                              // unboxing it in the sum throws a
                                                              // NullPointerException.
                                                              Float fp = priceHmap.get("finalprice");
                                                              // Each check adds this option's price to the running
                                                              // multi-select total and each uncheck subtracts it,
                                                              // so after any series of toggles the total is the
                                                              // sum of the prices of the options left checked.
                                                              Simple_MultiPrice = Simple_MultiPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                                                              Float finalRequiredPrice =0.0f;
                                                              // For the spinner and the radio group, the
                                                              // quantity-based price is used in place of the plain
                                                              // option price only when it is the larger of the
                                                              // two; every other option total is always added as
                                                              // it stands.
                                                              if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                                                                  if (Simple_radioQuantityprice > Simple_radioPrice) {
                                                                      // Example: base 100, spinner 10 with spinner
                                                                      // quantity 30, radio 5 with radio quantity 0, and
                                                                      // checked options at 4 and 6 give 100 + 30 + 5 + 10
                                                                      // = 145 plus whatever the date, time, text and file
                                                                      // totals hold.
                                                                      finalRequiredPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                                  }
                                                                  else {
                                                                      finalRequiredPrice = Simple_spinnerQuantityPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                                  }
                                                              } else if (Simple_radioQuantityprice > Simple_radioPrice) {
                                                                  finalRequiredPrice = Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                              } else
                                                              {
                                                                  finalRequiredPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                              }
                                                              mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalRequiredPrice);
                                                          }
                                                            else {
                                                              CommonMethods.getInstance().e("Checked option id",""+buttonView.getTag().toString());
                                                              priceSimpleHeap.remove(SelectionId);
                                                              // The uncheck path rebuilds the same sum as the
                                                              // check path, so the shown price always reflects the
                                                              // current set of checked options and the other
                                                              // option totals.
                                                              Float fp = priceHmap.get("finalprice");
                                                              // Unchecking subtracts the same price that checking
                                                              // added, so the running total returns to its value
                                                              // from before the check.
                                                              Simple_MultiPrice = Simple_MultiPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                                                              Float finalRequiredPrice =0.0f;
                                                              if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {

                                                                  if (Simple_radioQuantityprice > Simple_radioPrice) {
                                                                      finalRequiredPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                                  }

                                                                  else {
                                                                      finalRequiredPrice = Simple_spinnerQuantityPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                                  }
                                                              } else if (Simple_radioQuantityprice > Simple_radioPrice) {

                                                                  finalRequiredPrice = Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                              } else {

                                                                  finalRequiredPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                              }


                                                              mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this,getResources().getString(R.string.CurrencySymbol)) + " " + finalRequiredPrice);
                                                          }


                                                  }
                                              }
            );

            CheckBoxparentlayout.addView(chkbtn);
        }
        Parentlayout.addView(CheckBoxparentlayout);
        mL.addView(Parentlayout);

    }
    /***Simple Product Options Mechanism stop  ***/

    public void insertProduct(final Context ctx, LinearLayout mL, String iv_src, String title, String price, String saleprice, final String mTagId, View view) {
        LinearLayout Parentlayout = new LinearLayout(ctx);
        int dimensionwidth = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int dimensionheight = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);
        // The card uses two thirds of the dimension values; for example, a width of 300 px becomes
        // 200 px.
        dimensionwidth = (int)(dimensionwidth/1.5);
        dimensionheight = (int)(dimensionheight/1.5);
        // The display options are built once, on the first call, and then reused for every card
        // after it.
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
        LinearLayout.LayoutParams ParentlayoutParam = new LinearLayout.LayoutParams(dimensionwidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        ParentlayoutParam.setMargins(10, 0, 10, 0);
        Parentlayout.setLayoutParams(ParentlayoutParam);
        Parentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));

        Parentlayout.setOrientation(LinearLayout.VERTICAL);
        Parentlayout.setTag(mTagId);
        Parentlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(21)
            public void onClick(View view) {
                String tag_string = view.getTag().toString().trim();
                Intent intentProductDetail = new Intent(ctx, Activity_ProductDetail_virtual.class);
                int currentapiVersion = Build.VERSION.SDK_INT;
                CommonMethods.getInstance().e("catId", "catId-> " + mTagId);

                    // Both branches put the same extra and start the same activity, so the
                    // behaviour is identical on every API level.
                    if (currentapiVersion >= 21) {

                        intentProductDetail.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                        ctx.startActivity(intentProductDetail);

                    } else {

                        intentProductDetail.putExtra(mContext.getResources().getString(R.string.category_id),mTagId);
                        ctx.startActivity(intentProductDetail);

                    }

            }
        });

        ImageView iv = new ImageView(ctx);
        // The image, title, list price and sale price share the card height by weights of 0.6,
        // 0.2, 0.1 and 0.1, because each height is 0 and set by weight alone.
        final LinearLayout.LayoutParams imgparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, (float) 0.6);
        iv.setMaxHeight(dimensionheight);
        iv.setPadding(0, 7, 0, 0);

        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(imgparam);

        Parentlayout.addView(iv);

        ImageLoader.getInstance().displayImage(iv_src, iv, options,new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

        TextView tv = new TextView(ctx);
        final LinearLayout.LayoutParams tvparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, (float) 0.2);
        tv.setPadding(5, 10, 5, 3);
        tv.setText(title);
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setLayoutParams(tvparam);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.mainscreen_text_color));

        Parentlayout.addView(tv);

        /**actual price, shown struck through**/
        TextView actualpriceTv = new TextView(ctx);
        final LinearLayout.LayoutParams actualpriceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, (float) 0.10);
        actualpriceTv.setPadding(0, 0, 0, 0);
        actualpriceTv.setText("" + SharedPreferencesHandler.getStringValues(this,getResources().getString(R.string.CurrencySymbol)) + " " + price);
        actualpriceTv.setSingleLine(true);
        actualpriceTv.setTextSize(12);
        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(actualpriceParam);
        actualpriceTv.setGravity(Gravity.CENTER);
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Parentlayout.addView(actualpriceTv);

        /**strip thousands separators; show the actual price only when the sale price is lower**/
        if(price.contains(",")){
            price = price.replace(",","");
        }
        if(saleprice.contains(",")){
            saleprice = saleprice.replace(",","");
        }
        Float firstprice = Float.parseFloat(price);
        Float secondprice = Float.parseFloat(saleprice);
        // The struck-through list price is shown only when the sale price is strictly lower; an
        // equal or higher sale price hides it.
        if (secondprice < firstprice) {
            actualpriceTv.setVisibility(View.VISIBLE);
        } else {
            actualpriceTv.setVisibility(View.GONE);

        }

        /**sale price**/
        TextView priceTv = new TextView(ctx);
        final LinearLayout.LayoutParams priceTvparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, (float) 0.10);
        priceTvparam.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        // This line shows the sale price after the commas were removed, while the list price above
        // keeps its original commas.
        priceTv.setText("" + SharedPreferencesHandler.getStringValues(this,getResources().getString(R.string.CurrencySymbol)) + " " + saleprice);
        priceTv.setSingleLine(true);
        priceTv.setTextSize(14);
        priceTv.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setLayoutParams(priceTvparam);

        priceTv.setGravity(Gravity.CENTER);

        Parentlayout.addView(priceTv);

        mL.addView(Parentlayout);

    }


    /**
     * Converts a 24-hour time to a 12-hour string with AM or PM and the minutes padded to two
     * digits. Hour 0 becomes 12 AM, hour 12 stays 12 PM, and hour 13 becomes 1 PM; for example,
     * (0, 5) returns "12:05 AM".
     */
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
        // Only the minutes are padded, so hours show without a leading zero, as in "9:07 AM".
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);
        // Return the time
        String aTime = new StringBuilder().append(hours).append(':')
                .append(minutes).append(" ").append(timeSet).toString();
        return aTime;
    }


}
