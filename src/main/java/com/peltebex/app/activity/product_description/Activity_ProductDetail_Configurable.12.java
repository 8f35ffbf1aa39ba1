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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peltebex.app.API.productDetailApi.Product_ConfigOptions_Model;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    Context mContext;
    @Bind(R.id.LinearLayout_SizeParent)
    LinearLayout LinearLayout_SizeParent;
    /**
     * The Calendar is static, so it is created once per class load and shared by all instances of
     * this activity. It holds the time of that first load.
     */
    static Calendar c = Calendar.getInstance();

    DBClass DBProduct;
    private ArrayList<String> IdArray = new ArrayList<String>();
    private List<String> colorList;
    /**
     * This maps an attribute id to the option id picked for it, and is filled as the user chooses
     * in each picker.
     */
    private HashMap<String, String> priceConfigHeap = new HashMap<String, String>();
    DisplayImageOptions options;

    /**
     * This builds one product card (image, title, struck-through related price, price) and appends
     * it to mLinearlayout. Tapping the card opens this activity for mTagId.
     */
    public void insertProduct(final Context ctx, LinearLayout mLinearlayout, String img, String title, String relatedprice, String price, final String mTagId, View view) {
        LinearLayout parent = new LinearLayout(ctx);

        int outerLayoutWidth = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int productImgMaxHeight = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);

        // Both sizes are scaled down to two thirds of the dimension resources, so a 300px width
        // becomes 200px. The int cast drops the fraction.
        outerLayoutWidth = (int) (outerLayoutWidth / 1.5);
        productImgMaxHeight = (int) (productImgMaxHeight / 1.5);

        // The image options are built once, on the first call, and every later card reuses them.
        // Any change to the builder only takes effect before that first call.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo).resetViewBeforeLoading(true)
                    .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(outerLayoutWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        parentParam.setMargins(10, 0, 10, 0); //substitute parameters for left, top, right, bottom
        parent.setLayoutParams(parentParam);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));
        parent.setOrientation(LinearLayout.VERTICAL);
        // The tag holds the id that the click listener passes on. Both API branches below put it
        // under the category_id key and start this same activity.
        parent.setTag(mTagId);

        parent.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {

                v.getTag().toString().trim();

                Intent intent = new Intent(ctx, Activity_ProductDetail_Configurable.class);
                final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                CommonMethods.getInstance().e("catId", "catId-> " + mTagId);

                if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {

                    intent.putExtra(
                            mContext.getResources().getString(
                                    R.string.category_id), mTagId);

                    ctx.startActivity(intent);
                } else {
                    intent.putExtra(
                            mContext.getResources().getString(
                                    R.string.category_id), mTagId);
                    ctx.startActivity(intent);

                }



            }
        });

        ImageView iv = new ImageView(ctx);
        // The weights 0.6 image, 0.2 title, 0.1 old price and 0.1 price add up to the full card
        // height. This works because each child has a height of 0.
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


        TextView tv = new TextView(ctx);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.2f);
        tv.setPadding(5, 10, 5, 3);
        tv.setText(title);
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setLayoutParams(textParam);

        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.mainscreen_text_color));
        parent.addView(tv);

        TextView actualpriceTv = new TextView(ctx);
        LinearLayout.LayoutParams actualpriceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.1f);
        actualpriceTv.setPadding(0, 0, 0, 0);
        actualpriceTv.setText(""
                + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + relatedprice);
        actualpriceTv.setSingleLine(true);
        actualpriceTv.setTextSize(12);

        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(actualpriceParam);

        actualpriceTv.setGravity(Gravity.CENTER);
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        parent.addView(actualpriceTv);

        // Commas are stripped only for parsing. The labels above were already set from the
        // original strings, so "1,299.00" is still shown with its comma. It parses here as 1299.0.
        if (relatedprice.contains(",")) {
            relatedprice = relatedprice.replace(",", "");
        }

        if (price.contains(",")) {
            price = price.replace(",", "");
        }


        // A price that is still not numeric after the commas are removed throws
        // NumberFormatException. That aborts the method before the card is added to mLinearlayout.
        Float firstprice = Float.parseFloat(relatedprice);
        Float secondPrice = Float.parseFloat(price);

        // The struck-through related price is shown only when the selling price is strictly lower.
        // With equal or higher prices it is GONE, and its 0.1 weight no longer takes space.
        if (secondPrice < firstprice) {
            actualpriceTv.setVisibility(View.VISIBLE);

        } else {
            actualpriceTv.setVisibility(View.GONE);
        }


        // price

        TextView priceTv = new TextView(ctx);
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.1f);
        priceParam.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        priceTv.setText(""
                + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + price);
        priceTv.setSingleLine(true);
        priceTv.setTextSize(14);


        priceTv.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setLayoutParams(priceParam);
        priceTv.setGravity(Gravity.CENTER);
        parent.addView(priceTv);

        mLinearlayout.addView(parent);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void addSpinerSizeColor(LinearLayout mparentLinearlayout, final String labelText, final List<Product_ConfigOptions_Model> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(0, 40, 0, 0); //substitute parameters for left, top, right, bottom
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);

        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_orange));

        parent.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);


        final TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParam.setMargins(16, 0, 16, 0); //substitute parameters for left, top, right, bottom

        labelTv.setLayoutParams(labelParam);


        labelTv.setGravity(Gravity.CENTER);
        labelTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);

        labelTv.setCompoundDrawablePadding(30);

        labelTv.setPadding(10, 20, 10, 20);
        // Both branches set the same text, so isrequired does not change the label.
        if (isrequired) {
            labelTv.setText("Select " + Html.fromHtml(labelText));


        } else {
            labelTv.setText("Select " + Html.fromHtml(labelText));
        }

        labelTv.setTextSize(14);

        labelTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The popup closes in the selection listener as soon as a button is checked, so
                // each open allows one choice.
                View PopupView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Configurable.this, R.layout.custom_radio_popup);
                final RadioGroup radioGroupObj;
                LinearLayout LinearLayout_radioParent = (LinearLayout) PopupView.findViewById(R.id.LinearLayout_radioParent);
                // The popup's container is cleared on every open, so the radio buttons from an
                // earlier open do not pile up.
                LinearLayout_radioParent.removeAllViews();
                LinearLayout radioparentlayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                radioparentlayout.setLayoutParams(radioparentParam);
                radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
                radioparentlayout.setOrientation(LinearLayout.VERTICAL);
                radioparentlayout.setGravity(Gravity.LEFT);


                radioGroupObj = new RadioGroup(mContext);
                // Every group gets the same fixed id. The checked button is looked up through this
                // group object, not through the id.
                radioGroupObj.setId(R.id.id_productdetail_likeGroup);


                LinearLayout.LayoutParams RadioGrpparams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                for (int i = 0; i < infomodelList.size(); i++) {
                    RadioButton rdbtn = new RadioButton(mContext);


                    LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                    rdbtn.setLayoutParams(radiobuttonParam);

                    // Tag layout: attribute id / option id / related products / option label
                    rdbtn.setTag(infomodelList.get(i).getAttribute_id() + "/" + infomodelList.get(i).getOption_id() + "/" + infomodelList.get(i).getOption_Products() + "/" + infomodelList.get(i).getOption_label());
                    rdbtn.setText("  " + infomodelList.get(i).getOption_label());
                    rdbtn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    radioGroupObj.addView(rdbtn);

                }


                radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        CommonMethods.getInstance().closeAlertPopupWindow();
                        // This will get the radiobutton that is checked
                        int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                        View radioButton = radioGroupObj.findViewById(radioButtonID);
                        // This gets the index number (0 or 1 or 2 etc) of the radiobutton in the radiogroup.
                        int idx =
                                radioGroupObj.indexOfChild(radioButton);
                        String infoList = radioGroupObj.getChildAt(idx).getTag().toString();

                        String attribute_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1);
                        String option_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                        String relatedProducts = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                        String optionLabel = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 4);

                        // Only one option is kept per attribute id. Choosing again for the same
                        // attribute replaces the earlier option id.
                        priceConfigHeap.put(attribute_id, option_id);
                        labelTv.setText(Html.fromHtml(labelText + " : " + "<b>" + optionLabel + "</b> "));


                        CommonMethods.getInstance().e("", "option_id Id -> " + option_id);
                        CommonMethods.getInstance().e("", "attribute_id Label -> " + attribute_id);
                        CommonMethods.getInstance().e("", "Related Products -> " + relatedProducts);

                        // The option's related products are a comma-separated list of ids. Each id
                        // drives one database lookup below.
                        List<String> ProductList = Arrays.asList(relatedProducts.split(","));

                        // Picking a color rebuilds the size area from nothing. The picked product
                        // list is also kept in colorList, which the Size branch later matches
                        // against.
                        if (labelText.equalsIgnoreCase("Color")) {

                            LinearLayout_SizeParent.removeAllViews();
                            colorList = ProductList;

                            new ArrayList<String>();

                            ArrayList<Product_ConfigOptions_Model> AvailaibleOptions = new ArrayList<>();

                            for (int r = 0; r < ProductList.size(); r++) {

                                try {

                                    if (IdArray != null) {

                                        // An exception here, such as an IdArray with fewer than
                                        // two entries, is caught per product. That product then
                                        // adds no options, and the loop goes on.
                                        ArrayList<Product_ConfigOptions_Model> arrSizeinfo = DBProduct.getSizeInfo(IdArray.get(1), ProductList.get(r), r);

                                        for (int l = 0; l < arrSizeinfo.size(); l++) {

                                            AvailaibleOptions.add(arrSizeinfo.get(l));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            // The next picker is added only when at least one option was found. It
                            // takes its label from the first option and calls this method again,
                            // so its selection is handled by the same listener.
                            if (AvailaibleOptions.size() > 0)
                                addSpinerSizeColor(LinearLayout_SizeParent, AvailaibleOptions.get(0).getAttribute_label(), AvailaibleOptions, true);

                        }


                        // The Size branch depends on colorList, which is set only after a color
                        // was picked. Without it the lookup throws inside the try, and no further
                        // picker is added.
                        if (labelText.equalsIgnoreCase("Size")) {

                            // Remove every picker after the first one, from the end so no child is skipped
                            for (int c = LinearLayout_SizeParent.getChildCount() - 1; c >= 0; c--) {

                                if (c != 0) {

                                    LinearLayout_SizeParent.removeViewAt(c);

                                }
                            }
                            new ArrayList<String>();
                            ArrayList<Product_ConfigOptions_Model> AvailaibleOptions = new ArrayList<>();

                            for (int r = 0; r < ProductList.size(); r++) {

                                try {

                                    if (IdArray != null) {

                                        String id = null;
                                        for (int l = 0; l < colorList.size(); l++) {

                                            id = colorList.get(l);

                                            // A product is looked up only if its id also appears
                                            // in the color selection. The match ignores case.
                                            if (id.equalsIgnoreCase(ProductList.get(r))) {

                                                // Size info needs a third entry in IdArray. With two
                                                // or fewer entries, nothing is added for this
                                                // product.
                                                if (IdArray.size() > 2) {

                                                    ArrayList<Product_ConfigOptions_Model> arrSizeinfo = DBProduct.getSizeInfo(IdArray.get(2), ProductList.get(r), r);

                                                    for (int i = 0; i < arrSizeinfo.size(); i++) {

                                                        AvailaibleOptions.add(arrSizeinfo.get(i));
                                                    }

                                                }
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            if (AvailaibleOptions.size() > 0)
                                addSpinerSizeColor(LinearLayout_SizeParent, AvailaibleOptions.get(0).getAttribute_label(), AvailaibleOptions, true);


                        }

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

    /**
     * This turns a 24-hour time into 12-hour text. Hour 0 becomes 12 AM, hour 12 stays 12 PM and
     * hour 13 becomes 1 PM. Only the minutes are zero-padded, so (0, 5) gives "12:05 AM" and (9,
     * 30) gives "9:30 AM".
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
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);

        // Append in a StringBuilder
        String aTime = new StringBuilder().append(hours).append(':')
                .append(minutes).append(" ").append(timeSet).toString();

        return aTime;
    }
}
