// Stand-in for the Facebook Android SDK 3.x Graph API Request (only the "me" request). There is no Graph
// server here: the user is the one the Session stand-in opened with, handed to the callback on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes no Graph API call, unlike the SDK, which fetches the user over the network: executeAsync
 * builds the user from the JSON the session stored at open, keeps only id plus the keys named in
 * the fields parameter, and posts it to the main thread; a session that is not open gives a null
 * user.
 */
public class Request {

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final Session session;
    private final GraphUserCallback callback;
    private Bundle parameters = new Bundle();

    private Request(Session session, GraphUserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject me = session != null && session.isOpened() && session.user != null ? selectFields(session.user) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                User user = me != null ? new User(me) : null;
                if (callback != null) {
                    callback.onCompleted(user, new Response(user));
                }
            }
        });
    }

    private JSONObject selectFields(JSONObject all) {
        String fields = parameters.getString("fields");
        if (fields == null) {
            return all;
        }
        JSONObject selected = new JSONObject();
        try {
            selected.put("id", all.opt("id"));
            for (String field : fields.split(",")) {
                if (all.has(field.trim())) {
                    selected.put(field.trim(), all.opt(field.trim()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return selected;
    }

    private static final class User implements GraphUser {
        private final JSONObject json;

        User(JSONObject json) {
            this.json = json;
        }

        @Override
        public String getName() {
            return json.optString("name", null);
        }

        @Override
        public JSONObject getInnerJSONObject() {
            return json;
        }

        @Override
        public String toString() {
            return "GraphUser" + json;
        }
    }
}
