package com.peltebex.app.customClasses;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * {@link android.support.v4.view.ViewPager} that only swipes while {@link TouchImageView#b} allows it
 */
public class CustomViewPager extends ViewPager {

    /**
     * Only written by the constructor, setPagingEnabled and the last intercept result; touch
     * handling never consults it, so paging is gated by TouchImageView.b alone.
     */
    private boolean enabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
    }

    /*ToDo set touch of imageview false when in zooming & pinch mode*/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (TouchImageView.b) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (TouchImageView.b) {
            // Exceptions from the superclass intercept are swallowed, leaving enabled at its
            // previous value as the result.
            try {
                enabled = super.onInterceptTouchEvent(event);
            } catch (Exception e) {
            }
            return enabled;
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
