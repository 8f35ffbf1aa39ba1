// Stand-in for the Facebook Android SDK 3.x LoginButton: clicking logs in with the run's Facebook account
// through the Session stand-in (or logs out when the active session is open), then reports the user
// (null when logged out) to the UserInfoChangedCallback.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.List;

/**
 * Clicking opens or closes the session directly rather than through the SDK's login activity, and
 * setReadPermissions ignores its argument where the SDK records the permissions to ask for; after
 * either click a me request reports the user, null once logged out.
 */
public class LoginButton extends Button {

    public interface UserInfoChangedCallback {
        void onUserInfoFetched(GraphUser user);
    }

    private UserInfoChangedCallback userInfoChangedCallback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Log in with Facebook");
        }
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Session session = Session.getActiveSession();
                if (session != null && session.isOpened()) {
                    session.closeAndClearTokenInformation();
                } else {
                    if (session == null || session.isClosed()) {
                        session = new Session(getContext());
                        Session.setActiveSession(session);
                    }
                    session.open();
                }
                Request.newMeRequest(session, new Request.GraphUserCallback() {
                    @Override
                    public void onCompleted(GraphUser user, Response response) {
                        if (userInfoChangedCallback != null) {
                            userInfoChangedCallback.onUserInfoFetched(user);
                        }
                    }
                }).executeAsync();
            }
        });
    }

    public void setReadPermissions(List<String> permissions) {
    }

    public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
        userInfoChangedCallback = callback;
    }
}
