// Stand-in for Firebase Authentication's provider profile (firebase-auth is not served here).
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();
}
