package app.block.ui;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import app.compose.ComposeUtils;
import app.model.BreakProcess;
import app.model.ImmediateLock;
import app.model.ScheduledLock;

/**
 * Composed modifier that draws the remaining share of a break, with hour, minute and second
 * readouts and their unit labels.
 */
public final class BreakProgressModifier implements u7.f {
   public final boolean darkBackground;
   public final BreakProcess breakState;
   public final u7.a_2 elapsedMillis;
   public final long trackColor;
   public final long progressColor;

   public BreakProgressModifier(boolean darkBackground, BreakProcess breakState, u7.a_2 elapsedMillis, long trackColor, long progressColor) {
      this.darkBackground = darkBackground;
      this.breakState = breakState;
      this.elapsedMillis = elapsedMillis;
      this.trackColor = trackColor;
      this.progressColor = progressColor;
   }

   @Override
   public final Object d(Object receiver, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier)receiver;
      Composer composer = (Composer)composerArg;
      org.apache.commons.collections.a_2.f((Number)changedArg, modifier, "$this$composed", composer, -1586029910);
      TextStyle valueStyle = MaterialTheme.c(composer).d;
      TextStyle labelStyle = MaterialTheme.c(composer).n;
      long backgroundColor;
      if (this.darkBackground) {
         backgroundColor = ColorKt.c(4280888371L);
      } else {
         backgroundColor = Color.e_2;
      }

      long textColor = MaterialTheme.a(composer).q;
      BreakProcess process = this.breakState;
      long totalMillis;
      // For an immediate lock, value is taken directly as the total length in milliseconds.
      if (process instanceof ImmediateLock) {
         totalMillis = ((ImmediateLock)process).value;
      } else if (process instanceof ScheduledLock) {
         ScheduledLock lock = (ScheduledLock)process;
         long endTime = lock.endTime;
         long startTime = lock.startTime;
         // Times are minutes of the day; an end before the start lies on the next day.
         if (endTime < startTime) {
            endTime += (long)1440;
         }

         // Converts the minute span to milliseconds. For example, start 1380 and end 60 become end
         // 1500, so the span is 120 min = 7,200,000 ms.
         totalMillis = (endTime - startTime) * (long)60 * (long)1000;
      } else {
         // Any other non-null subtype throws. A null process uses 1 ms so the division below has a
         // nonzero divisor.
         if (process != null) {
            throw new I7.x_2(0);
         }

         totalMillis = 1L;
      }

      long elapsed = ((Number)this.elapsedMillis.invoke()).longValue();
      // Remaining fraction, floored at 0 once elapsed passes the total. For example, 30 min
      // elapsed of 120 gives 0.75.
      float remaining = Math.max(1.0F - (float)elapsed / (float)totalMillis, 0.0F);
      // NaN comes from 0/0, when both the span and elapsed are zero, such as a scheduled lock
      // whose start equals its end. It is shown as empty.
      if (Float.isNaN(remaining)) {
         remaining = 0.0F;
      }

      // Eases changes to the fraction over 1000 ms so the drawn progress moves smoothly between
      // updates.
      State animatedProgress = AnimateAsStateKt.b(remaining, AnimationSpecKt.d(1000, 0, EasingKt.d, 2), "", composer, 3072, 20);
      TextMeasurer measurer = TextMeasurerHelperKt.a(composer);
      String hourLabel = StringResources_androidKt.a(2131951839, composer);
      String minuteLabel = StringResources_androidKt.a(2131951990, composer);
      String secondLabel = StringResources_androidKt.a(2131952169, composer);
      // Each unit label is measured once. It is re-measured only when the label style or text
      // color changes.
      composer.e(-1869157471);
      boolean hourLabelChanged = composer.I(labelStyle) | composer.i(textColor);
      Object hourLabelValue = composer.f();
      Object empty = Composer.Companion.a;
      if (hourLabelChanged || hourLabelValue == empty) {
         TextLayoutResult measured = TextMeasurer.a(measurer, hourLabel, TextStyle.a(labelStyle, textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214), 0, 1020);
         composer.C(measured);
         hourLabelValue = measured;
      }

