/*
 * Builds the modifier for a countdown ring. It derives the fraction of the break still left from
 * the break's total length and the elapsed time, then animates that fraction. The fraction, the
 * measured label texts and the live timer texts all go to timerRing, which does the drawing. Text
 * layouts and timer states are remembered in the composition, so text is measured again only when
 * its style or color changes. The explicit start and end group calls must stay balanced and in
 * this order, because the composer matches them by position.
 */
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
import app.core.ComposeUtils;
import app.compose.BlockComposeBridge;
import app.compose.JavaComposeBridge;
import app.model.BreakProcess;
import app.model.ImmediateLock;
import app.model.ScheduledLock;

public final class BreakProgressModifier implements kotlin.jvm.functions.Function3 {
   /**
    * Chooses between a fixed dark color and white for the ring's background.
    */
   public final boolean darkBackground;
   public final BreakProcess breakState;
   /**
    * This is read here for the progress fraction and is also handed to each timer state. It must
    * return the current elapsed milliseconds as a Number.
    */
   public final kotlin.jvm.functions.Function0 elapsedMillis;
   public final long trackColor;
   public final long progressColor;

   public BreakProgressModifier(boolean darkBackground, BreakProcess breakState, kotlin.jvm.functions.Function0 elapsedMillis, long trackColor, long progressColor) {
      this.darkBackground = darkBackground;
      this.breakState = breakState;
      this.elapsedMillis = elapsedMillis;
      this.trackColor = trackColor;
      this.progressColor = progressColor;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier)receiver;
      Composer composer = (Composer)composerArg;
      ComposeUtils.startComposedGroup((Number)changedArg, modifier, "$this$composed", composer, -1586029910);
      TextStyle valueStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getHeadlineLarge();
      TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
      long backgroundColor;
      if (this.darkBackground) {
         backgroundColor = BlockComposeBridge.color(4280888371L);
      } else {
         backgroundColor = BlockComposeBridge.white();
      }

      long textColor = JavaComposeBridge.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
      BreakProcess process = this.breakState;
      long totalMillis;
      if (process instanceof ImmediateLock) {
         // getValue is used directly as the total in milliseconds.
         totalMillis = ((ImmediateLock)process).getValue();
      } else if (process instanceof ScheduledLock) {
         ScheduledLock lock = (ScheduledLock)process;
         long endTime = lock.getEndTime();
         long startTime = lock.getStartTime();
         // Times are minutes of the day; an end before the start lies on the next day.
         if (endTime < startTime) {
            endTime += (long)1440;
         }

         // Example: start 1380 and end 60 become end 1500, so the 120 minutes give 7,200,000 ms.
         // Equal start and end times give a total of 0.
         totalMillis = (endTime - startTime) * (long)60 * (long)1000;
      } else {
         if (process != null) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         // A null process gets a total of 1, so the division below never divides by zero for it.
         totalMillis = 1L;
      }

      long elapsed = ((Number)this.elapsedMillis.invoke()).longValue();
      // Example: a total of 600,000 and an elapsed time of 150,000 give 1 − 0.25 = 0.75. Once the
      // elapsed time passes the total, the value clamps to 0. With a total of 0, an elapsed time
      // of 0 gives 0/0 = NaN, and a positive elapsed time gives negative infinity, which clamps to
      // 0.
      float remaining = Math.max(1.0F - (float)elapsed / (float)totalMillis, 0.0F);
      // Math.max passes NaN through, so NaN is replaced by 0 here.
      if (Float.isNaN(remaining)) {
         remaining = 0.0F;
      }

