// Stand-in for Firebase Authentication (firebase-auth is not served here). Only the members the
// app calls. No sign-in service can be reached from this machine: a Google ID token is taken as
// the device's stand-in credential service issues it (an unsigned JWT, host/DeviceCredentialService),
// whose account becomes the signed-in user (uid "firebase-" + its sub; provider data: Firebase's
// entry, then Google's with the sub). Any other credential fails with FirebaseNetworkException.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject claims = null;
        try {
            String[] parts = credential.idToken.split("\\.");
            claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), "UTF-8"));
        } catch (Exception notAStandInToken) {
            // no ID token, or not one of the stand-in's
        }
        if (claims == null || !"google.com".equals(credential.getProvider()) || !claims.has("sub")) {
            return Tasks.forException(new FirebaseNetworkException(
                    "Firebase sign-in service is not available (" + credential.getProvider() + ")"));
        }
        String sub = claims.optString("sub");
        FirebaseUser user = new SignedInUser("firebase-" + sub, claims.optString("email", null),
                Arrays.<UserInfo>asList(() -> "firebase-" + sub, () -> sub));
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    private static final class SignedInUser extends FirebaseUser {
        private final String uid;
        private final String email;
        private final List<UserInfo> providers;

        SignedInUser(String uid, String email, List<UserInfo> providers) {
            this.uid = uid;
            this.email = email;
            this.providers = providers;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public List<? extends UserInfo> getProviderData() {
            return providers;
        }
    }
}
