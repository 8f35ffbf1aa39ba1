/*
 * Shows the help pages, one ImageView per drawable id in images, stretched to fill the page. The
 * page count is the array length, and each created view is added to the container, returned as its
 * page key and removed again in destroyItem.
 */
package com.peltebex.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Help screen pages, one drawable each.
 */
public class ViewPager_help_ScreenAdapter extends PagerAdapter {

    private final Context context;
    private final int[] images;

    public ViewPager_help_ScreenAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The drawable is set directly from resources, with no image loader or placeholder.
        imageView.setImageResource(images[position]);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
