/*
 * Connects Activity_downloadables to its layout. bind looks up five views by resource id, stores
 * them in the activity's fields and sends clicks on the view-more text to viewMore. unbind clears
 * the same five fields. ButterKnife.bind runs bind after setContentView, and ButterKnife.unbind
 * runs unbind from onDestroy.
 */
package com.peltebex.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltebex.app.R;

/*
 * Binds the views and the view-more click of Activity_downloadables.
 */

public class Activity_downloadables$$ViewBinder<T extends Activity_downloadables>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

      // findRequiredView fails with the quoted description when the id is not in the layout, and
      // castView converts the found view to the field's type.
      View view_LL_Dowloadables_parent = (View) finder.findRequiredView(source, R.id.LinearLayout_Dowloadables_parent, "field 'LinearLayout_Dowloadables_parent'");
       target.LinearLayout_Dowloadables_parent = finder.castView(view_LL_Dowloadables_parent, R.id.LinearLayout_Dowloadables_parent, "field 'LinearLayout_Dowloadables_parent'");

        View view_parent = (View) finder.findRequiredView(source, R.id.LinearLayout_parent, "field 'mParent'");
         target.mParent = finder.castView(view_parent, R.id.LinearLayout_parent, "field 'mParent'");
        View view_more = (View) finder.findRequiredView(source, R.id.LinearLayout_ViewMore, "field 'mLinearLayout_ViewMore'");
        target.mLinearLayout_ViewMore = finder.castView(view_more, R.id.LinearLayout_ViewMore, "field 'mLinearLayout_ViewMore'");
        View view_txt_more = (View) finder.findRequiredView(source, R.id.txt_viewmore, "field 'txt_viewmore' and method 'viewMore'");
        target.txt_viewmore = finder.castView(view_txt_more, R.id.txt_viewmore, "field 'txt_viewmore'");
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap reaches viewMore once.
        view_txt_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
              target.viewMore();
            }

        });

        View view_TextView_noOrder_toView = (View) finder.findRequiredView(source, R.id.TextView_noOrder_toView, "field 'mTextView_noOrder_toView'");
        target.mTextView_noOrder_toView = finder.castView(view_TextView_noOrder_toView, R.id.TextView_noOrder_toView, "field 'mTextView_noOrder_toView'");
    }

    /**
     * Nulls exactly the five fields that bind assigned. The click listener stays attached to the
     * view itself.
     */
    @Override
    public void unbind(T target) {
        target.LinearLayout_Dowloadables_parent = null;
        target.mParent = null;
        target.mLinearLayout_ViewMore = null;
        target.txt_viewmore = null;
        target.mTextView_noOrder_toView = null;
    }
}
