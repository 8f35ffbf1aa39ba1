/*
 * Shows a swipeable four-page help tour built from drawable images and then opens MainActivity.
 * onCreate inflates the layout and binds the view fields, then getHomeListData sets up the
 * adapter, the circle indicator and the button listeners. Binding has to come first because
 * getHomeListData uses those fields. A page-change listener switches between the skip/next pair
 * and the continue button, and both skip and continue start MainActivity and finish this screen.
 * onDestroy unbinds the views before the superclass runs.
 */
package com.peltebex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.peltebex.app.R;
import com.peltebex.app.adapter.ViewPager_help_ScreenAdapter;

public class Activity_HelpScreen extends AppCompatActivity {

    @Bind(R.id.productImageFull_pager)
    ViewPager viewPager;

    @Bind(R.id.ImageView_continue)
    ImageView ImageView_continue;

    @Bind(R.id.ImageView_Skip)
    ImageView ImageView_Skip;

    @Bind(R.id.ImageView_next)
    ImageView ImageView_next;

    PagerAdapter adapter;
    @Bind(R.id.productImageFull_indicator)
    CirclePageIndicator mIndicator;
    /**
     * Page images in display order; the array's length also decides which page counts as last, so
     * adding an image moves the continue button to the new final page.
     */
    int[] mResources = {
            R.drawable.helpscreen,
            R.drawable.helpscreen1,
            R.drawable.helpscreen2,
            R.drawable.helpscreen3
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpscreen);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it dereferences viewPager, mIndicator and the image
        // views, which are null until bound.
        getHomeListData();
    }

    public void getHomeListData() {
        adapter = new ViewPager_help_ScreenAdapter(Activity_HelpScreen.this, mResources);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mIndicator.setFocusable(false);
        mIndicator.setViewPager(viewPager);
        // Sizes are given in dp and scaled by screen density: at density 2.0 the radius becomes
        // 10px and the stroke 4px.
        final float density = getResources().getDisplayMetrics().density;
        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(Color.LTGRAY);
        mIndicator.setFillColor(getResources().getColor(R.color.productlist_type));
        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);
        // On the last page only "continue" is shown; elsewhere "skip" and "next"
        mIndicator.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int pos) {
                        // Checks the pager's current item rather than pos; with four images the
                        // last index is 3, so only page 3 shows continue.
                        if (viewPager.getCurrentItem() == mResources.length - 1) {
                            ImageView_next.setVisibility(View.GONE);
                            ImageView_Skip.setVisibility(View.GONE);
                            ImageView_continue.setVisibility(View.VISIBLE);
                            mIndicator.setViewPager(viewPager);
                        } else {
                            ImageView_Skip.setVisibility(View.VISIBLE);
                            ImageView_next.setVisibility(View.VISIBLE);
                            ImageView_continue.setVisibility(View.GONE);
                            mIndicator.setViewPager(viewPager);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
        ImageView_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page forward with animation, e.g. from page 1 to page 2; on the last
                // page the next button is hidden.
                viewPager.setCurrentItem(getItem(+1), true);
            }
        });
        ImageView_Skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip does the same as continue, so the tour can be left from any page.
                Intent it = new Intent(Activity_HelpScreen.this, MainActivity.class);
                startActivity(it);
                // Finishing removes the help screen from the back stack, so pressing back in
                // MainActivity does not return to the tour.
                finish();
            }
        });
        ImageView_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_HelpScreen.this, MainActivity.class);
                startActivity(it);
                finish();
            }
        });
    }

    private int getItem(int i) {
        // Offset is relative to the current page, e.g. current 1 with i = +1 gives 2; no range
        // check is done here.
        return viewPager.getCurrentItem() + i;
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the activity is destroyed.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour, which closes the tour without starting MainActivity.
        super.onBackPressed();
    }
}
