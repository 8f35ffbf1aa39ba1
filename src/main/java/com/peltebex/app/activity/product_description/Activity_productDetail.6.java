package com.peltebex.app.activity.product_description;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peltebex.app.API.productDetailApi.ProductDetail_BundleOptions;
import com.peltebex.app.API.productDetailApi.Product_ConfigOptions_Model;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.Rounded_ImageView;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Product detail screen. It builds the related-product cards, order-summary rows and option
 * spinners as views in code rather than from layout files.
 */
public class Activity_productDetail extends AppCompatActivity implements DialogInterface.OnCancelListener {
    @Bind(R.id.productdetail_Associated_area)
    LinearLayout mproductdetail_Associated_area;
    Context mContext;
    DisplayImageOptions options;
    HashMap<String, Float> priceHmap = new HashMap<>();
    private HashMap<String, String> priceHeap = new HashMap<String, String>();

    /**
     * Adds one clickable product card to mLinearlayout. Tapping the card opens this same activity
     * for mTagId.
     */
    public void insertProduct(final Context ctx, LinearLayout mLinearlayout, String img, String title, String price, final String mTagId, View view) {
        LinearLayout parent = new LinearLayout(ctx);
        int outerLayoutWidth = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int productImgMaxHeight = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);
        // Both sizes are scaled to two thirds of the dimension resources, e.g. a 300px outer width
        // becomes 200px. The cast truncates, so 301px also becomes 200px.
        outerLayoutWidth = (int) (outerLayoutWidth / 1.5);
        productImgMaxHeight = (int) (productImgMaxHeight / 1.5);
        // The display options are built once and then reused by every later call.
        // insertOrderSummary reads the same field but never sets it.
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
        // The card has a fixed pixel width and fills the parent's height. Its weight of 1.0 lets
        // it share any extra row width equally with sibling cards.
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(outerLayoutWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));
        parent.setOrientation(LinearLayout.VERTICAL);
        // The tag keeps the product id on the view itself.
        parent.setTag(mTagId);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                v.getTag().toString().trim();
                Intent intent = new Intent(ctx, Activity_productDetail.class);
                int currentapiVersion = Build.VERSION.SDK_INT;
                CommonMethods.getInstance().e("catId", ("catId-> " + mTagId));
                if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    // The id travels under the key read from the category_id string resource. The
                    // opened screen must read that same key.
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                } else {
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                }

            }

        });

        ImageView iv = new ImageView(ctx);
        // The height is 0 so that the weights share the card height: 0.6 for the image and 0.2
        // each for the title and price, i.e. 60/20/20.
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.6f);
        // The max height is only an upper bound. The weighted share of the card can still leave
        // the image shorter.
        iv.setMaxHeight(productImgMaxHeight);
        iv.setPadding(0, 7, 0, 0);

        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(imageParam);
        parent.addView(iv);

        // The listener callbacks are empty, so the placeholder, failure and fade-in behaviour all
        // come from options.
        ImageLoader.getInstance().displayImage(img, iv, options, new ImageLoadingListener() {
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
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.2f);
        tv.setPadding(5, 10, 5, 3);
        tv.setText(title);
        // Long titles stay on one line. No ellipsize is set here, so overflow is clipped.
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setLayoutParams(textParam);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.mainscreen_text_color));

        parent.addView(tv);


        TextView priceTv = new TextView(ctx);
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.2f);
        priceTv.setPadding(5, 0, 0, 10);
        // The price is shown as the stored currency symbol, a space, then the raw string, e.g.
        // symbol "Rs" and price "120" give "Rs 120". No number formatting is applied.
        priceTv.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) + " " + price);
        priceTv.setSingleLine(true);
        priceTv.setTextSize(14);
        priceTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        priceTv.setLayoutParams(priceParam);
        priceTv.setGravity(Gravity.CENTER);


        parent.addView(priceTv);

        mLinearlayout.addView(parent);
    }


    /**
     * Adds one order-summary row to mproductdetail_Associated_area. It holds an image, the name
     * with an editable quantity, and the price.
     */
    private void insertOrderSummary(String ProdID, String name, String imgUrl, String qty, String price) {
        LinearLayout parent = new LinearLayout(this);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(0, 0, 0, 10);
        parent.setMinimumHeight(150);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        // With a weight sum of 1.0, the three columns use .25, .55 and .2 of the row width. These
        // add up to exactly 1.0, so changing one column means adjusting the others.
        parent.setWeightSum(1.0f);
        parent.setBackground(getResources().getDrawable(R.drawable.cart_row_item_shape));

        LinearLayout RoundedParent = new LinearLayout(this);
        LinearLayout.LayoutParams parentParamRonded = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, .25f);
        parentParamRonded.setMargins(0, 0, 0, 0);
        RoundedParent.setLayoutParams(parentParamRonded);
        RoundedParent.setGravity(Gravity.CENTER_VERTICAL);


        final Rounded_ImageView roundedImageview = new Rounded_ImageView(this);
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParam.setMargins(0, 0, 0, 0);
        // The image is pinned to a 140px square by matching min and max sizes. The row's 150px
        // minimum height leaves 10px around it.
        roundedImageview.setMaxHeight(140);
        roundedImageview.setMaxWidth(140);
        roundedImageview.setMinimumHeight(140);
        roundedImageview.setMinimumWidth(140);
        roundedImageview.setPadding(0, 0, 0, 0);
        roundedImageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        roundedImageview.setLayoutParams(imageParam);
        RoundedParent.addView(roundedImageview);
        ImageLoader.getInstance().displayImage(imgUrl, roundedImageview, options, new ImageLoadingListener() {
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
        parent.addView(RoundedParent);


        LinearLayout TextInfoParent = new LinearLayout(this);
        LinearLayout.LayoutParams parentParamTextInfo = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, .55f);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        TextInfoParent.setLayoutParams(parentParamTextInfo);
        TextInfoParent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        TextInfoParent.setOrientation(LinearLayout.VERTICAL);

        TextView tvTiltle = new TextView(this);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTiltle.setLayoutParams(textParam);
        tvTiltle.setPadding(10, 5, 0, 5);
        tvTiltle.setText(name);
        // The title view carries the price string as its tag, and the quantity field carries the
        // product id.
        tvTiltle.setTag(price);
        tvTiltle.setSingleLine(true);
        tvTiltle.setEllipsize(TextUtils.TruncateAt.END);
        tvTiltle.setTextSize(13);
        tvTiltle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTiltle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvTiltle.setTextColor(getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvTiltle);
        // Each product row starts with price "0" under its id. Calling this again with the same id
        // resets that entry to "0".
        priceHeap.put(ProdID, "0");
        // The quantity field starts with qty as given. No input type is set, so any text can be
        // typed.
        final EditText tvQuantity = new EditText(this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(150, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam1.setMargins(10, 0, 0, 0);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setBackground(mContext.getResources().getDrawable(R.drawable.size_btn_shape));
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText(qty);
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        tvQuantity.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        tvQuantity.setTag(ProdID);
        tvQuantity.addTextChangedListener(new TextWatcher() {
            Float pricepro = 0.0f;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // getTag() here returns the ProdID set below. It is set before any user edit, so
                // it is never null when this runs.
                CommonMethods.getInstance().e("", "   Product id in group product" + tvQuantity.getTag().toString());
                if (tvQuantity.getText().toString().trim().length() > 0) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextInfoParent.addView(tvQuantity);
        parent.addView(TextInfoParent);

        LinearLayout PriceInfoParent = new LinearLayout(this);
        // A weight of .2 completes the 1.0 sum declared on the row.
        LinearLayout.LayoutParams parentParamPriceInfo = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, .2f);
        parentParamPriceInfo.setMargins(0, 0, 0, 0);
        PriceInfoParent.setLayoutParams(parentParamPriceInfo);
        PriceInfoParent.setGravity(Gravity.CENTER | Gravity.CENTER_VERTICAL);
        PriceInfoParent.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        LinearLayout.LayoutParams textParam2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(textParam2);
        tv.setPadding(10, 5, 0, 5);
        tv.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + price);
        tv.setSingleLine(true);
        tv.setTextSize(13);
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setTextColor(getResources().getColor(R.color.app_textcolor));
        PriceInfoParent.addView(tv);
        parent.addView(PriceInfoParent);
        mproductdetail_Associated_area.addView(parent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void addSpinerSizeColor(LinearLayout mparentLinearlayout, String labelText, List<Product_ConfigOptions_Model> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(0, 0, 0, 0);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        parent.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        // The label takes weight .5 and the spinner 1.0, giving one third and two thirds of the
        // row.
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, .5f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParam.setMargins(16, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        // Required options get a trailing asterisk, e.g. label "Size" shows "Select Size * ".
        if (isrequired) {
            labelTv.setText("Select " + labelText + " * ");
        } else {
            labelTv.setText("Select " + labelText);
        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout spinnerparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams spinnerparentParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        spinnerparentlayout.setLayoutParams(spinnerparentParam);
        spinnerparentlayout.setGravity(Gravity.LEFT);

        Spinner spinnerObj = new Spinner(mContext);
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        spinnerObj.setLayoutParams(spinnerParam);
        spinnerObj.setGravity(Gravity.LEFT);
        infomodelList.size();
        List<Product_ConfigOptions_Model> childList = new ArrayList<>();
        if (childList.size() > 0)
            childList.clear();
        childList.addAll(infomodelList);
        CommonMethods.getInstance().e("", "Size of child spinner-> " + childList.size());
        // The adapter receives the copied list. Later changes to infomodelList do not change the
        // list object the spinner shows.
        CommonMethods.ProductAttribute_Info_Option spinnerAdapter = new CommonMethods.ProductAttribute_Info_Option(mContext, 0, childList);
        spinnerObj.setAdapter(spinnerAdapter);

        spinnerObj.setOnItemSelectedListener(OnItemSpinnerSC);

        spinnerparentlayout.addView(spinnerObj);


        parent.addView(spinnerparentlayout);

        mparentLinearlayout.addView(parent);
    }

    /**
     * Adds a label, an option spinner and a quantity field for one bundle group. The group's
     * starting price is recorded in priceHmap.
     */
    void addSpinerBundleOptions(LinearLayout mparentLinearlayout, String labelText, List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(0, 16, 0, 0);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);

        // The label is shown as given, without the "Select" prefix used for configurable options.
        // A required group just gets " * ".
        if (isrequired) {
            labelTv.setText(labelText + " * ");
        } else {
            labelTv.setText(labelText);
        }
        labelTv.setPadding(16, 0, 0, 0);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout spinnerparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams spinnerparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spinnerparentParam.setMargins(0, 16, 0, 0);
        spinnerparentlayout.setLayoutParams(spinnerparentParam);
        spinnerparentlayout.setGravity(Gravity.LEFT);
        spinnerparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        Spinner spinnerObj = new Spinner(mContext);
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spinnerObj.setLayoutParams(spinnerParam);


        spinnerObj.setGravity(Gravity.LEFT);

        infomodelList.size();

        List<ProductDetail_BundleOptions> childList = new ArrayList<>();
        if (childList.size() > 0)
            childList.clear();
        childList.addAll(infomodelList);
        // The first option is the spinner's initial selection, so its price is recorded up front
        priceHmap.put(labelText, Float.parseFloat(childList.get(0).getSelection_bundle_price()));

        CommonMethods.getInstance().e("", "Size of child spinner-> " + childList.size());
        CommonMethods.Bundle_Info_Option spinnerAdapter = new CommonMethods.Bundle_Info_Option(mContext, 0, childList);
        spinnerObj.setAdapter(spinnerAdapter);
        spinnerObj.setOnItemSelectedListener(OnItemSpinnerBundle);

        spinnerparentlayout.addView(spinnerObj);


        parent.addView(spinnerparentlayout);
        mparentLinearlayout.addView(parent);


        // The quantity field is added to mparentLinearlayout after the group, not inside parent.
        // It appears below the spinner block as a separate 100px-wide child.
        EditText tvQuantity = new EditText(this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam1.setMargins(10, 16, 0, 0);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setBackground(mContext.getResources().getDrawable(R.drawable.size_btn_shape));
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText("");
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        tvQuantity.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        mparentLinearlayout.addView(tvQuantity);

    }
}
