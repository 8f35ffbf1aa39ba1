// Stand-in for the Facebook Android SDK 3.x Session. There is no Facebook server here: open() succeeds at once
// when a Facebook account is set for the run (system property stubs.facebook.email non-empty, with
// stubs.facebook.name / stubs.facebook.id), else the session closes with CLOSED_LOGIN_FAILED.
// State changes of the active session are reported on the main thread to the callbacks that
// UiLifecycleHelper registers.
package com.facebook;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private static Session activeSession;

    private SessionState state = SessionState.CREATED;
    JSONObject user;

    public Session(Context context) {
    }

    public static synchronized Session getActiveSession() {
        return activeSession;
    }

    public static synchronized void setActiveSession(Session session) {
        activeSession = session;
    }

    /**
     * This is static, so callbacks are shared by all sessions, whereas the SDK's addCallback
     * belongs to one session.
     */
    static synchronized void addCallback(StatusCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    static synchronized void removeCallback(StatusCallback callback) {
        callbacks.remove(callback);
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    /** Logs in with the run's Facebook account, if any (stand-in for the SDK's login activity). */
    public void open() {
        String email = System.getProperty("stubs.facebook.email", "");
        if (email.length() == 0) {
            setState(SessionState.CLOSED_LOGIN_FAILED, new Exception("No Facebook account"));
            return;
        }
        user = new JSONObject();
        try {
            user.put("id", System.getProperty("stubs.facebook.id", ""));
            user.put("name", System.getProperty("stubs.facebook.name", ""));
            user.put("email", email);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setState(SessionState.OPENED, null);
    }

    public void closeAndClearTokenInformation() {
        user = null;
        if (!state.isClosed()) {
            setState(SessionState.CLOSED, null);
        }
    }

    private void setState(final SessionState newState, final Exception exception) {
        state = newState;
        final List<StatusCallback> targets;
        synchronized (Session.class) {
            if (this != activeSession) {
                return;
            }
            targets = new ArrayList<StatusCallback>(callbacks);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (StatusCallback callback : targets) {
                    callback.call(Session.this, newState, exception);
                }
            }
        });
    }
}
