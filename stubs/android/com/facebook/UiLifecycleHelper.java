// Stand-in for the Facebook Android SDK 3.x UiLifecycleHelper: keeps an active Session and, while the
// screen is resumed, has the callback told about its state changes.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UiLifecycleHelper {

    private final Activity activity;
    private final Session.StatusCallback callback;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (Session.getActiveSession() == null) {
            Session.setActiveSession(new Session(activity));
        }
    }

    public void onResume() {
        if (callback != null) {
            Session.addCallback(callback);
        }
    }

    public void onPause() {
        Session.removeCallback(callback);
    }

    public void onDestroy() {
        Session.removeCallback(callback);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Ignored; the SDK hands this to the active Session to finish login.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