      // Each new fraction is approached over 1000 ms with linear easing, so the ring slides to its
      // new value instead of jumping.
      State animatedProgress = AnimateAsStateKt.animateFloatAsState(remaining, AnimationSpecKt.tween(1000, 0, EasingKt.getLinearEasing()), 0.0F, "", null, composer, 3072, 20);
      TextMeasurer measurer = TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1);
      String hourLabel = StringResources_androidKt.stringResource(2131951839, composer, 0);
      String minuteLabel = StringResources_androidKt.stringResource(2131951990, composer, 0);
      String secondLabel = StringResources_androidKt.stringResource(2131952169, composer, 0);
      composer.startReplaceableGroup(-1869157471);
      // Each label layout is measured again only when labelStyle or textColor changes, or on first
      // composition.
      boolean hourLabelChanged = composer.changed(labelStyle) | composer.changed(textColor);
      Object hourLabelValue = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (hourLabelChanged || hourLabelValue == empty) {
         TextLayoutResult measured = JavaComposeBridge.measure(measurer, hourLabel, JavaComposeBridge.copy(labelStyle, textColor, null));
         composer.updateRememberedValue(measured);
         hourLabelValue = measured;
      }

      TextLayoutResult hourLabelLayout = (TextLayoutResult)hourLabelValue;
      composer.endReplaceableGroup();
      composer.startReplaceableGroup(-1869145276);
      boolean minuteLabelChanged = composer.changed(labelStyle) | composer.changed(textColor);
      Object minuteLabelValue = composer.rememberedValue();
      if (minuteLabelChanged || minuteLabelValue == empty) {
         TextLayoutResult measured = JavaComposeBridge.measure(measurer, minuteLabel, JavaComposeBridge.copy(labelStyle, textColor, null));
         composer.updateRememberedValue(measured);
         minuteLabelValue = measured;
      }

      TextLayoutResult minuteLabelLayout = (TextLayoutResult)minuteLabelValue;
      composer.endReplaceableGroup();
      composer.startReplaceableGroup(-1869133088);
      boolean secondLabelChanged = composer.changed(labelStyle) | composer.changed(textColor);
      Object secondLabelValue = composer.rememberedValue();
      if (secondLabelChanged || secondLabelValue == empty) {
         secondLabelValue = JavaComposeBridge.measure(measurer, secondLabel, JavaComposeBridge.copy(labelStyle, textColor, null));
         composer.updateRememberedValue(secondLabelValue);
      }

      TextLayoutResult secondLabelLayout = (TextLayoutResult)secondLabelValue;
      composer.endReplaceableGroup();
      // This group covers the separator and all three timer states, and it closes only after the
      // third state.
      composer.startReplaceableGroup(-1869120960);
      boolean separatorChanged = composer.changed(valueStyle) | composer.changed(textColor);
      Object separatorValue = composer.rememberedValue();
      if (separatorChanged || separatorValue == empty) {
         // The separator is measured with the larger value style, matching the timer digits rather
         // than the labels.
         separatorValue = JavaComposeBridge.measure(measurer, " : ", JavaComposeBridge.copy(valueStyle, textColor, null));
         composer.updateRememberedValue(separatorValue);
      }

      TextLayoutResult separatorLayout = (TextLayoutResult)separatorValue;
      // Unlike the layouts above, the three timer states are built only when their slot is empty
      // and take no change keys. Each one gets elapsedMillis itself, and the last argument 0, 1 or
      // 2 is the only difference between them.
      Object hourTextValue = ComposeUtils.rememberKey(-1869108364, composer);
      if (hourTextValue == empty) {
         hourTextValue = BlockComposeBridge.timerText(this.elapsedMillis, measurer, valueStyle, textColor, 0);
         composer.updateRememberedValue(hourTextValue);
      }

      State hourText = (State)hourTextValue;
      Object minuteTextValue = ComposeUtils.rememberKey(-1869085165, composer);
      if (minuteTextValue == empty) {
         minuteTextValue = BlockComposeBridge.timerText(this.elapsedMillis, measurer, valueStyle, textColor, 1);
         composer.updateRememberedValue(minuteTextValue);
      }

      State minuteText = (State)minuteTextValue;
      Object secondTextValue = ComposeUtils.rememberKey(-1869062098, composer);
      if (secondTextValue == empty) {
         secondTextValue = BlockComposeBridge.timerText(this.elapsedMillis, measurer, valueStyle, textColor, 2);
         composer.updateRememberedValue(secondTextValue);
      }

      State secondText = (State)secondTextValue;
      composer.endReplaceableGroup();
      // Reading the animated value during composition makes this code run again whenever the
      // animation updates it. That in turn rebuilds the draw modifier below.
      float progress = ((Number)animatedProgress.getValue()).floatValue();
      composer.startReplaceableGroup(-1869028678);
      boolean trackChanged = composer.changed(this.trackColor);
      // The modifier is keyed on the progress, the track color and the background. The other
      // inputs are States or remembered layouts passed as objects.
      boolean changed = composer.changed(progress) | trackChanged | composer.changed(backgroundColor);
      Object drawModifier = composer.rememberedValue();
      if (changed || drawModifier == empty) {
         drawModifier = BlockComposeBridge.timerRing(modifier, this.trackColor, this.progressColor, animatedProgress, backgroundColor, separatorLayout, hourText, hourLabelLayout, minuteLabelLayout, minuteText, secondLabelLayout, secondText);
         composer.updateRememberedValue(drawModifier);
      }

      Modifier resultModifier = (Modifier)drawModifier;
      composer.endReplaceableGroup();
      // This end call has no matching start in this method. It closes the group opened through
      // startComposedGroup, so the two must stay paired.
      composer.endReplaceableGroup();
      return resultModifier;
   }
}
