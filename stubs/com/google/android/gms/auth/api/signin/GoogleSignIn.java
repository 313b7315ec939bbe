// Stand-in for Google Sign-In (not run here): hands out a local account's client.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
