/*
 * Robolectric tests that drive the shop app's browsing screens by tapping views and then checking
 * the intents they start, the dialogs and toasts they show and the rows their lists hold. Tests
 * that need a different catalog call restartWithCatalog before startApp. It rewrites the catalog
 * JSON, restarts ShopServer, points WebServices_Url.WebServiceUrl at the new server and hands the
 * server back to be stored in the shared server field. Tests that must control background work
 * call holdTasks before the screen loads, release its latch, then call finishTasks. The private
 * helpers below locate views, tap rows and texts, wait for adapters and pick the shown dialog out
 * of ShadowDialog.getLatestDialog.
 */
package com.peltebex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltebex.app.activity.Activity_HelpScreen;
import com.peltebex.app.activity.Activity_Splashscreen;
import com.peltebex.app.activity.Activity_Webview;
import com.peltebex.app.activity.CustomPopUpWindow;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.app_info.Activity_AppInfo;
import com.peltebex.app.activity.product_description.ActivityProductDetail_Grouped;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Configurable;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual;
import com.peltebex.app.activity.product_list.Activity_ProductList;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.WebServices_Url;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing: help pages, home screen, drawer categories, product lists, search, app info and the rate prompt. */
public class BrowseTest extends AppTestBase {
    @Test
    public void helpNextWalksThePagesAndContinueOnTheLastOpensHome() {
        Activity_HelpScreen help = launch(Activity_HelpScreen.class);
        ViewPager pager = (ViewPager) help.findViewById(R.id.productImageFull_pager);
        View next = help.findViewById(R.id.ImageView_next), skip = help.findViewById(R.id.ImageView_Skip),
                cont = help.findViewById(R.id.ImageView_continue);
        // Four help pages, so three taps of next reach the last page.
        assertEquals(4, pager.getAdapter().getCount());
        // Starting on item 0, each next tap advances one page, so the loop checks pages 1, 2 and
        // 3. After the third tap the pager rests on item 3, where only continue should show.
        for (int page = 1; page < 4; page++) {
            assertTrue(next.isShown() && skip.isShown() && !cont.isShown());
            next.performClick();
            settle();
            assertEquals(page, pager.getCurrentItem());
        }
        assertTrue(cont.isShown() && !next.isShown() && !skip.isShown());
        cont.performClick();
        follow(help, MainActivity.class);
        // The help screen must finish itself, so going back from home does not return to the help
        // pages.
        assertTrue(help.isFinishing());
    }

    @Test
    public void homeBannersTilesAndViewMoreOpenTheirScreens() {
        MainActivity home = startApp();
        // banners: a category link opens its list, a product link the detail screen of its type
        ViewPager banners = (ViewPager) home.findViewById(R.id.pager);
        // Banner 0 carries a category link, so it opens the product list for category 4. Banner 1
        // carries product 130, so it opens the bundle detail screen with that id and type.
        bannerShown(banners, 0).performClick();
        Intent list = started(home, Activity_ProductList.class);
        assertEquals("4", extra(list, R.string.category_id));
        bannerShown(banners, 1).performClick();
        Intent bundle = started(home, Activity_ProductDetail_Bundle.class);
        assertEquals("130", extra(bundle, R.string.category_id));
        assertEquals("bundle", extra(bundle, R.string.product_type));
        // Banner 2 has no link, so no click listener is attached to it.
        assertFalse(bannerShown(banners, 2).hasOnClickListeners());

        // every tile of the three rows opens the detail screen of its product's type
        int tiles = 0;
        for (int row : new int[]{R.id.parent_firstcategoryitem, R.id.parent_secondcategoryitem, R.id.parent_thirdcategoryitem}) {
            ViewGroup g = (ViewGroup) home.findViewById(row);
            for (int i = 0; i < g.getChildCount(); i++, tiles++) {
                // Each tile's tag holds its product id as a String, and detailScreen maps that id
                // to the screen expected to open, for example 130 to the bundle screen.
                String id = (String) g.getChildAt(i).getTag();
                g.getChildAt(i).performClick();
                Intent detail = started(home, detailScreen(id));
                assertEquals(id, extra(detail, R.string.category_id));
            }
        }
        // Requiring more than 12 tiles keeps the loop from passing vacuously when the rows come
        // back empty.
        assertTrue(tiles > 12);

        // The view-more buttons map in order to the list types new, bestseller and featured, so
        // more[i] must send types[i].
        String[] types = {"new", "bestseller", "featured"};
        int[] more = {R.id.firstcategory_viewmore, R.id.secondcategory_viewmore, R.id.thirdcategory_viewmore};
        for (int i = 0; i < 3; i++) {
            home.findViewById(more[i]).performClick();
            assertEquals(types[i], extra(started(home, Activity_ProductList.class), R.string.type));
        }
    }

