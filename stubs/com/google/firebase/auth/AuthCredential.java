// Stand-in for Firebase Authentication's credential (firebase-auth is not served here).
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String idToken;

    AuthCredential(String provider) {
        this(provider, null);
    }

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    public String getProvider() {
        return provider;
    }
}
