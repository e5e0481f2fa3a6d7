/*
 * Collects an email address and asks the backend to send a password reset for it. onCreate binds
 * the views, restores any address typed before recreation, and wires an EmailTextWatcher and the
 * send button. onSaveInstanceState writes the address back under the same "email" key. Pressing
 * send checks the address with Utils.isValidEmail and shows a toast if it fails. Otherwise it
 * shows a loading message and queues a resetPassword request, whose outcome goes to a
 * ResetPasswordCallback built from this activity and the shared delegate.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.main.shared.modules.core.PasswordRepository;
import app.main.shared.modules.core.services.ApiService;
import app.main.shared.modules.core.utils.Utils;
import app.main.shared.modules.ui.EmailTextWatcher;
import app.main.shared.modules.ui.ResetPasswordCallback;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.VoidNetworkCallback;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.ResetPasswordParameters;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

public class PasswordResetActivity extends BaseCompatActivity {

    public ImageView emailWarningIcon;
    public TextView emailWarningText;
    public EditText emailField;
    public Button sendResetButton;
    public View emailUnderline;
    public Boolean resetSent = false;
    public final static int defaultValue = 0;

    public PasswordResetActivity() {
        super(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        sendResetButton = (Button) findViewById(R.id.send_reset_button);
        emailField = (EditText) findViewById(R.id.email_et);
        emailUnderline = findViewById(R.id.email_et_under_bar);
        emailWarningText = (TextView) findViewById(R.id.email_warning_tv);
        emailWarningIcon = (ImageView) findViewById(R.id.email_warning_iv);

        // Only runs on recreation; if the "email" key is absent, the field is set to an empty
        // string.
        if (savedInstanceState != null) {
            emailField.setText(savedInstanceState.getString("email", ""));
        }

        // The watcher is attached after the restored text is set, so that setText does not reach
        // it.
        emailField.addTextChangedListener(new EmailTextWatcher(this));
        sendResetButton.setOnClickListener(sendClickListener);
        configureActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read back in onCreate.
        outState.putString("email", emailField.getText().toString());
        super.onSaveInstanceState(outState);
    }

    public View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            String userEmail = emailField.getText().toString();
            sendResetButton.setFocusable(true);

            if  (!Utils.isValidEmail(userEmail))
                Toast.makeText(PasswordResetActivity.this, getString(R.string.invalid_email), Toast.LENGTH_LONG).show();
            else {
                // Nothing in this class dismisses the loading message; the delegate is handed to
                // the callback together with the activity.
                delegate.showLoading(getString(R.string.msg_loading));
                ResetPasswordCallback callback = new ResetPasswordCallback(PasswordResetActivity.this, delegate);
                // The app state object is cast to ApiService to reach the shared password
                // repository.
                PasswordRepository repository = ((ApiService) getAppState()).repositories.passwordRepository;
                // enqueue returns at once, and the response arrives later through
                // VoidNetworkCallback, which wraps the reset callback.
                repository.api.resetPassword(new ResetPasswordParameters(userEmail))
                        .enqueue(new VoidNetworkCallback(callback));
            }
        }
    };
}
