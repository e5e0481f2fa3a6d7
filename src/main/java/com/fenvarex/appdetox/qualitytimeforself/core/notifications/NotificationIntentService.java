/*
 * Handles each intent on the IntentService worker thread. It reads a notification id extra, builds
 * the matching notification from further extras, and posts it through NotificationManager under
 * that same id. Nothing runs when notifications are disabled in preferences or when the intent is
 * null.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.notifications;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.base.main.core.model.prefs.Preferences;
import b.d.b.b.f.m.t.a;

import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;

/**
 * Builds and shows the notification selected by the intent's notification id
 */
public class NotificationIntentService extends IntentService {

	public NotificationIntentService() {
		super("notification");
	}

	@Override
	public void onHandleIntent(Intent intent) {

		if(!Preferences.PreferenceStoreProvider.areNotificationsEnabled() || intent == null) {
			return;
		}

		// A SecurityException raised while building or posting is caught and dropped, so the
		// intent ends without a notification.
		try {
			Notification notification = null;

			// A missing id extra gives -1, which matches no case.
			final int notificationId = intent.getIntExtra("notificationId", -1);

			// Unknown ids leave the notification null, so nothing is shown
			switch (notificationId) {
				case 3: {
					notification = a.a0(getApplicationContext(),
							intent.getIntExtra("totalScreenUnlocks", -1),
							intent.getLongExtra("totalAppUsageSeconds", -1)
					);
				} break;
				case 4: {
					notification = a.c0(getApplicationContext());
				} break;
				case 5: {
					notification = a.b0(getApplicationContext(),
							((QTApplication) getApplicationContext()).getController().sleepPlan
					);
				} break;
				case 6: {
					// Missing start or end times default to -1 and are passed to a.X unchanged.
					final int startTimeSeconds = intent.getIntExtra("startTime", -1);
					final int endTimeSeconds = intent.getIntExtra("endTime", -1);

					notification = a.e0(getApplicationContext(),
						a.X(getApplicationContext(), startTimeSeconds),
						a.X(getApplicationContext(), endTimeSeconds));
				} break;
				case 7:
					// These counters default to 0, not -1, when the extra is absent.
					final int blockedNotificationsCounter = intent.getIntExtra("blockedNotificationsCounter", 0);
					final int blockedCallsCounter = intent.getIntExtra("blockedCallsCounter", 0);
					notification = a.d0(getApplicationContext(), blockedNotificationsCounter, blockedCallsCounter);
					break;
			}

			// Posting under the notification id means a later intent with the same id replaces the
			// notification already shown.
			if (notification != null) {
				((NotificationManager) getApplicationContext().
						getSystemService(NOTIFICATION_SERVICE)).
						notify(
								notificationId,
								notification);
			}
		} catch (final SecurityException e) {
		}
    }
}
