/*
 * Butter Knife view binder for Activity_FullScreen_Image. bind finds the pager, the page indicator
 * and the next and previous arrow views by id, casts each to its field's type and stores it on the
 * target; unbind nulls those four fields.
 */
package com.peltebex.app.activity.product_description;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.CustomViewPager;

public class Activity_FullScreen_Image$$ViewBinder<T extends Activity_FullScreen_Image>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so bind throws with the quoted field name if the source lacks
        // one of these ids.
        view = finder.findRequiredView(source, R.id.productImageFull_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.productImageFull_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.productImageFull_indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.productImageFull_indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn'");
        target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
        view = finder.findRequiredView(source, R.id.prev_btn, "field 'prev_btn'");
        target.prev_btn = finder.castView(view, R.id.prev_btn, "field 'prev_btn'");
    }

    /**
     * Clears exactly the fields that bind set; no listeners were attached by this binder.
     */
    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.mIndicator = null;
        target.next_btn = null;
        target.prev_btn = null;
    }
}
