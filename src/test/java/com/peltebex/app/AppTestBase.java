package com.peltebex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.Session;
import com.google.android.gms.common.api.GoogleApiClient;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.activity.Activity_Splashscreen;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryModel;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.WebServices_Url;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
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
