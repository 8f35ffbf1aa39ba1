/*
 * Shows product images full screen, one TouchImageView per BannerModel, with the image loaded from
 * its URL through the shared ImageLoader. The page view is added to the container and returned as
 * its key, which is why isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.peltebex.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.TouchImageView;
import com.peltebex.app.model.BannerModel;

import java.util.List;

/**
 * Full-screen, zoomable product image pages.
 */
public class ViewPagerfullImage_Adapter extends PagerAdapter {

    private final Context context;
    private final List<BannerModel> imageList;
    /**
     * The logo is shown while loading, for an empty URL and on failure. Memory and disk caching
     * let a page that is rebuilt while swiping reuse the image.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.logo).showImageForEmptyUri(R.drawable.logo)
            .showImageOnFail(R.drawable.logo).cacheInMemory(true).cacheOnDisk(true).build();

    public ViewPagerfullImage_Adapter(Context context, List<BannerModel> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchImageView imageView = new TouchImageView(context);
        // No scale type is set here, unlike the other image pagers.
        ImageLoader.getInstance().displayImage(imageList.get(position).getBannerimageurl(), imageView, options);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
