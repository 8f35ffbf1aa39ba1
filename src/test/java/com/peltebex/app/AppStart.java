/*
 * Walks the app from its launcher activity to the home screen, one started screen at a time, much
 * as a user would see it. Each new screen is built from the intent the previous one started, given
 * time to settle and then captured with shot. On the help screen the loop taps Skip so that a next
 * screen is started. It stops at the first MainActivity, waits for that screen's first product row
 * to fill, prints the visible texts and captures the screen once more.
 */
package com.peltebex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.peltebex.app.activity.Activity_HelpScreen;
import com.peltebex.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The start command (README): launches the app as Android would, through its MAIN/LAUNCHER intent,
 * against the replacement shop server, follows the screens it opens, prints the home screen's text and
 * writes a screenshot of each screen under target/screens/. Not a test: surefire's default pattern skips it;
 * run it with `mvn -q test -Dtest=AppStart`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The first activity is whichever one the manifest marks MAIN/LAUNCHER, so its class name
        // is read from this intent rather than named in code.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = launcher.getComponent().getClassName();
        System.out.println("shop server: " + server.baseUrl());
        System.out.println("launcher: " + name);

        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), launcher).setup().get();
        shot(screen);
        // Each pass waits for the current screen to start another one and builds that screen. A
        // screen that never starts one fails through waitUntil's 30-second limit instead of
        // looping forever.
        while (!(screen instanceof MainActivity)) {
            Intent next = nextStarted(screen);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            System.out.println("started: " + cls.getSimpleName());
            screen = launch(cls, next);
            settle();
            shot(screen);
            // Clicking Skip is what gives the next pass a started screen to find from the help
            // screen.
            if (screen instanceof Activity_HelpScreen) {
                screen.findViewById(R.id.ImageView_Skip).performClick();
            }
        }
        final Activity home = screen;
        // The products come back asynchronously. The null check keeps the condition false until
        // the row exists.
        waitUntil("the home screen's products", new Callable<Boolean>() {
            public Boolean call() {
                return home.findViewById(R.id.parent_firstcategoryitem) != null
                        && ((android.view.ViewGroup) home.findViewById(R.id.parent_firstcategoryitem)).getChildCount() > 0;
            }
        });
        settle();
        System.out.println("home screen text:");
        for (String t : shownTexts(home.getWindow().getDecorView())) System.out.println("  " + t);
        shot(home);
    }

    static void shot(Activity a) throws Exception {
        View v = a.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so Math.max(1, ...) still yields a
        // one-pixel image for a view that has not been laid out.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named after the activity class, so a screen reached twice overwrites its
        // earlier shot.
        File f = new File(dir, a.getClass().getSimpleName() + ".png");
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: " + f.getPath());
    }
}