    @Test
    public void leavingHomeStopsItsBannerTimer() {
        // Marking the help pages as seen lets the splash screen's next started intent be used to
        // build the home screen directly.
        SharedPreferencesHandler.setBooleanValues(RuntimeEnvironment.getApplication(), str(R.string.keyHelpScreenShown), true);
        Intent main = nextStarted(launch(Activity_Splashscreen.class, launcherIntent()));
        // The controller is kept so the test can drive pause, stop and destroy itself instead of
        // leaving the activity running.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main).setup();
        final ViewPager banners = (ViewPager) home.get().findViewById(R.id.pager);
        waitUntil("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
        // The baseline is taken after the banners load, so Timer threads from elsewhere in the JVM
        // cancel out of the comparison.
        final int before = timerThreads();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the banners start turning after 10 s
        // Exactly one new thread: none means the banner timer never started, and two means it was
        // started twice.
        assertEquals(before + 1, timerThreads());
        home.pause().stop().destroy();
        // Polled rather than asserted at once, since a thread may take a moment to exit after its
        // timer is stopped.
        waitUntil("the banner timer to stop", () -> timerThreads() == before);
    }

    @Test
    public void leavingHomeBeforeItsLoadRunsIsQuiet() {
        SharedPreferencesHandler.setBooleanValues(RuntimeEnvironment.getApplication(), str(R.string.keyHelpScreenShown), true);
        Intent main = nextStarted(launch(Activity_Splashscreen.class, launcherIntent()));
        final List<Throwable> crashes = new ArrayList<Throwable>();
        // The previous handler is saved and restored in finally, so a failure inside try cannot
        // leave the collecting handler installed for later tests.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // a background task's crash
        try {
            // holdTasks occupies the serial executor, so the home screen's load is queued and
            // cannot run until after the activity is destroyed.
            CountDownLatch held = holdTasks(); // an earlier task still runs, so the home load waits behind it
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main).setup();
            shadowOf(Looper.getMainLooper()).idle(); // the home fragment queues its load
            home.pause().stop().destroy();
            held.countDown();
            finishTasks();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // The list of throwables is the failure message, so any crash from the late load is
        // printed.
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void offlineHomeAndListShowTheInternetToast() {
        SharedPreferencesHandler.setBooleanValues(RuntimeEnvironment.getApplication(), str(R.string.keyHelpScreenShown), true);
        // The network is cut before the splash screen launches, so every screen in the run sees no
        // connection.
        goOffline();
        Intent toHome = nextStarted(launch(Activity_Splashscreen.class, launcherIntent()));
        // The toast record is cleared just before home launches, so the assertion sees only a
        // toast raised by home.
        ShadowToast.reset();
        MainActivity home = launch(MainActivity.class, toHome);
        settle();
        assertEquals(str(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        // Nothing was loaded, so the first tile row stays empty.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.parent_firstcategoryitem)).getChildCount());

        ShadowToast.reset();
        home.findViewById(R.id.firstcategory_viewmore).performClick();
        Activity_ProductList list = follow(home, Activity_ProductList.class);
        settle();
        assertEquals(str(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        // The offline list never gets an adapter, rather than getting an empty one.
        assertNull(grid(list).getAdapter());
    }

    @Test
    public void closedSubscriptionShowsThePopupWhoseButtonClosesTheApp() throws Exception {
        // The value "true" is parsed as JSON, so shop_closed becomes the boolean true, not the
        // string "true".
        server = restartWithCatalog(server, "shop_closed", "true");
        MainActivity home = startApp();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(shownTexts(popup.getWindow().getDecorView()).contains(str(R.string.service_closed_title)));
        // The popup's only button both dismisses it and finishes the home screen.
        popup.findViewById(R.id.Button_ReportIssue).performClick();
        assertFalse(popup.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void ownAdShowsOnTheLoadItsCounterPicksAndItsTapOpensTheAdLink() throws Exception {
        // The quotes make pkg_type the JSON string "101" rather than the number 101.
        server = restartWithCatalog(server, "pkg_type", "\"101\"");
        // A first launch that shows no ad is what makes the second launch's ad meaningful.
        startApp(); // the first load only starts the ad counter
        assertNull(adPopup());
        MainActivity home = startApp();
        adPopup().findViewById(R.id.ImageView_SetAdd).performClick();
        Intent web = started(home, Activity_Webview.class);
        assertEquals("https://www.example.com/summer-sale", extra(web, R.string.webviewUrl));
    }

    @Test
    public void drawerParentExpandsAndItsChildOpensTheCategoryList() {
        MainActivity home = startApp();
        ExpandableListView drawer = openDrawer(home);
        // groupPosition returns a group index. Because no group above Men is expanded, that index
        // is also Men's flat row in the list.
        int men = groupPosition(drawer, "Men");
        clickRow(drawer, men);
        assertTrue(drawer.isGroupExpanded(men));
        // Tapping a parent group only expands it and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        // In flat positions Men's own row is men, its first child is men+1 and its second child,
        // Shoes with id 5, is men+2.
        clickRow(drawer, men + 2);
        Intent list = started(home, Activity_ProductList.class);
        assertEquals("5", extra(list, R.string.category_id));
        assertEquals("Shoes", extra(list, R.string.category_name));

        // Home is a group that starts no activity when tapped.
        clickRow(drawer, groupPosition(drawer, "Home"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void leafCategoryWithoutProductsShowsTheNoProductPanel() throws Exception {
        // Appends Clearance, id 18 under parent 2, to the categories array. Clearance has no
        // products in the catalog and has no child categories.
        server = restartWithCatalog(server, "categories", "{\"id\": \"18\", \"parent\": \"2\", \"name\": \"Clearance\", \"position\": 6}");
        MainActivity home = startApp();
        ExpandableListView drawer = openDrawer(home);
        // Clearance has no children, so tapping its group row opens its list, unlike Men, which
        // only expands.
        clickRow(drawer, groupPosition(drawer, "Clearance"));
        final Activity_ProductList list = follow(home, Activity_ProductList.class);
        waitUntil("the no-product panel", new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewById(R.id.LinearLayout_NoProduct_found).isShown();
            }
        });
        assertFalse(list.findViewById(R.id.LinearLayout_productlist).isShown());
        // With no products to sort, the sort control is left unclickable.
        assertFalse(list.findViewById(R.id.orderby).isClickable());
        assertTrue(shownTexts(list.getWindow().getDecorView()).contains("Clearance"));
    }

    @Test
    public void productListPagesOnScrollSortsAndOpensTheTappedProduct() {
        MainActivity home = startApp();
        home.findViewById(R.id.firstcategory_viewmore).performClick();
        final Activity_ProductList list = follow(home, Activity_ProductList.class);
        final RecyclerView grid = grid(list);
        // The first page holds 10 products, and the first of them is the Late Night Jazz album.
        waitForItems(grid, 10);
        assertTrue(shownTexts(list.getWindow().getDecorView()).contains("New Arrival"));
        assertEquals("Late Night Jazz (MP3 Album)", nameAt(grid, 0));

        // Scrolling to the bottom requests the next page, which brings the count to exactly 20.
        scrollToEnd(grid);
        waitForItems(grid, 20);
        waitUntil("the end-of-list snackbar", new Callable<Boolean>() {
            public Boolean call() {
                // The snackbar shows only after a scroll past the end of the final page, so the
                // scroll is repeated on each poll.
                scrollToEnd(grid); // again, as a user does while the last page still settles
                return shownTexts(list.getWindow().getDecorView()).contains("No More Items in list");
            }
        });

        list.findViewById(R.id.orderby).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radioAtoZ).performClick();
        waitUntil("the list sorted A to Z", new Callable<Boolean>() {
            public Boolean call() {
                // Sorting restarts from the first page, so the count drops back to 10.
                return grid.getAdapter().getItemCount() == 10 && "16GB RAM Module".equals(nameAt(grid, 0));
            }
        });
        // After the shared leading '1', the digit '6' sorts before the letter 'T' in character
        // order, so "16GB RAM Module" comes before "1TB Hard Drive".
        assertEquals("1TB Hard Drive", nameAt(grid, 1));

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.product_layout).performClick();
        Intent detail = started(list, Activity_ProductDetail_simple.class);
        // The second sorted row is product 134, which detailScreen treats as simple.
        assertEquals("134", extra(detail, R.string.category_id));
        assertEquals("simple", extra(detail, R.string.product_type));
    }

    @Test
    public void anEmptyLaterPageKeepsTheProductsListed() throws Exception {
        MainActivity home = startApp();
        home.findViewById(R.id.firstcategory_viewmore).performClick();
        Activity_ProductList list = follow(home, Activity_ProductList.class);
        RecyclerView grid = grid(list);
        waitForItems(grid, 10);
        // A null element empties the products array. The restart also moves the app's base URL, so
        // the second-page request reaches the empty catalog.
        server = restartWithCatalog(server, "products", null); // the products are gone by the second page
        scrollToEnd(grid);
        finishTasks();
        // A failed or empty later page must not wipe the rows already shown or switch to the
        // no-product panel.
        assertTrue(grid.isShown());
        assertFalse(list.findViewById(R.id.LinearLayout_NoProduct_found).isShown());
        assertEquals(10, grid.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryListWhoseShopIsUnreachableShowsTheErrorPopupAlone() {
        MainActivity home = startApp();
        ExpandableListView drawer = openDrawer(home);
        int men = groupPosition(drawer, "Men");
        clickRow(drawer, men);
        // The server is stopped only after the drawer has loaded and Men is expanded, so only the
        // Shoes list request reaches the stopped server.
        server.stop();
        clickRow(drawer, men + 2);
        follow(home, Activity_ProductList.class);
        assertErrorPopupAlone();
    }

    @Test
    public void leavingAListWhileItLoadsIsQuiet() {
        MainActivity home = startApp();
        home.findViewById(R.id.firstcategory_viewmore).performClick();
        Intent more = nextStarted(home);
        // The blocker is queued before the list is built, so the list's load waits and only runs
        // after the list is destroyed.
        CountDownLatch held = holdTasks();
        ActivityController<Activity_ProductList> list = Robolectric.buildActivity(Activity_ProductList.class, more).setup();
        list.pause().stop().destroy();
        held.countDown();
        finishTasks();
    }

    @Test
    public void typingSuggestsCategoriesAndProductsAndACategoryOpensItsList() {
        MainActivity home = startApp();
        EditText search = (EditText) home.findViewById(R.id.EditText_search);
        ListView suggestions = (ListView) home.findViewById(R.id.listView_suggestion);
        // "w" matches two kinds of suggestion, the category Women and products such as Wireless
        // Mouse, Wool Scarf and Wrap Dress.
        search.setText("w");
        settle();
        assertTrue(suggestions.isShown());
        List<String> rows = rowTexts(suggestions);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Women", "Wireless Mouse", "Wool Scarf", "Wrap Dress")));
        clickText(suggestions, "Women");
        Intent list = started(home, Activity_ProductList.class);
        assertEquals("6", extra(list, R.string.category_id));
        assertEquals("Women", extra(list, R.string.category_name));
        // Picking a suggestion hides the suggestion list.
        assertFalse(suggestions.isShown());

        // "zq" matches nothing, so the suggestion list is hidden rather than shown empty.
        search.setText("zq");
        settle();
        assertFalse(suggestions.isShown());
    }

    @Test
    public void searchListsMatchingProductsWhoseTapOpensTheDetailOrSaysNothingFound() {
        final MainActivity home = startApp();
        final EditText search = (EditText) home.findViewById(R.id.EditText_search);
        ListView suggestions = (ListView) home.findViewById(R.id.listView_suggestion);
        final RecyclerView results = (RecyclerView) home.findViewById(R.id.search_recycler);
        search.setText("Cotton T");
        settle();
        // Tapping a product suggestion runs a search whose single result replaces the home
        // content, so container_body is hidden.
        clickText(suggestions, "Cotton T-Shirt");
        waitUntil("the search results", new Callable<Boolean>() {
            public Boolean call() {
                return results.isShown() && results.getAdapter().getItemCount() == 1;
            }
        });
        assertFalse(home.findViewById(R.id.container_body).isShown());
        assertEquals("Cotton T-Shirt", nameAt(results, 0));
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_layout).performClick();
        // Product 110 is configurable, matching detailScreen.
        Intent detail = started(home, Activity_ProductDetail_Configurable.class);
        assertEquals("110", extra(detail, R.string.category_id));

        search.setText("teapot");
        // This time the search button runs the search directly. "teapot" matches no product, so
        // the no-result snackbar shows.
        home.findViewById(R.id.ImageView_search).performClick();
        waitUntil("the no-result snackbar", new Callable<Boolean>() {
            public Boolean call() {
                return shownTexts(home.getWindow().getDecorView()).contains(str(R.string.main_no_search_result));
            }
        });
        assertTrue(shownTexts(results).isEmpty()); // the earlier result is gone
    }

    @Test
    public void appInfoShowsATabPerStaticPageWithItsContent() {
        MainActivity home = startApp();
        shadowOf(home).clickMenuItem(R.id.action_appinfo);
        final Activity_AppInfo info = follow(home, Activity_AppInfo.class);
        final ViewPager pager = (ViewPager) info.findViewById(R.id.appinfo_pager);
        waitUntil("the app info tabs", new Callable<Boolean>() {
            public Boolean call() {
                // One tab per static page, three in the served catalog.
                return pager.getAdapter() != null && pager.getAdapter().getCount() == 3;
            }
        });
        List<String> tabs = shownTexts(info.findViewById(R.id.appinfo_tabs));
        assertEquals(Arrays.asList("About Us", "Customer Service", "Privacy Policy"), tabs);
        assertTrue(pageHtml(info).contains("Demo Shop sells clothes"));
        // The third tab, Privacy Policy, is pager item 2.
        clickText((ViewGroup) info.findViewById(R.id.appinfo_tabs), "Privacy Policy");
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pageHtml(info).contains("We keep only what an order needs."));
    }

    @Test
    public void orderPopupArmsTheRatePromptOnTheNextHomeLoadAndNoThanksEndsIt() {
        // the count Webview_Paypal keeps of PayPal orders, after the first one
        setPref(R.string.askForRate, "0");
        startApp();
        // A home load alone never shows the rate prompt. It appears only after the order popup has
        // sent the user home.
        assertNull(ratePopup());

        Intent placed = new Intent(RuntimeEnvironment.getApplication(), CustomPopUpWindow.class)
                .putExtra(str(R.string.ordernumber), "100000001");
        CustomPopUpWindow popup = launch(CustomPopUpWindow.class, placed);
        popup.findViewById(R.id.TextView_popup_ok).performClick();
        follow(popup, MainActivity.class);
        waitUntil("the rate popup", new Callable<Boolean>() {
            public Boolean call() {
                return ratePopup() != null;
            }
        });
        Dialog rate = ratePopup();
        // No thanks dismisses the prompt, records that the user is not interested and resets
        // keytoAskRatenow to "0".
        rate.findViewById(R.id.Button_nothanks).performClick();
        assertFalse(rate.isShowing());
        assertTrue(SharedPreferencesHandler.getBooleanValues(RuntimeEnvironment.getApplication(), str(R.string.noInterested)));
        assertEquals("0", pref(R.string.keytoAskRatenow));
    }

    // ---- helpers

    /**
     * Stops the replacement server and starts another on stubs/shop/catalog.json with the element added to the
     * named array (or the array emptied when the element is null), or with the named value set to it; points
     * the app at it and returns it.
     */
    static ShopServer restartWithCatalog(ShopServer old, String key, String element) throws Exception {
        // The path is relative, so the tests must run with the project directory as the working
        // directory.
        JsonObject catalog = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/shop/catalog.json")), "UTF-8")).getAsJsonObject();
        // A null element replaces the key with an empty array. If the key is an array, the element
        // is appended; otherwise the value is set. For a non-null element the key must already
        // exist, since Gson's get returns null for a missing key and isJsonArray then throws.
        if (element == null) catalog.add(key, new JsonArray());
        else if (catalog.get(key).isJsonArray()) catalog.getAsJsonArray(key).add(new JsonParser().parse(element));
        else catalog.add(key, new JsonParser().parse(element));
        // The rewritten catalog goes to a temp file that is removed when the JVM exits, so the
        // stub file itself is never changed.
        File f = File.createTempFile("catalog", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), catalog.toString().getBytes("UTF-8"));
        // The old server is stopped before the new one starts.
        old.stop();
        // The property is set only around ShopServer.start. It is cleared in finally whether the
        // start succeeds or throws, so it never carries over to a later start.
        System.setProperty("shop.catalog", f.getPath());
        try {
            ShopServer fresh = ShopServer.start(0);
            // The app reads this static URL, so its requests from now on reach the new server.
            // Callers must store the returned server so the next restart can stop it.
            WebServices_Url.WebServiceUrl = fresh.baseUrl();
            return fresh;
        } finally {
            System.clearProperty("shop.catalog");
        }
    }

    /** Opens the drawer with the toolbar's navigation button and waits for its categories. */
    private static ExpandableListView openDrawer(MainActivity home) {
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is tapped. The navigation button is such a child.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        final ExpandableListView drawer = (ExpandableListView) home.findViewById(R.id.drawerList);
        waitUntil("drawer categories", new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the drawer has an adapter and at least one laid-out row, so group
                // and row lookups can follow.
                return drawer.getExpandableListAdapter() != null && drawer.getChildCount() > 0;
            }
        });
        return drawer;
    }

    private static int timerThreads() {
        int n = 0;
        // Threads of java.util.Timer that are not given a name are called "Timer-" plus a number,
        // so this counts live unnamed timers from anywhere in the JVM.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.isAlive() && t.getName().startsWith("Timer-")) n++;
        return n;
    }

    /** Holds back the app's background tasks until the latch is released. */
    private static CountDownLatch holdTasks() {
        final CountDownLatch release = new CountDownLatch(1);
        // The serial executor runs one task at a time in submission order, and AsyncTask.execute
        // uses it by default. Every task queued after this blocker therefore waits until the latch
        // is counted down.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, since Runnable cannot throw a checked
                // exception.
                throw new RuntimeException(e);
            }
        });
        return release;
    }

    private static int groupPosition(ExpandableListView drawer, String name) {
        for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++)
            if (Activity_Splashscreen.listDataHeader.get(i).getName().equals(name)) return i;
        // A missing group fails the test instead of returning a position that would tap the wrong
        // row.
        throw new AssertionError("no drawer group " + name);
    }

