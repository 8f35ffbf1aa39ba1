// Stand-in for Google Play services' GoogleCloudMessaging (push registration). There is no push service here:
// register() returns a registration id derived from the app's package name and the sender ids.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.security.MessageDigest;

public class GoogleCloudMessaging {

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    /**
     * Runs on any thread; Play services throws IOException on the main one.
     */
    public String register(String... senderIds) throws IOException {
        StringBuilder key = new StringBuilder(context.getPackageName());
        for (String senderId : senderIds) {
            key.append(':').append(senderId);
        }
        try {
            StringBuilder id = new StringBuilder("APA91b");
            for (byte b : MessageDigest.getInstance("SHA-256").digest(key.toString().getBytes("UTF-8"))) {
                id.append(String.format("%02x", b));
            }
            return id.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
