/*
 * Robolectric tests of the Offers notification list and of push messages, checking which screen
 * each tap or push starts and the extras it carries. The list tests log in, open Offers through
 * the toolbar menu, wait for the rows, and tap them one by one, reading each started intent before
 * the next tap. The push tests call push, which cancels every posted notification, broadcasts a
 * GCM receive intent, runs the service that the broadcast started and returns the one notification
 * posted. open then fires that notification's content intent and reads the next started activity.
 * Because push cancels earlier notifications first, each call must find exactly one posted
 * notification, and a notification returned earlier can still be opened later.
 */
package com.peltebex.app;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.ListView;

import com.peltebex.app.activity.Activity_Webview;
import com.peltebex.app.activity.GCMIntentService;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.Notification_Center;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.activity.order_details.Activity_OrdersDetail;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_list.Activity_ProductList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification centre (menu Offers) and push messages. */
public class NotificationsTest extends AppTestBase {

    /**
     * Expects three rows: row 0 starts a product list for category "4", row 1 starts a bundle
     * product with id "130", and row 2 starts the web view with loaddata "1" and HTML, not a URL,
     * in the webviewUrl extra.
     */
    @Test
    public void offersMenuListsTheNotificationsWhoseTapRoutesByItemType() throws Exception {
        MainActivity home = startApp();
        logIn(openLogin(home));
        final ListView list = openOffers(home);
        // Polls until the adapter is set and all three rows are laid out, because getChildAt
        // returns null for a row that has not been laid out yet.
        waitUntil("the notifications", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getChildCount() == 3;
            }
        });
        assertEquals("20% off all shirts this week", shownTexts(list.getChildAt(0)).get(0));

        // The list's context is the notification centre, so started intents are read from it and
        // not from home.
        Activity centre = (Activity) list.getContext();
        tapRow(list, 0);
        Intent category = started(centre, Activity_ProductList.class);
        assertEquals("4", extra(category, R.string.category_id));
        tapRow(list, 1);
        assertEquals("130", extra(started(centre, Activity_ProductDetail_Bundle.class), R.string.category_id));
        tapRow(list, 2);
        Intent page = started(centre, Activity_Webview.class);
        assertEquals("1", extra(page, R.string.loaddata));
        // The same webviewUrl extra holds a real link with loaddata "0" when a customer opens a
        // custom push.
        assertEquals("<p>Orders of $100 or more ship free.</p>", extra(page, R.string.webviewUrl));
    }

    @Test
    public void noNotificationsShowsTheNoOfferText() throws Exception {
        // The server is restarted with null for "offers", and the test expects the empty-state
        // text and no list items.
        server = BrowseTest.restartWithCatalog(server, "offers", null);
        MainActivity home = startApp();
        logIn(openLogin(home));
        final ListView list = openOffers(home);
        final Activity centre = (Activity) list.getContext();
        // The no-offer view is polled until it is shown, because the list is filled only after the
        // request finishes.
        waitUntil("the no-offer text", new Callable<Boolean>() {
            public Boolean call() {
                return centre.findViewById(R.id.TextView_noOffer_toView).isShown();
            }
        });
        assertEquals(0, list.getCount());
    }

    /**
     * Routes for a guest with no login: "product" splits "130#bundle" at '#' into category_id
     * "130" and product_type "bundle". "category" opens the product list, "page" opens the
     * notification centre, "custom" opens login, and an empty type opens home.
     */
    @Test
    public void aGuestsPushOpensTheLinkedScreen() throws Exception {
        Intent product = open(push("Build your PC", "", "product", "130#bundle"), Activity_ProductDetail_Bundle.class);
        assertEquals("130", extra(product, R.string.category_id));
        assertEquals("bundle", extra(product, R.string.product_type));
        Intent category = open(push("Shirts sale", "", "category", "4"), Activity_ProductList.class);
        assertEquals("4", extra(category, R.string.category_id));
        open(push("News", "", "page", "<p>News</p>"), Notification_Center.class);
        open(push("Members only", "", "custom", "http://example.com/club"), Activity_login.class);
        open(push("Hello", "", "", ""), MainActivity.class);
    }

    /**
     * The second push of the same type is posted one simulated second later; the first
     * notification must still open category "4", so its intent keeps its own extras after "5" is
     * posted.
     */
    @Test
    public void twoPushesOfOneKindEachOpenTheirOwnTarget() throws Exception {
        Notification shirts = push("Shirts sale", "", "category", "4");
        // Advances the main looper clock by one second without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        push("Shoes sale", "", "category", "5");
        assertEquals("4", extra(open(shirts, Activity_ProductList.class), R.string.category_id));
    }

    /**
     * For a logged-in customer, an order-id with no item type opens the order detail with that id
     * in order_noti, and "custom" opens the web view with the link and loaddata "0".
     */
    @Test
    public void aCustomersPushOpensTheOrderOrTheCustomLink() throws Exception {
        logIn(openLogin(startApp()));
        Intent order = open(push("Your order has shipped", "100000007", "", ""), Activity_OrdersDetail.class);
        assertEquals("100000007", extra(order, R.string.order_noti));
        Intent link = open(push("Members only", "", "custom", "http://example.com/club"), Activity_Webview.class);
        assertEquals("http://example.com/club", extra(link, R.string.webviewUrl));
        assertEquals("0", extra(link, R.string.loaddata));
    }

    // ---- helpers

    /** Menu Offers, shown once logged in; returns the notification centre's list. */
    private static ListView openOffers(MainActivity home) {
        // The menu is rebuilt and settled after login, so the visibility checks see the logged-in
        // state: Offers shown and Login hidden.
        home.invalidateOptionsMenu();
        settle();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_offers).isVisible());
        assertFalse(menu.findItem(R.id.action_Login).isVisible());
        // The Robolectric shadow delivers the Offers item to the activity as if it were selected.
        shadowOf(home).clickMenuItem(R.id.action_offers);
        return (ListView) follow(home, Notification_Center.class).findViewById(R.id.listView);
    }

    /**
     * Clicks the row's inner LinearLayout_Notification, where the tap is handled. position indexes
     * laid-out children, so the row must be on screen.
     */
    private static void tapRow(ListView list, int position) {
        list.getChildAt(position).findViewById(R.id.LinearLayout_Notification).performClick();
    }

    /**
     * Delivers a GCM message as Android does: a broadcast to the manifest's receiver, which starts
     * GCMIntentService; returns the notification the service posts.
     */
    private static Notification push(String message, String orderId, String itemType, String itemValue) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier notifications so that the size check below counts only this push's
        // notification.
        nm.cancelAll();
        // The category is the app package, and the four extras are passed as given, empty strings
        // included; an empty order-id or item_type selects the other routes.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("message", message).putExtra("order-id", orderId)
                .putExtra("item_type", itemType).putExtra("item_value", itemValue));
        // Lets the broadcast reach the manifest receiver, which should start the service.
        settle();
        // Takes the service intent that the receiver started; it must name GCMIntentService.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), service.getComponent().getClassName());
        // Builds the service, runs onCreate, then handles the intent synchronously on the test
        // thread, so the notification is posted before the next line.
        Robolectric.buildIntentService(GCMIntentService.class, service).create().handleIntent();
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // The title is always the app name, and the text is the pushed message.
        assertEquals(str(R.string.app_name), shadowOf(n).getContentTitle().toString());
        assertEquals(message, shadowOf(n).getContentText().toString());
        return n;
    }

    /** Taps the notification; returns the screen it starts. */
    private static Intent open(Notification n, Class<?> expected) throws Exception {
        // Firing the PendingIntent records the started activity on the application shadow, where
        // the next line reads it.
        n.contentIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }
}