      TextLayoutResult hourLabelLayout = (TextLayoutResult)hourLabelValue;
      composer.G();
      composer.e(-1869145276);
      boolean minuteLabelChanged = composer.I(labelStyle) | composer.i(textColor);
      Object minuteLabelValue = composer.f();
      if (minuteLabelChanged || minuteLabelValue == empty) {
         TextLayoutResult measured = TextMeasurer.a(measurer, minuteLabel, TextStyle.a(labelStyle, textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214), 0, 1020);
         composer.C(measured);
         minuteLabelValue = measured;
      }

      TextLayoutResult minuteLabelLayout = (TextLayoutResult)minuteLabelValue;
      composer.G();
      composer.e(-1869133088);
      boolean secondLabelChanged = composer.I(labelStyle) | composer.i(textColor);
      Object secondLabelValue = composer.f();
      if (secondLabelChanged || secondLabelValue == empty) {
         secondLabelValue = TextMeasurer.a(measurer, secondLabel, TextStyle.a(labelStyle, textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214), 0, 1020);
         composer.C(secondLabelValue);
      }

      TextLayoutResult secondLabelLayout = (TextLayoutResult)secondLabelValue;
      composer.G();
      composer.e(-1869120960);
      // The separator is measured with the value style rather than the label style, so it matches
      // the digits.
      boolean separatorChanged = composer.I(valueStyle) | composer.i(textColor);
      Object separatorValue = composer.f();
      if (separatorChanged || separatorValue == empty) {
         separatorValue = TextMeasurer.a(measurer, " : ", TextStyle.a(valueStyle, textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214), 0, 1020);
         composer.C(separatorValue);
      }

      TextLayoutResult separatorLayout = (TextLayoutResult)separatorValue;
      // Each readout is a derived state created only while its slot is empty. The measurer, style
      // and color it captures are those of that first composition.
      Object hourTextValue = ComposeUtils.rememberKey(-1869108364, composer);
      if (hourTextValue == empty) {
         hourTextValue = SnapshotStateKt.d(SnapshotStateKt.o(), new TimerTextLambda(this.elapsedMillis, measurer, valueStyle, textColor, 0));
         composer.C(hourTextValue);
      }

      State hourText = (State)hourTextValue;
      Object minuteTextValue = ComposeUtils.rememberKey(-1869085165, composer);
      if (minuteTextValue == empty) {
         minuteTextValue = SnapshotStateKt.d(SnapshotStateKt.o(), new TimerTextLambda(this.elapsedMillis, measurer, valueStyle, textColor, 1));
         composer.C(minuteTextValue);
      }

      State minuteText = (State)minuteTextValue;
      Object secondTextValue = ComposeUtils.rememberKey(-1869062098, composer);
      if (secondTextValue == empty) {
         secondTextValue = SnapshotStateKt.d(SnapshotStateKt.o(), new TimerTextLambda(this.elapsedMillis, measurer, valueStyle, textColor, 2));
         composer.C(secondTextValue);
      }

      State secondText = (State)secondTextValue;
      composer.G();
      float progress = ((Number)animatedProgress.getValue()).floatValue();
      composer.e(-1869028678);
      // The draw cache is rebuilt when the animated progress, track color or background color
      // changes.
      boolean trackChanged = composer.i(this.trackColor);
      boolean changed = composer.g(progress) | trackChanged | composer.i(backgroundColor);
      Object drawModifier = composer.f();
      if (changed || drawModifier == empty) {
         drawModifier = DrawModifierKt.c(modifier, new DrawWithCacheLambda(this.trackColor, this.progressColor, animatedProgress, backgroundColor, separatorLayout, hourText, hourLabelLayout, minuteLabelLayout, minuteText, secondLabelLayout, secondText));
         composer.C(drawModifier);
      }

      Modifier resultModifier = (Modifier)drawModifier;
      composer.G();
      composer.G();
      return resultModifier;
   }
}
