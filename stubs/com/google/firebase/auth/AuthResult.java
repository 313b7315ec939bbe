// Stand-in for Firebase Authentication's sign-in result (not run here).
package com.google.firebase.auth;

public interface AuthResult {
}
