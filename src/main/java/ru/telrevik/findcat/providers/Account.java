/*
 * Singleton view of the current Firebase sign-in. Each getter re-checks isAuth and returns an
 * empty string when no user is signed in, so no call is made on a missing user. signInIsNeed
 * starts the activity's Google sign-in flow only when nobody is signed in, and signOut acts only
 * when someone is.
 */
package ru.telrevik.findcat.providers;

import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;

import ru.telrevik.findcat.ui.activity.AppActivity;
import ru.telrevik.findcat.zlib.utils.Log;

public class Account {

    static private final Account INSTANCE = new Account();

    private Account() {

    }

    public boolean isAuth() {
        Log.w("Account: isAuth: "+FirebaseAuth.getInstance());
        FirebaseAuth instance = FirebaseAuth.getInstance();
        // Signed in means Firebase reports a current user; the instance null check guards that
        // call.
        return instance != null && instance.getCurrentUser() != null;
    }

    public void signInIsNeed(AppActivity activity) {
        if (!isAuth()) {
            activity.registratorGoogle.start();
        }
    }

    public void signOut(){
        if (isAuth()) {
            FirebaseAuth.getInstance().signOut();
        }
    }

    public String getId() {
        return isAuth() ? FirebaseAuth.getInstance().getCurrentUser().getUid() : "";
    }

    public String getEmail() {
        return isAuth() ? FirebaseAuth.getInstance().getCurrentUser().getEmail() : "";
    }

    public String getName() {
        return isAuth() ? FirebaseAuth.getInstance().getCurrentUser().getDisplayName() : "";
    }

    public String getAvatar() {
        if (!isAuth()) {
            return "";
        }
        // users without a profile photo have no photo URL
        Uri photoUrl = FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl();
        return photoUrl != null ? photoUrl.toString() : "";
    }

    //Log

    public void log(){
        // When signed out, only the auth flag is logged; the display name is never included.
        String string = "auth = "+isAuth();
        if(isAuth()){
            string+=" ,id = "+getId();
            string+=" ,email = "+getEmail();
            string+=" ,avatar = "+getAvatar();
        }
        Log.d("Account: log: "+string);
    }

    //Instance

    static final public Account getInstance(){
        return INSTANCE;
    }
}
