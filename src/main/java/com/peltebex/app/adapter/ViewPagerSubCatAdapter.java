/*
 * Supplies the pages of the banner slider, one full-size image per BannerModel. instantiateItem
 * loads each image through the shared ImageLoader and, for banners that have a link, attaches a
 * tap handler. openLink turns the banner's link type and value into an Intent, with detailScreen
 * choosing the product screen class. Each page's ImageView is both added to the container and
 * returned as its key, so isViewFromObject and destroyItem work on the view itself.
 */
package com.peltebex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peltebex.app.R;
import com.peltebex.app.activity.Activity_Webview;
import com.peltebex.app.activity.product_description.ActivityProductDetail_Grouped;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Configurable;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual;
import com.peltebex.app.activity.product_list.Activity_ProductList;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.utils.CommonMethods;

import java.util.ArrayList;

/**
 * Banner slider pages. A banner with a link opens what it links to, routed like the
 * notification items of Offers_Adapter: "category" the product list, "product" ("id#type") the
 * detail screen of that type, "custom" a URL and "page" HTML content in Activity_Webview.
 */
public class ViewPagerSubCatAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<BannerModel> bannerList;
    /**
     * The logo stands in while loading, for an empty URL and on failure. Memory and disk caching
     * let pages that are rebuilt while swiping reuse the downloaded image.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.logo).showImageForEmptyUri(R.drawable.logo)
            .showImageOnFail(R.drawable.logo).cacheInMemory(true).cacheOnDisk(true).build();

    public ViewPagerSubCatAdapter(Context context, ArrayList<BannerModel> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BannerModel banner = bannerList.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().displayImage(banner.getBannerimageurl(), imageView, options);
        // Banners without a link get no listener, so tapping them does nothing.
        if (banner.isHaslink()) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLink(banner.getLinktype(), banner.getLinkval());
                }
            });
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void openLink(String linkType, String linkVal) {
        // Logs the link at error level with an empty tag.
        CommonMethods.getInstance().e("", "banner link " + linkType + " " + linkVal);
        Intent intent = null;
        if ("category".equalsIgnoreCase(linkType)) {
            intent = new Intent(context, Activity_ProductList.class);
            intent.putExtra(context.getResources().getString(R.string.category_id), linkVal);
            // The product list is titled with the fixed text "Products", not with the category's
            // own name.
            intent.putExtra(context.getResources().getString(R.string.category_name), "Products");
        } else if ("product".equalsIgnoreCase(linkType)) {
            // A linkVal of "42#simple" gives id "42" and type "simple". With no "#", the type is
            // "", detailScreen returns null, and the tap opens nothing.
            String productId = CommonMethods.getInstance().getMeNthParamInString(linkVal, "#", 1);
            String productType = CommonMethods.getInstance().getMeNthParamInString(linkVal, "#", 2);
            Class<?> screen = detailScreen(productType);
            if (screen != null) {
                intent = new Intent(context, screen);
                intent.putExtra(context.getResources().getString(R.string.category_id), productId);
                intent.putExtra(context.getResources().getString(R.string.product_type), productType);
            }
        } else if ("custom".equalsIgnoreCase(linkType) || "page".equalsIgnoreCase(linkType)) {
            intent = new Intent(context, Activity_Webview.class);
            intent.putExtra(context.getResources().getString(R.string.webviewUrl), linkVal);
            // Both link types open the web screen with linkVal under webviewUrl, and loaddata
            // tells them apart: "1" for "page", "0" for "custom".
            intent.putExtra(context.getResources().getString(R.string.loaddata), "page".equalsIgnoreCase(linkType) ? "1" : "0");
        }
        // An unknown link type or product type leaves the intent null, so the tap is ignored.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Matching ignores case, and any type not listed, including "", gives null.
     */
    private static Class<?> detailScreen(String productType) {
        if (productType.equalsIgnoreCase("simple")) return Activity_ProductDetail_simple.class;
        if (productType.equalsIgnoreCase("grouped")) return ActivityProductDetail_Grouped.class;
        if (productType.equalsIgnoreCase("configurable")) return Activity_ProductDetail_Configurable.class;
        if (productType.equalsIgnoreCase("bundle")) return Activity_ProductDetail_Bundle.class;
        if (productType.equalsIgnoreCase("downloadable")) return Activity_ProductDetail_Download.class;
        if (productType.equalsIgnoreCase("virtual")) return Activity_ProductDetail_virtual.class;
        return null;
    }
}
