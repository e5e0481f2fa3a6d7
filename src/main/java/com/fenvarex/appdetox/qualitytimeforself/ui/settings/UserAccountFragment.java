/*
 * Shows the account settings screen. On creation it logs a page event, loads the account
 * preference XML and fills in an account summary from the user held by the service state.
 * Unregistered or undefined users get a fixed unregistered text and lose both log-out entries, and
 * Facebook accounts lose the change-password entry. The static showLogoutDialog builds a
 * confirmation dialog whose positive button passes the fragment and the delete flag to
 * DeleteAccountClickListener. Through AccountCallbacks, onLogout runs logOutAndRestart, which logs
 * out through the service and relaunches InitActivity, while onError shows a toast.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import qtime.app.lib.main.ui.base.ActivityDelegate;
import qtime.app.lib.main.ui.base.BaseFragment;
import qtime.app.lib.main.ui.settings.CancelClickListener;
import qtime.app.lib.main.ui.settings.DeleteAccountClickListener;
import qtime.app.lib.main.core.service.ApiService;
import qtime.app.lib.main.core.account.AccountCallbacks;
import qtime.app.lib.main.core.util.ToastUtils;

import listeners.PreferenceClickListener;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.AccountType;
import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;
import com.fenvarex.appdetox.qualitytimeforself.core.User;
import com.fenvarex.appdetox.qualitytimeforself.ui.InitActivity;

public final class UserAccountFragment extends BaseFragment implements AccountCallbacks
{
  public static final int initialValue;

  static
  {
    initialValue = 0;
  }

  /**
   * Static, so the fragment is passed in. The deleteAccount flag selects the analytics key, the
   * message and title texts and the positive-button label, so one builder serves both plain logout
   * and logout with delete.
   */
  public static final void showLogoutDialog(UserAccountFragment fragment,
    boolean deleteAccount)
  {
    // The analytics event is logged before the dialog is built, so it is recorded even when the
    // activity is finishing and the dialog is never shown.
    if (deleteAccount)
    {
      BaseFbAnalytics.Companion companion = BaseFbAnalytics.Companion;
      ActivityDelegate delegate = fragment.getActivityDelegate();
      companion.commonData(delegate.context,
        FbAnalyticsKey.REMOVE_POPUP);
    }
    else
    {
      BaseFbAnalytics.Companion companion = BaseFbAnalytics.Companion;
      ActivityDelegate delegate = fragment.getActivityDelegate();
      companion.commonData(delegate.context,
        FbAnalyticsKey.LOGOUT_POPUP);
    }
    // setCancelable(false) means back presses and outside touches do not close the dialog; only
    // the cancel or the logout/delete button can.
    AlertDialog.Builder builder = new AlertDialog.Builder(
      fragment.getActivity());
    builder.setMessage(
      deleteAccount ? R.string.logout_and_del_dialog_message
        : R.string.logout_dialog_message)
      .setTitle(deleteAccount ? R.string.logout_and_del_dialog_title
        : R.string.logout_dialog_title)
      .setCancelable(false)
      .setNegativeButton(R.string.lbl_cancel,
        CancelClickListener.INSTANCE)
      .setPositiveButton(
        deleteAccount ? R.string.lbl_delete : R.string.lbl_logout,
        new DeleteAccountClickListener(fragment, deleteAccount));
    AlertDialog dialog = builder.create();
    Activity activity1 = fragment.requireActivity();
    // The dialog is not shown while the activity is finishing, so no window is attached to an
    // activity that is going away.
    if (!activity1.isFinishing())
    {
      dialog.show();
    }
  }

  @Override
  public void onLogout()
  {
    logOutAndRestart();
  }

  @Override
  public void onClear()
  {
  }

  @Override
  public void onError(String error)
  {
    // A null message falls back to the generic warning string, so the toast always has text.
    if (error == null)
    {
      error = QTApplication.instance.getString(R.string.warn_something_wrong);
    }
    QTApplication application = QTApplication.instance;
    ToastUtils.show(application, error);
    hideProgress();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    BaseFbAnalytics.Companion companion = BaseFbAnalytics.Companion;
    ActivityDelegate delegate = getActivityDelegate();
    companion.commonData(delegate.context,
      FbAnalyticsKey.USER_ACCOUNT_PAGE);
    // Preferences must be loaded before the findPreference lookups below, or those lookups find
    // nothing.
    addPreferencesFromResource(R.xml.user_account_settings);
    User.UserType userUndefinedType = User.UserType.UNDEFINED;
    // The cast requires the key to name a PreferenceScreen in the XML; any other preference type
    // throws ClassCastException here.
    PreferenceGroup group = (PreferenceScreen) findPreference(getString(R.string.key_account_settings));
    Preference changePasswordPreference = findPreference(getString(R.string.key_change_password));
    Preference accountIdPreference = findPreference(getString(R.string.key_account_id));
    // currentUser is dereferenced without a null check, so the service must already hold a user
    // when this screen opens.
    User user = ((ApiService) getServiceState()).currentUser;
    String accountText;
    Context context = requireActivity();
    User.UserType userType = user.getUserType();
    User.UserType userUnregisteredType = User.UserType.UNREGISTERED;
    // For example, a user of type UNDEFINED gets the same account_unregistered text as an
    // UNREGISTERED one.
    if (userType == userUnregisteredType || user.getUserType() == userUndefinedType)
    {
      accountText = context.getString(R.string.account_unregistered);
    }
    else
    {
      String id = String.valueOf(user.getUserId());
      String email = user.getEmail();
      String identity = user.getIdentity();
      // Facebook accounts show the identity as well as the id, plus the email only when one is
      // present. All other account types show the id and the email.
      if (user.getAccountType() == AccountType.FACEBOOK)
      {
        if (user.getEmail() != null)
        {
          accountText = context.getString(R.string.account_info_fb_with_mail,
            id, identity, email);
        }
        else
        {
          accountText = context.getString(R.string.account_info_fb_no_mail, id, identity);
        }
      }
      else
      {
        accountText = context.getString(R.string.account_info_mail, id, email);
      }
    }
    // This check is independent of the user type, so a Facebook account always loses the
    // change-password entry.
    if (user.getAccountType() == AccountType.FACEBOOK)
    {
      group.removePreference(changePasswordPreference);
    }
    else if (changePasswordPreference != null)
    {
      // The change-password, log-out and log-out-and-delete entries get PreferenceClickListener
      // with the indices 0, 1 and 2. The listener decides what each index does.
      changePasswordPreference.setOnPreferenceClickListener(new PreferenceClickListener(0, this));
    }
    if (accountIdPreference != null)
    {
      accountIdPreference.setSummary(accountText);
    }
    Preference logOutPreference = findPreference(getString(R.string.key_log_out));
    Preference logOutAndDeletePreference = findPreference(getString(R.string.key_log_out_and_delete));
    // Both entries must exist; if either is missing, neither is removed or wired.
    if (logOutPreference != null && logOutAndDeletePreference != null)
    {
      if (user.getUserType() == userUnregisteredType || user.getUserType() == userUndefinedType)
      {
        group.removePreference(logOutPreference);
        group.removePreference(logOutAndDeletePreference);
      }
      else
      {
        logOutPreference.setOnPreferenceClickListener(
          new PreferenceClickListener(1, this));
        logOutAndDeletePreference.setOnPreferenceClickListener(
          new PreferenceClickListener(2, this));
      }
    }
    setScreenTitle(getString(R.string.key_account_settings_title));
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // The activity delegate is released after the superclass has torn down the view.
    ActivityDelegate delegate = getActivityDelegate();
    delegate.release();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem)
  {
    // Only the Up button is handled here. It pops this fragment off the parent's back stack rather
    // than finishing the activity.
    if (menuItem.getItemId() != android.R.id.home)
    {
      return super.onOptionsItemSelected(menuItem);
    }
    getParentFragmentManager().popBackStack();
    return true;
  }

  public final void logOutAndRestart()
  {
    ((ApiService) getServiceState()).logout();
    Intent intent = new Intent(getActivity(), InitActivity.class);
    // setFlags replaces any flags already on the intent with this exact value.
    intent.setFlags(268484608);
    startActivity(intent);
    // Finishing the current activity keeps the settings screen from staying behind the relaunched
    // start screen.
    requireActivity().finish();
  }
}
