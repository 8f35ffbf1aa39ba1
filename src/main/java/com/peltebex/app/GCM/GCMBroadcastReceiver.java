package com.peltebex.app.GCM;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.peltebex.app.activity.GCMIntentService;

/**
 * Receives the push message and hands its extras to GCMIntentService under a wake lock, which
 * the service releases with completeWakefulIntent.
 */
public class GCMBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // putExtras copies only the extras; the push intent's action and data are not carried over
        // to the service intent.
        startWakefulService(context, new Intent(context, GCMIntentService.class).putExtras(intent));
    }
}
