/*
 * Email login screen in which emailValid and passwordValid gate the login button through
 * updateLoginButton, with text watchers attached to both fields. A login click is debounced,
 * checked for network, logged to analytics, then handed to LoginHandler with email credentials and
 * a LoginResultCallback bound to this activity. Field text survives recreation through the
 * saved-state bundle.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.auth;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import lib.app.main.client.ui.auth.EmailTextWatcher;
import lib.app.main.client.ui.auth.ForgotPasswordClickListener;
import lib.app.main.client.ui.auth.LoginHandler;
import lib.app.main.client.ui.auth.LoginResultCallback;
import lib.app.main.client.ui.auth.PasswordTextWatcher;
import lib.app.main.client.ui.auth.RegisterNowClickListener;
import lib.app.main.client.core.AppState;
import lib.app.main.client.core.api.ApiService;
import lib.app.main.client.core.util.MessageHelper;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.AccountType;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

public class LoginActivity extends BaseCompatActivity {
    public final static int DEFAULT_CODE = 0;

    public Button loginButton;

    public EditText emailEditText;
    public EditText passwordEditText;

    public View emailUnderBar;
    public TextView emailWarningText;
    public ImageView emailWarningIcon;

    /**
     * Both flags start false, so the button counts as disabled until each field is judged valid;
     * they are Boolean objects unboxed in updateLoginButton, so they must never be null.
     */
    public Boolean emailValid = false;
    public Boolean passwordValid = false;
    /**
     * Time in milliseconds of the last accepted login click; the initial 0 lets the first click
     * through.
     */
    public Long lastClickTime = 0L;

    public LoginActivity() {
        super(false);
    }

    /**
     * Enables the button with blue fill and white text only when both flags are true; any other
     * case disables it and uses the grey thin box with grey text. Being static, it can be called
     * by anything holding a LoginActivity.
     */
    public static void updateLoginButton(LoginActivity activity) {
        if (activity.emailValid && activity.passwordValid) {
            activity.loginButton.setEnabled(true);
            activity.loginButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.qt_blue));
            activity.loginButton.setTextColor(ContextCompat.getColor(activity, com.mopub.mobileads.admob.R.color.white));
        } else {
            activity.loginButton.setEnabled(false);
            activity.loginButton.setBackgroundResource(R.drawable.box_gary_thin);
            activity.loginButton.setTextColor(ContextCompat.getColor(activity, com.mopub.mobileads.admob.R.color.gray));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is sent after super.onBackPressed has begun finishing the screen; the toolbar
        // home button also ends up here.
        BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.EMAIL_LOGIN_BACK_BTN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.EMAIL_LOGIN_PAGE);

        loginButton = (Button) findViewById(R.id.login_button);
        emailEditText = (EditText) findViewById(R.id.email_et);
        passwordEditText = (EditText) findViewById(R.id.password_et);
        TextView forgotPasswordView = (TextView) findViewById(R.id.forgot_pass_tv);

        emailUnderBar = findViewById(R.id.email_et_under_bar);
        emailWarningText = (TextView) findViewById(R.id.email_warning_tv);
        emailWarningIcon = (ImageView) findViewById(R.id.email_warning_iv);

        // restore last state
        if (savedInstanceState != null) {
            emailEditText.setText(savedInstanceState.getString("email", ""));
            passwordEditText.setText(savedInstanceState.getString("password", ""));
        }

        findViewById(R.id.register_now_button).setOnClickListener(new RegisterNowClickListener(this));

        loginButton.setOnClickListener(loginClickListener);
        forgotPasswordView.setOnClickListener(forgotPasswordClickListener);
        emailEditText.addTextChangedListener(new EmailTextWatcher(this));
        passwordEditText.addTextChangedListener(new PasswordTextWatcher(this));

        configureActionBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves both fields under the keys onCreate reads back, where each defaults to an empty
        // string.
        outState.putString("email", emailEditText.getText().toString());
        outState.putString("password", passwordEditText.getText().toString());

        super.onSaveInstanceState(outState);
    }

    public View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Debounce example: after an accepted click at t=10000 ms, a click at 11500 is dropped
            // (1500 < 2000) and one at 12000 goes through.
            if (System.currentTimeMillis() - lastClickTime < 2000) return;

            // A click made with no network shows a message and returns before lastClickTime is
            // updated, so it does not start the 2-second lock.
            if (!((ApiService) api()).isNetworkAvailable(delegate.activity)) {
                MessageHelper.show(delegate.activity, getString(R.string.network_msg));
                return;
            }

            lastClickTime = System.currentTimeMillis();

            String email = emailEditText.getText().toString();
            String password = passwordEditText.getText().toString();

            BaseFbAnalytics.Companion.commonData(delegate.activity, FbAnalyticsKey.EMAIL_LOGIN_START_BTN);

            new LoginHandler(LoginActivity.this, api()).login(new AppState.Credentials(AccountType.EMAIL, email, password), new LoginResultCallback(LoginActivity.this), false);
        }
    };

    /**
     * Field initializers run during construction, before onCreate, so both listeners already exist
     * when onCreate attaches them.
     */
    public View.OnClickListener forgotPasswordClickListener = new ForgotPasswordClickListener(this);
}
