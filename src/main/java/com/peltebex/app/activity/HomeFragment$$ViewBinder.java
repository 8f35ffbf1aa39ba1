/*
 * Copies the views of an inflated home layout into the matching fields of a HomeFragment, and
 * clears them again. bind looks up each of nineteen views by resource id inside source, casts it
 * to the declared type of its field and assigns it. unbind sets the same nineteen fields back to
 * null. HomeFragment calls bind through ButterKnife.bind once its layout is inflated, and unbind
 * through ButterKnife.unbind in onDestroyView, so the fields are non-null only between those two
 * calls.
 */
package com.peltebex.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.peltebex.app.R;

/**
 * It writes HomeFragment's package-private fields directly, so it has to stay in the same package
 * as HomeFragment. The type bound T lets it serve HomeFragment and any subclass.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field when an id is absent from source,
   * so every id below must exist in the layout that is passed in. castView then casts to the
   * field's type, so a layout view whose class no longer matches its field fails here at bind time
   * rather than later in use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.firstcategory, "field 'mFirstCategoryName'");
    target.mFirstCategoryName = finder.castView(view, R.id.firstcategory, "field 'mFirstCategoryName'");
    view = finder.findRequiredView(source, R.id.secondcategory, "field 'mSecondCategoryName'");
    target.mSecondCategoryName = finder.castView(view, R.id.secondcategory, "field 'mSecondCategoryName'");
    view = finder.findRequiredView(source, R.id.thirdcategory, "field 'mThirdCategoryName'");
    target.mThirdCategoryName = finder.castView(view, R.id.thirdcategory, "field 'mThirdCategoryName'");
    view = finder.findRequiredView(source, R.id.TextView_recentItems, "field 'mRecentlyViewedName'");
    target.mRecentlyViewedName = finder.castView(view, R.id.TextView_recentItems, "field 'mRecentlyViewedName'");
    view = finder.findRequiredView(source, R.id.firstcategory_viewmore, "field 'mFirstCategory_ViewMore'");
    target.mFirstCategory_ViewMore = finder.castView(view, R.id.firstcategory_viewmore, "field 'mFirstCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.secondcategory_viewmore, "field 'mSecondCategory_ViewMore'");
    target.mSecondCategory_ViewMore = finder.castView(view, R.id.secondcategory_viewmore, "field 'mSecondCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.thirdcategory_viewmore, "field 'mThirdCategory_ViewMore'");
    target.mThirdCategory_ViewMore = finder.castView(view, R.id.thirdcategory_viewmore, "field 'mThirdCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.parent_firstcategoryitem, "field 'mParent_FirstCategoryItem'");
    target.mParent_FirstCategoryItem = finder.castView(view, R.id.parent_firstcategoryitem, "field 'mParent_FirstCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_secondcategoryitem, "field 'mParent_SecondCategoryItem'");
    target.mParent_SecondCategoryItem = finder.castView(view, R.id.parent_secondcategoryitem, "field 'mParent_SecondCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_thirdcategoryitem, "field 'mParent_ThirdCategoryItem'");
    target.mParent_ThirdCategoryItem = finder.castView(view, R.id.parent_thirdcategoryitem, "field 'mParent_ThirdCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_RecentlyVieweditem, "field 'mParent_RecentlyViewed'");
    target.mParent_RecentlyViewed = finder.castView(view, R.id.parent_RecentlyVieweditem, "field 'mParent_RecentlyViewed'");
    // The pager and its indicator are bound here but used only later, when getHomeListData
    // attaches the indicator to the pager after a load succeeds.
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.category1_parentlayout, "field 'category1_parentlayout'");
    target.category1_parentlayout = finder.castView(view, R.id.category1_parentlayout, "field 'category1_parentlayout'");
    view = finder.findRequiredView(source, R.id.category2_parentlayout, "field 'category2_parentlayout'");
    target.category2_parentlayout = finder.castView(view, R.id.category2_parentlayout, "field 'category2_parentlayout'");
    view = finder.findRequiredView(source, R.id.category3_parentlayout, "field 'category3_parentlayout'");
    target.category3_parentlayout = finder.castView(view, R.id.category3_parentlayout, "field 'category3_parentlayout'");
    view = finder.findRequiredView(source, R.id.recentSection_parentlayout, "field 'mRecentSection_parentlayout'");
    target.mRecentSection_parentlayout = finder.castView(view, R.id.recentSection_parentlayout, "field 'mRecentSection_parentlayout'");
    view = finder.findRequiredView(source, R.id.LinearLayout_SliderParent, "field 'LinearLayout_SliderParent'");
    target.LinearLayout_SliderParent = finder.castView(view, R.id.LinearLayout_SliderParent, "field 'LinearLayout_SliderParent'");
    // This is the container whose visibility the home load toggles, depending on whether the
    // server response carries an image ad.
    view = finder.findRequiredView(source, R.id.FrameLayout_addmob, "field 'FrameLayout_addmob'");
    target.FrameLayout_addmob = finder.castView(view, R.id.FrameLayout_addmob, "field 'FrameLayout_addmob'");
  }

  /**
   * Nulls every field that bind assigned. HomeFragment code that runs after onDestroyView, such as
   * a timer tick or a posted runnable, finds viewPager null here, and those paths check for that
   * before touching the pager.
   */
  @Override public void unbind(T target) {
    target.mFirstCategoryName = null;
    target.mSecondCategoryName = null;
    target.mThirdCategoryName = null;
    target.mRecentlyViewedName = null;
    target.mFirstCategory_ViewMore = null;
    target.mSecondCategory_ViewMore = null;
    target.mThirdCategory_ViewMore = null;
    target.mParent_FirstCategoryItem = null;
    target.mParent_SecondCategoryItem = null;
    target.mParent_ThirdCategoryItem = null;
    target.mParent_RecentlyViewed = null;
    target.viewPager = null;
    target.mIndicator = null;
    target.category1_parentlayout = null;
    target.category2_parentlayout = null;
    target.category3_parentlayout = null;
    target.mRecentSection_parentlayout = null;
    target.LinearLayout_SliderParent = null;
    target.FrameLayout_addmob = null;
  }
}
