// Stand-in for the Google Sign-In client (not run here): signs in, at once, the local account
// named by the system properties findcat.signin.email / findcat.signin.name.
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Unlike the real client, which asks Google and can fail when no account is signed in,
 * silentSignIn here always succeeds at once, with an unsigned token (alg none) built from system
 * properties.
 */
public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        String email = System.getProperty("findcat.signin.email", "player@localhost");
        String name = System.getProperty("findcat.signin.name", "Player");
        return Tasks.forResult(new GoogleSignInAccount(idToken(email, name)));
    }

    // unsigned: base64url(header) + "." + base64url(claims) + "."
    private static String idToken(String email, String name) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("sub", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString())
                    .put("email", email)
                    .put("name", name);
            return encode(header) + "." + encode(payload) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
