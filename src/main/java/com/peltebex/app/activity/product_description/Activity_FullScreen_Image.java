/*
 * Full-screen image gallery. onCreate reads a list of BannerModel items and a starting index from
 * the launching intent. getHomeListData feeds the list to a pager, styles the circle indicator and
 * drives the next and previous arrows. Arrow taps move one page from pos, while the page-change
 * listener keeps pos and lastPage in step with the selected page and hides an arrow at either end.
 */
package com.peltebex.app.activity.product_description;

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
import com.peltebex.app.adapter.ViewPagerfullImage_Adapter;
import com.peltebex.app.customClasses.CustomViewPager;
import com.peltebex.app.model.BannerModel;

import java.util.List;

public class Activity_FullScreen_Image extends AppCompatActivity {

    @Bind(R.id.productImageFull_pager)
    CustomViewPager viewPager;
    @Bind(R.id.productImageFull_indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.next_btn)
    ImageView next_btn;
    @Bind(R.id.prev_btn)
    ImageView prev_btn;
    /**
     * The items shown by the pager, taken from the "mylist" parcelable extra.
     */
    private List<BannerModel> custombannerList;
    private PagerAdapter adapter;
    /**
     * pos is the page the arrows step from; only onPageSelected changes it, not the arrow taps
     * themselves.
     */
    int pos;
    int lastPage;
    private String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);
        ButterKnife.bind(this);
        // A touch outside the activity's window bounds finishes it.
        setFinishOnTouchOutside(true);
        custombannerList = getIntent().getParcelableArrayListExtra("mylist");
        position = getIntent().getStringExtra("position");
        // The position extra arrives as a string; parseInt throws NumberFormatException if it is
        // absent or not a number.
        pos = Integer.parseInt(position);
        // the pager starts on this page, so page changes are counted from here
        lastPage = pos;
        getHomeListData();

    }

    @SuppressWarnings("deprecation")
    public void getHomeListData() {

        adapter = new ViewPagerfullImage_Adapter(Activity_FullScreen_Image.this, custombannerList);
        viewPager.setAdapter(adapter);
        // The pager opens on the same index as pos, set after the adapter so the pager has pages
        // to move to.
        viewPager.setCurrentItem(Integer.parseInt(position));
        adapter.notifyDataSetChanged();

        mIndicator.setFocusable(false);
        // Attach the page indicator to the ViewPager.
        mIndicator.setViewPager(viewPager);
        // Indicator sizes are given in dp and converted with the screen density. At a density of
        // 2.0, the dot radius is 5 * 2 = 10 px and the stroke width is 4 px.
        final float density = getResources().getDisplayMetrics().density;
        mIndicator.setBackgroundColor(0x00000000);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(0xFFCCCCCC);
        mIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));
        mIndicator.setStrokeColor(0x00000000);
        mIndicator.setStrokeWidth(2 * density);

        // A single image leaves nothing to page to, so both arrows are hidden from the start.
        if (custombannerList.size() == 1) {
            next_btn.setVisibility(View.GONE);
            prev_btn.setVisibility(View.GONE);
        }
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prev_btn.setVisibility(View.VISIBLE);
                // This only moves the pager; pos advances when onPageSelected reports the new
                // page.
                viewPager.setCurrentItem(pos + 1);
            }
        });
        prev_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next_btn.setVisibility(View.VISIBLE);
                // On the first page there is no earlier item to move to, so the tap only reveals
                // the next arrow.
                if (pos != 0) {
                    viewPager.setCurrentItem(pos - 1);
                }
            }
        });
        // The listener is given to the indicator, which is attached to the pager and passes its
        // page events on.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Both arrows are shown first, then the end cases hide one. The single-item check
                // runs last so it overrides them, since with one item position 0 is also the last
                // index.
                next_btn.setVisibility(View.VISIBLE);
                prev_btn.setVisibility(View.VISIBLE);
                if (position == custombannerList.size() - 1) {
                    next_btn.setVisibility(View.GONE);
                    prev_btn.setVisibility(View.VISIBLE);

                } else if (position == 0) {
                    next_btn.setVisibility(View.VISIBLE);
                    prev_btn.setVisibility(View.GONE);
                }
                if (custombannerList.size() == 1) {
                    next_btn.setVisibility(View.GONE);
                    prev_btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // pos moves one step toward the newly selected page. Example: with lastPage 2 and
                // position 3, pos becomes 3 and lastPage becomes 3.
                if (lastPage > position) {
                    pos--;
                } else if (lastPage < position) {
                    pos++;
                }
                lastPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy drops the view references bound in onCreate.
        ButterKnife.unbind(this);
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
