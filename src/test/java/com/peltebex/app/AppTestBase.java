package com.peltebex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.Session;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.activity.Activity_Splashscreen;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryModel;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh replacement shop server per test, with the app's URL
 * settings pointed at it, and gives the tests a few ways to drive the main looper and follow screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        WebServices_Url.WebServiceUrl = server.baseUrl();
        WebServices_Url.paypal_url = server.paypalNvpUrl();
        WebServices_Url.paypal_apicred = server.paypalApicred();
        WebServices_Url.payu_url = server.payuUrl();
        // statics that outlive one test in the sandbox
        Activity_Splashscreen.listDataHeader = null;
        Activity_Splashscreen.listHashMap = null;
        SliderCategoryModel.listDataHeader = null;
        SliderCategoryModel.listHashMap = null;
        Session.setActiveSession(null);
        GoogleApiClient.clearChosenAccount();
        Field fb = Session.class.getDeclaredField("callbacks");
        fb.setAccessible(true);
        ((List<?>) fb.get(null)).clear();
        Field db = DBClass.class.getDeclaredField("mDBConnection");
        db.setAccessible(true);
        db.set(null, null);
        enableButterKnifeClicks();
        // a snackbar left current by an earlier test would hold back every later one
        Field snackbars = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("sSnackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        // the test's background requests end in its own main looper, not in the next test's, where a late
        // snackbar would hold back that test's own
        finishTasks();
        server.stop();
        enableButterKnifeClicks();
        for (String p : new String[]{"stubs.facebook.name", "stubs.facebook.email", "stubs.facebook.id",
                "stubs.google.name", "stubs.google.email", "stubs.google.id"}) {
            System.clearProperty(p);
        }
    }

    /**
     * ButterKnife ignores clicks while a static flag is down until a posted runnable raises it again;
     * a click at the end of an earlier test can leave it down in this sandbox.
     */
    private static void enableButterKnifeClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (async tasks and HTTP answers come back there). */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception ignored) {
                // not ready yet
            }
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the screen's background tasks end and their answers reach the main looper. */
    public static void finishTasks() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 100 && tasks.getActiveCount() > 0; i++) settle();
        settle();
    }

    /** Waits for the error popup, checks that no progress dialog is left showing with it, and closes it. */
    public static void assertErrorPopupAlone() {
        waitUntil("the error popup", new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.Textview_OK) != null;
            }
        });
        finishTasks();
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressHUD && d.isShowing());
        CommonMethods.closeAlertPopupWindowException();
    }

    /** Lets pending background work and the main looper settle for a moment. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        c.setup();
        return c.get();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Waits for the activity to start another screen and returns that intent. */
    public static Intent nextStarted(final Activity from) {
        final Intent[] next = new Intent[1];
        waitUntil("a screen started from " + from.getClass().getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Waits for the activity to start the given screen, then starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = nextStarted(from);
        assertNotNull(next.getComponent());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    /** The launcher's intent, as Android builds it from the manifest's MAIN/LAUNCHER filter. */
    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Starts the app from its launcher, past the help screens (already seen), to the home screen with the
     * server's catalog on it.
     */
    public static MainActivity startApp() {
        SharedPreferencesHandler.setBooleanValues(RuntimeEnvironment.getApplication(), str(R.string.keyHelpScreenShown), true);
        Activity splash = launch(Activity_Splashscreen.class, launcherIntent());
        final MainActivity home = follow(splash, MainActivity.class);
        waitUntil("the home screen's products", new Callable<Boolean>() {
            public Boolean call() {
                return ((ViewGroup) home.findViewById(R.id.parent_firstcategoryitem)).getChildCount() > 0;
            }
        });
        return home;
    }

    /** Waits for the screen to start the expected one and returns that intent. */
    public static Intent started(Activity from, Class<?> expected) {
        Intent next = nextStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    public static String extra(Intent intent, int keyRes) {
        return intent.getStringExtra(str(keyRes));
    }

    /** Opens the login screen from the screen's menu. */
    public static Activity_login openLogin(Activity from) {
        shadowOf(from).clickMenuItem(R.id.action_Login);
        Activity_login login = follow(from, Activity_login.class);
        settle();
        return login;
    }

    public static void submitLogin(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.EditText_login_email)).setText(email);
        ((EditText) login.findViewById(R.id.EditText_login_password)).setText(password);
        login.findViewById(R.id.LinearLayout_login_submit).performClick();
    }

    /** Logs the sample customer in on the login screen and waits for it to close. */
    public static void logIn(final Activity_login login) {
        submitLogin(login, "demo@example.com", "demo1234");
        waitUntil("the login", () -> login.isFinishing() && pref(R.string.CustomerID) != null);
    }

    /** Taps the product's tile on the home screen and waits for its detail screen to show it. */
    public static <T extends Activity> T openFromHome(MainActivity home, String productId, Class<T> screen) {
        final T detail = tapHomeTile(home, productId, screen);
        waitUntil("the product's details", () -> ((TextView) detail.findViewById(R.id.product_name)).getText().length() > 0);
        settle();
        return detail;
    }

    /** Taps the product's tile on the home screen; returns the detail screen it opens. */
    public static <T extends Activity> T tapHomeTile(MainActivity home, String productId, Class<T> screen) {
        View tile = null;
        for (int row : new int[]{R.id.parent_firstcategoryitem, R.id.parent_secondcategoryitem, R.id.parent_thirdcategoryitem}) {
            ViewGroup g = (ViewGroup) home.findViewById(row);
            for (int i = 0; i < g.getChildCount() && tile == null; i++)
                if (productId.equals(g.getChildAt(i).getTag())) tile = g.getChildAt(i);
        }
        assertNotNull("home tile of " + productId, tile);
        tile.performClick();
        return follow(home, screen);
    }

    /** The text of the snackbar shown in the screen's window, or null. */
    public static String snackbar(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Waits for the snackbar, then takes it away so that the next one can show. */
    public static void waitForSnackbar(final Activity a, final String text) {
        waitUntil("the snackbar \"" + text + "\"", () -> text.equals(snackbar(a)));
        clearSnackbar(a);
    }

    /** Clears a shown snackbar so the next one can be told apart. */
    public static void clearSnackbar(Activity a) {
        View v = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        while (v != null) {
            View layout = (View) v.getParent().getParent();
            ((ViewGroup) layout.getParent()).removeView(layout);
            v = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        }
    }

    /** The replacement shop server's API, called directly to see (or, as another shopper, change) its state. */
    String shopCall(String endpoint, String form) throws Exception {
        return http(server.baseUrl() + endpoint, form, true).body;
    }

    /** The "response" of such a call. */
    JsonElement shop(String endpoint, String form) throws Exception {
        return new JsonParser().parse(shopCall(endpoint, form)).getAsJsonObject().get("response");
    }

    /** The server's cart (cartDetail's response) for the quote the app has stored. */
    JsonObject serverCart() throws Exception {
        return shop("cartDetail", "quote_id=" + pref(R.string.quoteID)).getAsJsonObject();
    }

    static final class Reply {
        int status;
        String location, body;
    }

    /** A form POST (or GET when form is null) over HTTP; redirects are not followed when told so. */
    static Reply http(String url, String form, boolean followRedirects) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(followRedirects);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream o = c.getOutputStream();
            o.write(form.getBytes("UTF-8"));
            o.close();
        }
        Reply r = new Reply();
        r.status = c.getResponseCode();
        r.location = c.getHeaderField("Location");
        InputStream in = r.status >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; in != null && (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        r.body = b.toString("UTF-8");
        c.disconnect();
        return r;
    }

    public static String str(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    public static String pref(int keyRes) {
        return SharedPreferencesHandler.getStringValues(RuntimeEnvironment.getApplication(), str(keyRes));
    }

    public static void setPref(int keyRes, String value) {
        SharedPreferencesHandler.setStringValues(RuntimeEnvironment.getApplication(), str(keyRes), value);
    }

    /** The texts of every shown TextView under the view, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (t.length() > 0) out.add(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
