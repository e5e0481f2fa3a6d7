// Stand-in for Firebase Authentication's signed-in user (firebase-auth is not served here).
package com.google.firebase.auth;

import java.util.List;

public abstract class FirebaseUser implements UserInfo {
    public abstract String getEmail();

    public abstract List<? extends UserInfo> getProviderData();
}
