/*
 * Signs in silently with the Google account already used on the device and trades its ID token for
 * a FirebaseAuth credential. When that sign-in succeeds, it calls Account.getInstance().log().
 */
package ru.telrevik.findcat.providers;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

/**
 * Signs the player in to FirebaseAuth with their Google account.
 */
public class RegistratorGoogle {

    private Activity activity;

    public RegistratorGoogle(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        // Only success listeners are attached, so if the silent sign-in or the Firebase step
        // fails, nothing further runs and no prompt appears.
        GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).silentSignIn()
                .addOnSuccessListener(account -> FirebaseAuth.getInstance()
                        .signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                        .addOnSuccessListener(result -> Account.getInstance().log()));
    }
}