    /** Taps the list row at the flat position. */
    private static void clickRow(ListView list, int position) {
        // The list settles before the tap so its rows are laid out, and again after so the tap's
        // effects run.
        settle();
        // A ListView holds children only for the visible rows, so the flat position is shifted by
        // the first visible position. A row off screen gives null.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    private static List<String> rowTexts(ListView list) {
        List<String> out = new ArrayList<String>();
        // Only rows that are currently laid out are read, so rows scrolled off screen are missed.
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(shownTexts(list.getChildAt(i)));
        return out;
    }

    /** Taps the shown TextView with the text. */
    private static void clickText(ViewGroup root, String text) {
        List<View> found = new ArrayList<View>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case.
        // The exact equality check below keeps "Women" from also hitting a longer text that
        // contains it.
        root.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found)
            if (v.isShown() && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                settle();
                return;
            }
        // The message lists the texts that are shown, which helps when a label has changed.
        throw new AssertionError("no " + text + " in " + shownTexts(root));
    }

    private static void waitForItems(final RecyclerView grid, final int count) {
        waitUntil(count + " products", new Callable<Boolean>() {
            public Boolean call() {
                // The count must be exact, so waiting for 10 fails if a second page has already
                // arrived.
                return grid.getAdapter() != null && grid.getAdapter().getItemCount() == count;
            }
        });
    }

    private static String nameAt(RecyclerView grid, int position) {
        // Settling first makes sure the view holder at the position is bound. A position that is
        // not laid out makes findViewHolderForAdapterPosition return null.
        settle();
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.productlist_name)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView grid) {
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        // After jumping to the last item, a large scrollBy pushes the list to its bottom edge.
        grid.scrollBy(0, 100000);
        settle();
    }

    /** The HTML loaded into the shown app info tab. */
    private static String pageHtml(Activity_AppInfo info) {
        for (Fragment f : info.getSupportFragmentManager().getFragments())
            if (f != null && f.getUserVisibleHint() && f.getView() != null)
                return shadowOf((WebView) f.getView().findViewById(R.id.appinfo_tab_webview)).getLastLoadDataWithBaseURL().data;
        throw new AssertionError("no tab shown");
    }

    private static Dialog adPopup() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is examined. It counts as the ad popup only while showing and
        // only if it holds the ad image view; otherwise null is returned.
        return d != null && d.isShowing() && d.findViewById(R.id.ImageView_SetAdd) != null ? d : null;
    }

    private static Dialog ratePopup() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Same test as adPopup, keyed on the no-thanks button, so a showing ad or other dialog
        // gives null.
        return d != null && d.isShowing() && d.findViewById(R.id.Button_nothanks) != null ? d : null;
    }

    /** The banner page at the position, after swiping to it. */
    private static View bannerShown(ViewPager pager, int position) {
        // Moving without animation lets a single settle finish the move.
        pager.setCurrentItem(position, false);
        settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View c = pager.getChildAt(i);
            // Pages sit side by side, so the page in view is the child whose left edge equals the
            // pager's scroll offset.
            if (c.getLeft() == pager.getScrollX()) return c;
        }
        throw new AssertionError("banner " + position + " not shown");
    }

    /** The detail screen for a catalog product id (types per stubs/shop/catalog.json). */
    private static Class<?> detailScreen(String productId) {
        // Non-numeric ids throw NumberFormatException. Ids not listed fall through to the simple
        // screen, so 134, for example, maps to simple.
        int id = Integer.parseInt(productId);
        if (id == 110 || id == 120) return Activity_ProductDetail_Configurable.class;
        if (id == 130) return Activity_ProductDetail_Bundle.class;
        if (id == 140) return ActivityProductDetail_Grouped.class;
        if (id == 150 || id == 151) return Activity_ProductDetail_Download.class;
        if (id == 160 || id == 161) return Activity_ProductDetail_virtual.class;
        return Activity_ProductDetail_simple.class;
    }

    private static RecyclerView grid(Activity list) {
        return (RecyclerView) list.findViewById(R.id.productlist_recycler);
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, a check for connectivity through the ConnectivityManager
        // finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
