// Stand-in for Firebase Authentication (not run here): trusts the claims of the Google ID token it is given.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the ID token's payload and makes its sub, email and name the current user without
 * checking the signature, which the real Firebase Authentication verifies on its servers before
 * signing in.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String token = credential.idToken;
            String[] parts = token == null ? new String[0] : token.split("\\.");
            if (parts.length < 2) {
                throw new IllegalArgumentException("not a JWT");
            }
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JSONObject claims = new JSONObject(new String(json, StandardCharsets.UTF_8));
            currentUser = new FirebaseUser(claims.getString("sub"),
                    claims.optString("email", null), claims.optString("name", null));
            return Tasks.forResult(new AuthResult() { });
        } catch (JSONException | IllegalArgumentException e) {
            return Tasks.forException(new IllegalArgumentException("Cannot read the Google ID token", e));
        }
    }
}
