/*
 * Runs the navigation drawer: an ExpandableListView of categories read from the static
 * listDataHeader and listHashMap in Activity_Splashscreen. A click on a leaf group or on a child
 * opens Activity_ProductList for that category, tells the host's FragmentDrawerListener and closes
 * the drawer. The host must call setDrawerListener and setUp before any item is clicked, because
 * the click handlers use drawerListener, mDrawerLayout and containerView without null checks.
 * parseSlidermenuCategories attaches the adapter once both static collections exist. onResume
 * tries this at once and then polls every second while the progress bar is visible, and onPause
 * stops the polling.
 */
package com.peltebex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peltebex.app.R;
import com.peltebex.app.activity.product_list.Activity_ProductList;
import com.peltebex.app.adapter.ExpandableListAdapter;
import com.peltebex.app.utils.CommonMethods;

public class FragmentDrawer extends Fragment {
    private static String TAG = FragmentDrawer.class.getSimpleName();
    View rootView = null;

    /**
     * parseSlidermenuCategories builds this only while it is null, so later calls keep the same
     * adapter instead of rebuilding it.
     */
    public ExpandableListAdapter listAdapter;
    private static String[] titles = null;
    private static int[] icons = null;
    private static String[] icons_hover = null;

    private FragmentDrawerListener drawerListener;

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private View containerView;
    /**
     * onPause clears every pending callback on the current instance, which ends the poll started
     * in onResume.
     */
    Handler handler = new Handler();
    ExpandableListView expListView;
    Runnable runnableCode;
    /**
     * FragmentDrawer$$ViewBinder fills this during ButterKnife.bind in onCreateView, and
     * ButterKnife.unbind in onDestroyView sets it back to null, so the null checks elsewhere cover
     * the time with no view. Its visibility also works as the poll's stop flag:
     * parseSlidermenuCategories hides it, and the runnable posted in onResume then stops
     * rescheduling itself.
     */
    @Bind(R.id.progress_navdrawer)
    ProgressBar mProgressBar;

