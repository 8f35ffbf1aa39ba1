package com.peltebex.app.API;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Connectivity check and the blocking GET used from the screens' AsyncTasks.
 */
public class Webservices {

    /**
     * Milliseconds for connect and read each: 30000 ms is 30 s.
     */
    private static final int TIMEOUT = 30000;

    /**
     * Needs ACCESS_NETWORK_STATE; false when no network is active or it is not yet connected.
     */
    public static boolean isInternetOn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * GETs the url and returns the body as a UTF-8 string, or null when the server answers with
     * an error status. Must not run on the main thread.
     */
    public static String ApiCallGet(String url, Context context) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // getResponseCode sends the request; a status of 400 or above returns null without
            // reading any body.
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            in.close();
            // Bytes are gathered first and decoded once, so a multi-byte character split across
            // two reads stays whole.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
