package com.peltebex.app.activity.app_info;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.peltebex.app.API.staticPagesApi.StaticPagesResponse;

/**
 * One fragment per static page; pages are destroyed and rebuilt as the user swipes.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapter is created
    private int NumbOfTabs; // Store the number of tabs, this will also be passed when the ViewPagerAdapter is created
    private StaticPagesResponse mStaticPagesResponse;
    // Build a Constructor and assign the passed Values to appropriate values in the class
    public ViewPagerAdapter(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabsumb,StaticPagesResponse mStaticPagesResponse) {
        super(fm);
        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabsumb;
        this.mStaticPagesResponse=mStaticPagesResponse;
    }
    // This method return the fragment for the every position in the View Pager
    @Override
    public Fragment getItem(int position) {
        // Both branches build the same fragment type from the page at this position; position must
        // be below the response size.
        if (position == 0) // if the position is 0 we are returning the First tab
        { AppInfo_Tab1 itemInfo = new AppInfo_Tab1();
            itemInfo.getPageContent(mStaticPagesResponse.getResponse().get(position).getContent());
            return   itemInfo;
        } else // otherwise we are returning the tab for that position
        { AppInfo_Tab1 itemInfo = new AppInfo_Tab1();
            itemInfo.getPageContent(mStaticPagesResponse.getResponse().get(position).getContent());
            return   itemInfo;
        }
    }
    // This method return the titles for the Tabs in the Tab Strip
    @Override
    public CharSequence getPageTitle(int position) {
        return Titles[position];
    }
    // This method return the Number of tabs for the tabs Strip
    @Override
    public int getCount() {
        // Must not exceed the response list size or getItem throws.
        return NumbOfTabs;
    }
}
