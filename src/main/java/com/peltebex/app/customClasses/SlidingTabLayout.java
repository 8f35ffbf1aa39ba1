/*
 * A horizontal scroll view holding a TabStrip, with one equal-weight TextView tab per page of a
 * ViewPager. setViewPager builds the tabs from the pager's adapter, wires each tab's tap to
 * setCurrentItem, and listens for page changes. select then marks the matching tab as selected and
 * bold, and scrolls it toward the centre. TabStrip reads each tab's selected state in onDraw to
 * draw the underline, so select must invalidate the strip after changing that state.
 */
package com.peltebex.app.customClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltebex.app.R;

/**
 * Scrollable strip of tabs, one per page title of a ViewPager. Tapping a tab shows its page; the
 * tab of the shown page is bold and underlined.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip strip;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width when the tabs fit, so the weights spread them
        // evenly.
        setFillViewport(true);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The pager must already have its adapter. Tabs are built from it only here, so a later change
     * in page count shows only after calling this again.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 16 dp in pixels, used as padding on all four sides of each tab.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the current page right away, since the listener only fires on later page changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        // getChildAt gives null for a position with no tab, for example when the adapter has no
        // pages, so no scroll is attempted then.
        View selected = strip.getChildAt(position);
        if (selected != null) {
            // Centres the tab: with the tab's left edge at 300, view width 400 and tab width 100,
            // it scrolls to 300 - 150 = 150.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        // Forces TabStrip.onDraw to run again so the bar moves under the newly selected tab.
        strip.invalidate();
    }

    /** Row of tabs that draws a bar under the selected one. */
    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int barHeight;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout skips its own onDraw by default, so this is needed for the bar to be
            // drawn.
            setWillNotDraw(false);
            paint.setColor(context.getResources().getColor(R.color.colorPrimary));
            barHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (int i = 0; i < getChildCount(); i++) {
                View tab = getChildAt(i);
                if (tab.isSelected()) {
                    // A bar 3 dp tall along the bottom of the strip, spanning the selected tab
                    // from its left edge to its right.
                    canvas.drawRect(tab.getLeft(), getHeight() - barHeight, tab.getRight(), getHeight(), paint);
                }
            }
        }
    }
}
