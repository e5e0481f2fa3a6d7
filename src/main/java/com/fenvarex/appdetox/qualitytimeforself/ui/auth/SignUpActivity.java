/*
 * Sign-up hub that hosts SignUpFragment and answers its requests by opening LoginActivity or
 * RegisterActivity, swapping in RegisterFragment, or running Facebook login. For Facebook, the
 * login result arrives in onActivityResult, and callbackManager passes it to the registered
 * callback. On success, that callback sends a Graph me request whose response
 * FacebookGraphCallback handles. onRegistrationComplete saves the user, sets setup and service
 * flags, starts the service and completes login through the delegate.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import lib.app.main.client.ui.auth.FacebookGraphCallback;
import lib.app.main.client.ui.auth.RegisterFragment;
import lib.app.main.client.ui.auth.SignUpFragment;
import lib.app.main.client.core.api.ApiService;
import lib.app.shared.log.Logger;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.User;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

import java.util.Arrays;

public final class SignUpActivity extends BaseCompatActivity implements SignUpFragment.Listener, RegisterFragment.Listener {
    public final static int DEFAULT_CODE = 0;

    /**
     * Created in onCreate before the callback is registered on it; onActivityResult forwards into
     * it, and without that forwarding no Facebook callback would fire.
     */
    public CallbackManager callbackManager;

    public SignUpActivity() {
        super(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.FIRST_PAGE);

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy on screen.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            SignUpFragment signupFragment = new SignUpFragment();
            fragmentManager.beginTransaction()
                    .replace(android.R.id.content, signupFragment)
                    .commit();
        }

        configureActionBar();

        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookAccessToken(AccessToken.getCurrentAccessToken());
            }

            @Override
            public void onError(FacebookException exception) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                // Both failure branches log out a token that is still valid, so no Facebook
                // session is left open; only the error branch also tells the user.
                if (accessToken != null && !accessToken.isExpired()) LoginManager.getInstance().logOut();

                Toast.makeText(SignUpActivity.this, getString(R.string.err_response_no_information_facebook), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken != null && !accessToken.isExpired()) LoginManager.getInstance().logOut();
            }
        });

        // An unregistered user sees a notice that cannot be cancelled and closes only through its
        // button.
        User user = ((ApiService) api()).user;
        if (user != null && user.getUserType() == User.UserType.UNREGISTERED) {
            new AlertDialog
                    .Builder(this)
                    .setMessage(R.string.nologin_user_msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.got_it_btn, DismissClickListener.INSTANCE)
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void handleFacebookAccessToken(AccessToken token) {
        AccessToken facebookAccessToken = token;

        // A missing or expired token ends the flow with no message.
        if (facebookAccessToken == null || facebookAccessToken.isExpired()) {
            return;
        }

        Bundle parameters = new Bundle();
        // The request runs asynchronously and asks only for id, name and email;
        // FacebookGraphCallback receives the response along with this activity and the token.
        parameters.putString("fields", "id, name, email");
        final GraphRequest request = GraphRequest.newMeRequest(facebookAccessToken, new FacebookGraphCallback(this, facebookAccessToken));

        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Back first pops a fragment such as RegisterFragment; the screen finishes only when
        // nothing was popped, and is not finished again if it is already finishing.
        if (!isFinishing() && !getSupportFragmentManager().popBackStackImmediate()) finish();
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        this.callbackManager.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackRequested() {
        // Unlike the back key, this pop is queued rather than run at once.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onFacebookLoginRequested() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onRegisterRequested() {
        BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.FCB_REGISTER_BTN);

        FragmentManager fragmentManager = getSupportFragmentManager();
        RegisterFragment signupFragment = RegisterFragment.newInstance(true);
        // Adding to the back stack lets back return to SignUpFragment.
        fragmentManager.beginTransaction()
                .replace(android.R.id.content, signupFragment).addToBackStack(RegisterFragment.class.getName()).commit();
    }

    @Override
    public void onEmailLoginRequested() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);

        BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.EMAIL_LOGIN_BTN);
    }

    @Override
    public void onEmailRegisterRequested() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);

        BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.P1_EMAIL_REGISTER_BTN);
    }

    @Override
    public void onRegistrationComplete() {
        User user = ((ApiService) api()).user;
        // Assumes api().user is set, since it is dereferenced without a check; the user is saved
        // as UNREGISTERED before setup is marked complete and login is no longer required.
        user.setUserType(User.UserType.UNREGISTERED);
        ((ApiService) api()).saveUser(user);
        ((ApiService) api()).setSetupCompleted(true);
        ((ApiService) api()).setLoginRequired(false);

        // The service-enabled setting is written before the service starts, and completeLogin runs
        // last, after all state is saved.
        app().core().settings.setServiceEnabled(true);

        Logger.log(TAG, "startQTService");
        app().core().startQTService();

        delegate.completeLogin();
    }
}
