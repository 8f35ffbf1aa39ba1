/*
 * Shows a product's details in a fragment with a swipeable banner pager and a row of page dots
 * under it. onCreate empties the static banner list shared by every instance. onCreateView
 * inflates the layout, binds the annotated views with ButterKnife, then builds the pager adapter
 * over that same list. onDestroyView unbinds the views.
 */
package com.peltebex.app.activity.product_description;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.viewpagerindicator.CirclePageIndicator;
import com.peltebex.app.R;
import com.peltebex.app.adapter.ViewPagerSubCatAdapter;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.utils.CommonMethods;

import java.util.ArrayList;

public class ItemInfo extends Fragment {

    PagerAdapter adapter;

    View rootView = null;
    DisplayImageOptions options;

    @Bind(R.id.pager)
    ViewPager viewPager;

    @Bind(R.id.indicator)
    CirclePageIndicator mIndicator;


    /**
     * Static, so one list is shared by every ItemInfo instance and any other code that touches it,
     * and its contents outlive any one fragment.
     */
    public  static ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();


    public static ItemInfo newInstance() {

        CommonMethods.getInstance().e("","itemInfo newinstance has been called");

        ItemInfo iteminfo = new ItemInfo();
        if (iteminfo == null) {
            CommonMethods.getInstance().e("","itemInfo newinstance is null");
        }
        CommonMethods.getInstance().e("","itemInfo newinstance initialized");
        return iteminfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds image options once per instance: the logo stands in while loading, on failure and
        // for an empty URI, and images are disk-cached, scaled exactly, decoded as RGB_565 and
        // faded in over 1000 ms.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo).resetViewBeforeLoading(true)
                    .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000)).build();
        }

        if (custombannerList != null) {
            // Clearing the shared list drops entries left by an earlier instance before the pager
            // is built from it.
            if (custombannerList.size() > 0) {
                custombannerList.clear();
            }

            for (int i = 0; i < 6; i++) {
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_iteminfo, container, false);
        // Must run before getHomeListData, because viewPager and mIndicator stay null until
        // ButterKnife binds them.
        ButterKnife.bind(this, rootView);
        getHomeListData();

        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle("Nexus 6");

        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Unbinding before super clears the bound view fields, so the fragment keeps no references
        // to the destroyed view hierarchy.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }


    @Bind(R.id.offers_content)
    LinearLayout mOffersContent;
    Boolean IsOfferExpand =false;

    @OnClick(R.id.offers_content)
    public  void  offers_contentClick()
    {
    }


    /**
     * Puts an adapter over the shared banner list on the pager and ties the indicator to it, so
     * this method depends on the views already being bound.
     */
    public void getHomeListData() {

        adapter = new ViewPagerSubCatAdapter(getActivity(), custombannerList);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        mIndicator.setFocusable(false);
        // The indicator reads the pager's adapter, so setAdapter must come first.
        mIndicator.setViewPager(viewPager);

        // Turns dp into pixels. At density 2.0, a radius of 5 becomes 10 px and a stroke of 2
        // becomes 4 px.
        final float density = getResources().getDisplayMetrics().density;
        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(Color.LTGRAY);
        mIndicator.setFillColor(Color.WHITE);
        // With a transparent stroke colour, the stroke set below draws no visible outline around
        // the dots.
        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);


    }


}
