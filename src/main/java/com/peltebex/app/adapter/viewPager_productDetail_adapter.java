/*
 * Shows the product images on the detail screens, each loaded from its URL through the shared
 * ImageLoader with the logo as fallback. A tap on any page starts Activity_FullScreen_Image with
 * the whole list and the tapped index, so the full-screen pager can open at the same image. The
 * page view is its own key, so it is added, compared and removed by identity.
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
import com.peltebex.app.activity.product_description.Activity_FullScreen_Image;
import com.peltebex.app.model.BannerModel;

import java.util.ArrayList;

/**
 * Product image pages of the detail screens; tapping one opens all images full screen at that
 * image.
 */
public class viewPager_productDetail_adapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<BannerModel> imageList;
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.logo).showImageForEmptyUri(R.drawable.logo)
            .showImageOnFail(R.drawable.logo).cacheInMemory(true).cacheOnDisk(true).build();

    public viewPager_productDetail_adapter(Context context, ArrayList<BannerModel> imageList) {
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
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER keeps the image's proportions, whereas the banner slider stretches with
        // FIT_XY.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().displayImage(imageList.get(position).getBannerimageurl(), imageView, options);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Activity_FullScreen_Image.class);
                // The whole list goes to the full-screen screen under "mylist", which needs
                // BannerModel to be Parcelable.
                intent.putParcelableArrayListExtra("mylist", imageList);
                // The index is sent as a string, for example "2" for the third image, so the
                // receiving screen has to parse it.
                intent.putExtra("position", String.valueOf(position));
                context.startActivity(intent);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
