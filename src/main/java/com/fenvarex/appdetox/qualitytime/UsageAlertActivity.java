/*
 * Shows the usage alert screen edge to edge. After base setup, it configures the window with
 * ScreenSetup on Android 11 (API 30) and later, or WindowSetup on older versions. It then turns
 * off decor fitting so content draws behind the system bars, and sets a UsageAlertContent as the
 * content.
 */
package com.fenvarex.appdetox.qualitytime;

import screen.ScreenSetup;

import app.core.UsageAlertBaseActivity;
import app.core.UsageAlertContent;

import android.os.Build;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.view.WindowCompat;

import layout.WindowSetup;

@StabilityInferred(
   parameters = 0
)
public final class UsageAlertActivity extends UsageAlertBaseActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         ScreenSetup.INSTANCE.configure(this);
      } else {
         WindowSetup.INSTANCE.configureLegacy(this);
      }

      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      UsageAlertContent content = new UsageAlertContent(this, 1);
      UsageAlertContentSetterKt.setUsageAlertContent(this, content);
   }
}
