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
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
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
import com.google.android.gms.common.api.GoogleApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peltebex.app.API.productDetailApi.ProductDetail_BundleOptions;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_ProductDetail_Bundle  extends AppCompatActivity
        implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {


    public void insertProduct(final Context ctx, LinearLayout mLinearlayout, String img, String title, String relatedprice, String price, final String mTagId, View view) {

        LinearLayout parent = new LinearLayout(ctx);

        int OUTER_LAYOUT_WIDTH = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int mproduct_image_Ht = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);

        // The resource sizes are shrunk to two thirds so several cards fit side by side. For
        // example, a 300px width becomes 200px, and the (int) cast drops any fraction.
        OUTER_LAYOUT_WIDTH = (int) (OUTER_LAYOUT_WIDTH / 1.5);
        mproduct_image_Ht = (int) (mproduct_image_Ht / 1.5);

        // The image options are built on the first call and reused for every later card added by
        // this activity.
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

        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(OUTER_LAYOUT_WIDTH, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));
        parent.setOrientation(LinearLayout.VERTICAL);
        // The tag and mTagId hold the same id. The click handler reads mTagId directly.
        parent.setTag(mTagId);
        parent.setOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View v) {
                v.getTag().toString().trim();
                Intent intent = new Intent(ctx, Activity_ProductDetail_Bundle.class);
                int currentapiVersion = Build.VERSION.SDK_INT;
                CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    // The id is passed under the category_id extra key and opens another instance
                    // of this same activity. Both branches of the version check do the same thing.
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                } else {
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                }
            }


        });
        ImageView iv = new ImageView(ctx);
        // The height is split by weight among image 0.6, title 0.2, struck price 0.1 and price
        // 0.1. The height is 0 so that the weights decide it.
        LinearLayout.LayoutParams paramIV = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.6f);
        iv.setMaxHeight(mproduct_image_Ht);
        iv.setPadding(0, 7, 0, 0);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(paramIV);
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
        LinearLayout.LayoutParams paramTV = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.2f);
        tv.setPadding(5, 10, 5, 3);
        tv.setText(title);
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setLayoutParams(paramTV);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.mainscreen_text_color));
        parent.addView(tv);

        final TextView actualpriceTv = new TextView(ctx);
        LinearLayout.LayoutParams paramactualpriceTv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
        actualpriceTv.setPadding(0, 0, 0, 0);
        // The struck-through text is set from relatedprice before commas are removed, so it shows
        // the value as formatted.
        actualpriceTv.setText("" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + relatedprice);

        actualpriceTv.setSingleLine(true);
        actualpriceTv.setTextSize(12);
        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(paramactualpriceTv);
        actualpriceTv.setGravity(Gravity.CENTER);
        // OR-ing the flag keeps the paint flags already set and adds the strike-through.
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        parent.addView(actualpriceTv);
        // Thousands separators are removed so parseFloat accepts the value. For example,
        // "1,299.00" becomes 1299.0. Anything else that is not numeric makes parseFloat throw
        // NumberFormatException out of this method, and the card is then never added.
        if (relatedprice.contains(",")) {
            relatedprice = relatedprice.replace(",", "");
        }
        if (price.contains(",")) {
            price = price.replace(",", "");
        }

        Float firstprice = Float.parseFloat(relatedprice);
        Float secprice = Float.valueOf(Float.parseFloat(price));
        // The old price is shown struck through only when the current price is strictly lower.
        // Equal or higher prices hide it completely with GONE.
        if (secprice < firstprice) {

            actualpriceTv.setVisibility(View.VISIBLE);
        } else {
            actualpriceTv.setVisibility(View.GONE);
        }

        TextView priceTv = new TextView(ctx);
        LinearLayout.LayoutParams paramTV1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
        paramTV1.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        priceTv.setText("" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + price);

        priceTv.setSingleLine(true);
        priceTv.setTextSize(14);
        priceTv.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setLayoutParams(paramTV1);
        priceTv.setGravity(Gravity.CENTER);
        parent.addView(priceTv);
        // The card is attached to the caller's row only after all its children are built.
        mLinearlayout.addView(parent);
    }

    DisplayImageOptions options;


    Context mContext;

    /**
     * Bundle option prices
     */
    private Float bunlde_SpinnerPrice = 0.00f;
    private Float bunlde_radioPrice = 0.00f;
    private Float bunlde_checkPrice = 0.00f;
    private Float bunlde_MultiPrice = 0.00f;
    private Float bunlde_spinnerQuantityPrice = 0.00f;
    private Float bunlde_radioQuantityprice = 0.00f;
    private String spinnerValueString = "";


    /**
     * Simple option Price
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
    private HashMap<String, String> priceHeap = new HashMap<String, String>();


    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;


    /**
     * Add Spinner bundle options and a quantity input in parent layout
     */
    void addSpinerBundleOptions(LinearLayout mparentLinearlayout, String labelText, List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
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


        LinearLayout spinnerparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams spinnerparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spinnerparentParam.setMargins(0, 16, 0, 16);
        spinnerparentlayout.setLayoutParams(spinnerparentParam);
        spinnerparentlayout.setGravity(Gravity.LEFT);
        spinnerparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_greycolor));
        Spinner spinnerObj = new Spinner(mContext);
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        spinnerObj.setLayoutParams(spinnerParam);
        spinnerObj.setGravity(Gravity.LEFT);


        infomodelList.size();
        // The list is a fresh copy of the caller's list, so the adapter never holds the caller's
        // list itself. The list is new, so the clear check never finds items.
        List<ProductDetail_BundleOptions> childList = new ArrayList<ProductDetail_BundleOptions>();

        if (childList.size() > 0) {
            childList.clear();
        }
        childList.addAll(infomodelList);


        CommonMethods.getInstance().e("", "Size of child spinner-> " + childList.size());
        CommonMethods.Bundle_Info_Option spinnerAdapter = new CommonMethods.Bundle_Info_Option(mContext, 0, childList);

        spinnerObj.setAdapter(spinnerAdapter);
        // Selecting an item is handled by OnItemSpinnerBundle. That handler is expected to set
        // bunlde_SpinnerPrice and spinnerValueString, which the quantity watcher reads.
        spinnerObj.setOnItemSelectedListener(OnItemSpinnerBundle);


        spinnerparentlayout.addView(spinnerObj);
        parent.addView(spinnerparentlayout);
        // The option block is added before the quantity row, so the quantity row appears below the
        // spinner in mparentLinearlayout.
        mparentLinearlayout.addView(parent);


        LinearLayout Quantityparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams quantityparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        Quantityparentlayout.setLayoutParams(quantityparentParam);
        Quantityparentlayout.setGravity(Gravity.CENTER);
        Quantityparentlayout.setOrientation(LinearLayout.HORIZONTAL);
        // The tag lets this quantity row be found later by tag lookup on the parent layout.
        Quantityparentlayout.setTag("spinnerQuantity");

        TextView labelQuntityTv = new TextView(mContext);
        LinearLayout.LayoutParams quantityParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelQuntityTv.setLayoutParams(quantityParam);
        labelQuntityTv.setGravity(Gravity.CENTER);
        labelQuntityTv.setPadding(15, 15, 15, 15);
        labelQuntityTv.setText("Qty ");


        Quantityparentlayout.addView(labelQuntityTv);
        final EditText tvQuantity = new EditText(this);

        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam1.setMargins(0, 0, 0, 0);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setBackground(mContext.getResources().getDrawable(R.drawable.size_btn_shape));
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText("");
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        // Two characters limit the quantity to at most 99.
        int maxLength = 2;
        tvQuantity.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)});
        tvQuantity.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        tvQuantity.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field or exactly "0" skips the price update. Input such as "00" passes
                // this check and is parsed as a quantity of 0.
                if (!tvQuantity.getText().toString().equalsIgnoreCase("0") && tvQuantity.getText().toString().trim().length() > 0) {
                    bunlde_spinnerQuantityPrice = bunlde_SpinnerPrice;
                    // The unit price of the selected spinner item is multiplied by the typed
                    // quantity. For example, a price of 50.0 with a quantity of 3 gives 150.0.
                    bunlde_spinnerQuantityPrice = bunlde_spinnerQuantityPrice * Float.parseFloat(tvQuantity.getText().toString());
                    // This is the base price stored under "finalprice". It is unboxed in the sum
                    // below, so the key must be present before a quantity is typed.
                    Float previousprice = priceHmap.get("finalprice");

                    Float finalPrice = 0.0f;
                    // The radio part uses its quantity-adjusted price only when that price is
                    // greater than the single radio price. Otherwise the unit radio price is
                    // added.
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + bunlde_MultiPrice + previousprice
                                + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                                + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                    } else {
                        finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + bunlde_MultiPrice + previousprice
                                + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                                + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                    }


                    // The total is shown as raw float text after the currency symbol, with no
                    // rounding. For example, "₹ 150.0".
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                    // No option entry is recorded until a spinner item has filled
                    // spinnerValueString.
                    if (!spinnerValueString.equalsIgnoreCase("")) {
                        try {
                            // Segments 1 and 2 of the "/"-separated selection string are taken as
                            // the option id and the selection id.
                            String optionId = CommonMethods.getInstance().getMeNthParamInString(spinnerValueString, "/", 1);
                            String SelectionId = CommonMethods.getInstance().getMeNthParamInString(spinnerValueString, "/", 2);
                            // Each option id keeps a single entry of the form
                            // "selectionId/quantity/". For example, selection 7 with quantity 3
                            // stores "7/3/". A later edit replaces the entry.
                            priceHeap.put(optionId, SelectionId + "/" + tvQuantity.getText().toString() + "/");
                            CommonMethods.getInstance().e("key >>" + optionId, " value  >" + SelectionId + "/" + tvQuantity.getText().toString());
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }

                    }


                } else {
                    // Only the stored quantity price is reset here. The total text keeps its last
                    // value until the next valid quantity is entered.
                    bunlde_spinnerQuantityPrice = 0.00f;

                }


            }

            public void afterTextChanged(Editable s) {
            }
        });

        Quantityparentlayout.addView(tvQuantity);

        mparentLinearlayout.addView(Quantityparentlayout);


    }


}