    public FragmentDrawer() {

    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethods.getInstance().el("", " ONCREATE  ");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // Must come after the inflate, since the binder looks up progress_navdrawer inside layout.
        ButterKnife.bind(this, layout);
        rootView = layout;
        expListView = (ExpandableListView) layout.findViewById(R.id.drawerList);
        // The screen width in pixels, used below to place the group indicator near the right edge.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;


        expListView = (ExpandableListView) layout.findViewById(R.id.drawerList);

        // Places the expand indicator between 50 dp and 10 dp from the right edge. For example,
        // with density 2.0 and a width of 1080 px the bounds are 1080 - 100 = 980 and 1080 - 20 =
        // 1060.
        expListView.setIndicatorBounds(width - GetPixelFromDips(50), width - GetPixelFromDips(10));
        CommonMethods.getInstance().el("", " ONCREATE VIEW ");

        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group that is not a parent has no children and acts as a category link itself.
                // A group named Home, in any letter case, opens no screen but still notifies the
                // listener and closes the drawer.
                if (!Activity_Splashscreen.listDataHeader.get(groupPosition).getIsParent()) {
                    String cat_name = Activity_Splashscreen.listDataHeader.get(groupPosition).getName();
                    CommonMethods.getInstance().e("category name", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + cat_name);
                    if (!cat_name.equalsIgnoreCase("Home")) {
                        String cat_id = Activity_Splashscreen.listDataHeader.get(groupPosition).getCategory_id();
                        Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), cat_id);
                        intent.putExtra(getActivity().getResources().getString(R.string.category_name), cat_name);
                        startActivity(intent);
                    }
                    drawerListener.onDrawerItemSelected(v, groupPosition);
                    mDrawerLayout.closeDrawer(containerView);
                }


                // For a parent group the isExPandable flag is flipped and the adapter is told to
                // redraw from the updated header list.
                if (Activity_Splashscreen.listDataHeader.get(groupPosition).getIsParent()) {
                    if (!Activity_Splashscreen.listDataHeader.get(groupPosition).getIsExPandable()) {
                        Activity_Splashscreen.listDataHeader.get(groupPosition).setIsExPandable(true);
                    } else {
                        Activity_Splashscreen.listDataHeader.get(groupPosition).setIsExPandable(false);
                    }

                    if (listAdapter == null) {
                        listAdapter = new ExpandableListAdapter();
                    }

                    listAdapter.notifyDataSetChanged();
                }
                // Returning false leaves the click unconsumed, so ExpandableListView still
                // performs its default expand or collapse for the group.
                return false;

            }
        });

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });


        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }

        });


        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Children are looked up in listHashMap by the group's name, so every group name
                // must be a key there and childPosition must lie within that key's list.
                String cat_id = Activity_Splashscreen.listHashMap.get(Activity_Splashscreen.listDataHeader.get(groupPosition).getName()).get(childPosition).getChild_category_id();
                String cat_name = Activity_Splashscreen.listHashMap.get(Activity_Splashscreen.listDataHeader.get(groupPosition).getName()).get(childPosition).getChild_name();

                Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                intent.putExtra(getActivity().getResources().getString(R.string.category_id), cat_id);
                intent.putExtra(getActivity().getResources().getString(R.string.category_name), cat_name);
                startActivity(intent);

                // The listener receives the group position, as it does for a group click; the
                // child position is not passed on.
                drawerListener.onDrawerItemSelected(v, groupPosition);
                mDrawerLayout.closeDrawer(containerView);
                return false;
            }
        });

        return layout;
    }


    /**
     * Connects the fragment to the host's DrawerLayout. fragmentId is looked up in the activity to
     * find the drawer's container view, which the click handlers later pass to closeDrawer.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // Opening or closing the drawer invalidates the activity's options menu, so the menu is
        // rebuilt for the new drawer state.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };

        // With the indicator disabled, the toggle does not draw its own drawer icon on the
        // toolbar.
        mDrawerToggle.setDrawerIndicatorEnabled(false);

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // syncState is posted to the layout's message queue, so it runs after the current pass
        // instead of during setUp.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

    }

    /**
     * Does nothing beyond logging until both static collections exist. Hiding the progress bar
     * here is what makes the polling runnable stop on its next tick. If expListView does not exist
     * yet, the new adapter is kept in listAdapter but is not attached.
     */
    public void parseSlidermenuCategories() {
        if (Activity_Splashscreen.listDataHeader != null && Activity_Splashscreen.listHashMap != null) {
            CommonMethods.getInstance().e("", "adapter has been called");
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            if (listAdapter == null) {
                listAdapter = new ExpandableListAdapter(getActivity(), Activity_Splashscreen.listDataHeader, Activity_Splashscreen.listHashMap);
                if (expListView != null) {
                    expListView.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                }
            }

        } else {
            CommonMethods.getInstance().e("", "adapter has not been called, something is null");
            CommonMethods.getInstance().e("", "listDataHeader ," + String.valueOf(Activity_Splashscreen.listDataHeader));
            CommonMethods.getInstance().e("", "listHashMap ," + String.valueOf(Activity_Splashscreen.listHashMap));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Attaches the adapter at once when the data already exists, so the list can show without
        // waiting for the first poll tick.
        if (Activity_Splashscreen.listDataHeader != null && Activity_Splashscreen.listHashMap != null) {
            CommonMethods.getInstance().e("FragmentDrawer", "inside parseSlidermenuCategories");
            parseSlidermenuCategories();
        }

        // Each resume creates a new Handler; runnables posted on earlier resumes were cleared by
        // onPause, and removeCallbacks below only clears this new runnable.
        handler = new Handler();
        // Polls every second until the category data is available and the adapter is set
        Runnable r = new Runnable() {
            // On each tick, a hidden progress bar makes the runnable return without rescheduling.
            // A visible bar attaches the adapter if the data now exists, and the runnable then
            // reposts itself one second later. A null bar skips the checks and the runnable
            // reposts.
            public void run() {
                CommonMethods.getInstance().e("FragmentDrawer", "Runnable started");
                if (mProgressBar != null) {
                    CommonMethods.getInstance().e("FragmentDrawer", "progress bar not null");
                    if (mProgressBar.getVisibility() == View.VISIBLE) {
                        CommonMethods.getInstance().e("FragmentDrawer", "progress bar is visible");
                        if (Activity_Splashscreen.listDataHeader != null && Activity_Splashscreen.listHashMap != null) {
                            CommonMethods.getInstance().e("FragmentDrawer", "inside handler  parseSlidermenuCategories");
                            parseSlidermenuCategories();
                        }
                    } else {
                        return;
                    }
                }
                handler.postDelayed(this, 1000);
            }
        };

        handler.removeCallbacks(r);
        handler.postDelayed(r, 1000);

        CommonMethods.getInstance().e("", "ONRESUME FragmentDrawer");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every callback and message queued on the handler, so no poll tick
        // runs while the fragment is paused.
        handler.removeCallbacksAndMessages(null);
        CommonMethods.getInstance().e("", "ONPAUSE");
    }

    @Override
    public void onDestroyView() {
        // Clears mProgressBar through the binder before the view is torn down.
        ButterKnife.unbind(this);
        super.onDestroyView();
        CommonMethods.getInstance().el("", " ONDestroy View ");


    }

    /**
     * Implemented by the host and called after a group or child click with the clicked row's view
     * and its group position.
     */
    public interface FragmentDrawerListener {
        public void onDrawerItemSelected(View view, int position);
    }

    /**
     * Converts a dp value to pixels by the display density and adds 0.5 before the int cast to
     * round to nearest. For example, 50 dp at density 2.625 gives 131.25 + 0.5 = 131.75, which
     * casts to 131.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }


}
