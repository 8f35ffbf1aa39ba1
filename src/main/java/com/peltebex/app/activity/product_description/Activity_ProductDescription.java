/*
 * Shows a product screen with a toolbar, an image pager with dot indicator and share, add-to-cart
 * and buy-now buttons. onCreate inflates the layout, optionally sets an explode enter transition,
 * binds views, then fills the pager and styles the indicator before setting up the toolbar and
 * click listeners. The pager's list is a static field shared with every instance of this activity
 * and is emptied on each creation. Each button click shows a snackbar, and onDestroy releases the
 * bound views.
 */
package com.peltebex.app.activity.product_description;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.viewpagerindicator.CirclePageIndicator;
import com.peltebex.app.R;
import com.peltebex.app.adapter.ViewPagerSubCatAdapter;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.Constants;

import java.util.ArrayList;

/**
 * Description Activity of the Product
 **/

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Activity_ProductDescription extends AppCompatActivity implements View.OnClickListener {

    public static String ItemInfo_Transition = "iteminfo";
    /**
     * Static, so it outlives each activity instance and is shared between them; getHomeListData
     * empties it before handing it to the pager adapter.
     */
    public static ArrayList<BannerModel> custombannerList = new ArrayList<>();

    @Bind(R.id.product_description_toolbar)
    Toolbar toolbar;
    @Bind(R.id.pager)
    ViewPager viewPager;
    @Bind(R.id.indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.share)
    LinearLayout mShare;
    @Bind(R.id.addtocart)
    LinearLayout mAddToCart;
    @Bind(R.id.buynow)
    LinearLayout mBuyNow;

    private PagerAdapter adapter;
    /**
     * Built lazily in onStart and kept for the activity's lifetime.
     */
    private DisplayImageOptions options;

    @Override
    protected void onStart() {
        super.onStart();
        // The null check builds the options only on the first onStart; later onStart calls after
        // onStop reuse the same instance.
        if (options == null) {
            // The logo drawable stands in while loading, for an empty URI and on failure; RGB_565
            // uses 2 bytes per pixel, and images fade in over 1000 ms.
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_iteminfo);
        // Explode and setEnterTransition need API 21, so older devices skip the transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Setting Enter Transition
            setupWindowAnimations();
        }
        // Must run before getHomeListData and initView, which dereference viewPager, mIndicator,
        // toolbar and the button fields.
        ButterKnife.bind(this);
        getHomeListData();
        initView();
    }

    void initView() {

        setSupportActionBar(toolbar);
        // setSupportActionBar just installed the toolbar, so getSupportActionBar returns it rather
        // than null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        // The collapsing toolbar always shows this fixed title.
        collapsingToolbarLayout.setTitle("Nexus 6");

        mShare.setOnClickListener(this);
        mAddToCart.setOnClickListener(this);
        mBuyNow.setOnClickListener(this);
    }

    public void getHomeListData() {

        // Guards against the static list having been set to null elsewhere.
        if (custombannerList == null) {
            custombannerList = new ArrayList<>();
        }
        // Clearing removes entries left by a previous instance of this activity, since the list is
        // static.
        if (custombannerList.size() > 0) {
            custombannerList.clear();
        }

        for (int k = 0; k < 6; k++) {
        }

        adapter = new ViewPagerSubCatAdapter(Activity_ProductDescription.this, custombannerList);
        viewPager.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        mIndicator.setFocusable(false);
        // CirclePageIndicator reads the pager's adapter when attached, so this must follow
        // viewPager.setAdapter.
        mIndicator.setViewPager(viewPager);

        // Converts dp to pixels: with density 2.0, a 5 dp radius becomes 10 px and a 2 dp stroke
        // becomes 4 px.
        final float density = getResources().getDisplayMetrics().density;

        // Alpha 00 makes the background and stroke fully transparent, leaving only grey unselected
        // dots and a white selected dot.
        mIndicator.setBackgroundColor(0x00000000);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(0xFFCCCCCC);
        mIndicator.setFillColor(0xFFFFFFFF);
        mIndicator.setStrokeColor(0x00000000);
        mIndicator.setStrokeWidth(2 * density);
    }

    @Override
    protected void onDestroy() {
        // Nulls the bound fields before the activity is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the bound fields, so only these three views trigger a
        // message; any other view does nothing.
        if (v == mShare) {
            CommonMethods.getInstance().displaySnackBar(Activity_ProductDescription.this, "Share Button clicked", v);
        } else if (v == mAddToCart) {
            CommonMethods.getInstance().displaySnackBar(Activity_ProductDescription.this, "Product has been added to cart", v);
        } else if (v == mBuyNow){
            CommonMethods.getInstance().displaySnackBar(Activity_ProductDescription.this, "Buy Now Button clicked", v);
        }
    }

    /* Setup Window Animations.
        */
    private void setupWindowAnimations() {
        // The duration comes from Constants.DefaultAnimationTime, shared with other animated
        // screens.
        Explode explode = new Explode();
        explode.setDuration(Constants.DefaultAnimationTime);
        getWindow().setEnterTransition(explode);

    }
}
