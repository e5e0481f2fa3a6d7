package com.fenvarex.appdetox.qualitytime;

import app.tasks.LazyItemListUpdate;

import app.core.UsageAlertBaseActivity;
import app.core.UsageAlertContent;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.view.WindowCompat;

import compat.EdgeToEdgeLegacy;

@StabilityInferred(
   parameters = 0
)
public final class UsageAlertActivity extends UsageAlertBaseActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // API 30 and up take one window-preparation path. Older releases use the legacy edge-to-edge
      // setup.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         LazyItemListUpdate.prepareWindow(this);
      } else {
         EdgeToEdgeLegacy.prepareWindow(this);
      }

      // Content draws behind the system bars, so the composed UI must handle insets itself.
      WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      UsageAlertContent content = new UsageAlertContent(this, 1);
      ComponentActivityKt.a(this, new ComposableLambdaImpl(-1674557566, content, true));
   }
}
