/*
 * Composable content that shows the missions_accessibility_note string resource as full-width text
 * through JavaComposeBridge.text, using Compose's skip check so an unchanged group is not redrawn.
 */
package app.dashboard;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;
import com.fenvarex.appdetox.qualitytime.R;

public final class ResourceTextContent implements Function2 {
  public static final ResourceTextContent INSTANCE = new ResourceTextContent();

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    Composer $composer2 = (Composer) $composer;
    if (((((Number) $changed).intValue() & 3) != 2 || !$composer2.getSkipping())) {
      Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
      // stringResource takes the composer, so it has to run inside this invoke, where the
      // composition is active.
      String text = StringResources_androidKt.stringResource(R.string.missions_accessibility_note, $composer2, 0);
      JavaComposeBridge.text(text, modifier, 0L, 0L, null, null, null, 0L, null, 3, 0L, 0, false, 0, 0, null, null, $composer2, 48, 0, 130556);
    } else {
      // Skipping keeps the text and modifier from the last composition of this group.
      $composer2.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
