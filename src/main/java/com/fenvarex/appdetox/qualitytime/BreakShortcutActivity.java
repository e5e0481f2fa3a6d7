/*
 * Handles the launcher's request to create a shortcut. When the activity is started with
 * CREATE_SHORTCUT, it returns a result intent that describes a shortcut. That shortcut opens the
 * main activity on the reminder destination URI. For any other action the activity just closes.
 */
package com.fenvarex.appdetox.qualitytime;

import kotlin.text.StringsKt;

import app.data2.ReminderDestination;

import app.core.InjectedComponentActivity;
import app.scheduler.ComponentNamesKt;

import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 0
)
public final class BreakShortcutActivity extends InjectedComponentActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (StringsKt.equals(this.getIntent().getAction(), "android.intent.action.CREATE_SHORTCUT", false)) {
         Intent intentFor = new Intent("android.intent.action.VIEW", ReminderDestination.INSTANCE.uriFor(this)).setClassName(this, ComponentNamesKt.MAIN_ACTIVITY);
         // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the launcher start the activity
         // from outside an existing task.
         intentFor.addFlags(268435456);
         Intent result = new Intent();
         result.putExtra("android.intent.extra.shortcut.INTENT", intentFor);
         result.putExtra("android.intent.extra.shortcut.NAME", this.getString(2131952241));
         result.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(this, 2131165480));
         // -1 is Activity.RESULT_OK. Without it the caller treats the request as cancelled and
         // adds no shortcut.
         this.setResult(-1, result);
      }

      // Runs on every path, so the activity never stays on screen.
      this.finish();
   }
}
