// Stand-in for Google Play services' ConnectionResult: the failure reported by the GoogleApiClient stand-in.
// SIGN_IN_REQUIRED has a resolution, the account chooser: a plain intent (ACTION_CHOOSE_ACCOUNT) started for
// result, which picks the run's Google account when one is set. Nothing shows it here: the user's answer is
// handed to the activity from outside (under Robolectric, by the test): RESULT_OK when an account is set for
// the run, RESULT_CANCELED otherwise.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;
    public static final String ACTION_CHOOSE_ACCOUNT = "com.google.android.gms.common.account.CHOOSE_ACCOUNT";

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean hasResolution() {
        return errorCode == SIGN_IN_REQUIRED;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Marks the account chosen before the user answers; Play services waits for the chooser's
        // result.
        GoogleApiClient.chooseAccount();
        activity.startActivityForResult(new Intent(ACTION_CHOOSE_ACCOUNT), requestCode);
    }
}
