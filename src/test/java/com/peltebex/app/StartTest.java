/*
 * Covers the launch from the splash activity and what happens when the test server has been
 * stopped. The first test follows splash to the help screen, skips to MainActivity and waits until
 * the home rows, banners and drawer categories have loaded. It then checks the packagetype
 * preference stored during the start. The other two stop the server before a screen's requests run
 * and expect an error dialog whose OK button finishes that screen.
 */
package com.peltebex.app;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.peltebex.app.activity.Activity_HelpScreen;
import com.peltebex.app.activity.Activity_Splashscreen;
import com.peltebex.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start: launcher, first-launch help, home screen with the server's catalog, drawer; and the unreachable server. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensHelpThenHomeWithBannersRowsAndDrawerCategories() {
        Activity splash = launch(Activity_Splashscreen.class, launcherIntent());
        Activity_HelpScreen help = follow(splash, Activity_HelpScreen.class);
        // Splash is already finishing once help has started, so it does not stay behind it.
        assertTrue(splash.isFinishing());
        help.findViewById(R.id.ImageView_Skip).performClick();
        final MainActivity home = follow(help, MainActivity.class);
        waitUntil("home rows", new Callable<Boolean>() {
            public Boolean call() {
                return ((ViewGroup) home.findViewById(R.id.parent_firstcategoryitem)).getChildCount() > 0;
            }
        });
        ViewPager banners = (ViewPager) home.findViewById(R.id.pager);
        assertTrue(banners.getAdapter().getCount() > 0);
        List<String> texts = shownTexts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("New Arrival") && texts.contains("Most Selling") && texts.contains("Featured"));

        final ExpandableListView drawer = (ExpandableListView) home.findViewById(R.id.drawerList);
        waitUntil("drawer categories", new Callable<Boolean>() {
            public Boolean call() {
                return drawer.getExpandableListAdapter() != null;
            }
        });
        ExpandableListAdapter a = drawer.getExpandableListAdapter();
        List<String> groups = new ArrayList<String>();
        // Names come from the static Activity_Splashscreen.listDataHeader, bounded by the
        // adapter's group count.
        for (int i = 0; i < a.getGroupCount(); i++) groups.add(String.valueOf(Activity_Splashscreen.listDataHeader.get(i).getName()));
        assertTrue(groups.toString(), groups.contains("Home") && groups.contains("Men") && groups.contains("Electronics"));
        // Archive must not appear among the drawer groups.
        assertTrue(!groups.contains("Archive"));
        // After the start the packagetype preference holds 301.
        assertEquals("301", pref(R.string.packagetype));
    }

    @Test
    public void unreachableServerShowsTheErrorPopupWhoseOkClosesTheScreen() {
        // Stopped before launch, so the splash screen's first request fails.
        server.stop();
        final Activity splash = launch(Activity_Splashscreen.class, launcherIntent());
        waitUntil("the error popup", new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.Textview_OK) != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.Textview_OK).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeWhoseServerStopsShowsTheErrorPopupWhoseOkClosesHome() {
        // The normal start runs first; only then is the server stopped and MainActivity launched
        // afresh, so the failing request is home's own.
        startApp();
        server.stop();
        final MainActivity home = launch(MainActivity.class);
        waitUntil("the error popup", new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.Textview_OK) != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.Textview_OK).performClick();
        assertTrue(home.isFinishing());
    }
}
