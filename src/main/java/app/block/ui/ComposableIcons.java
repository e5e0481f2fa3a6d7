/*
 * Holds the shared composable lambdas used as icon and label content. Each one wraps a stateless
 * content object under a fixed integer key. All of them are built once in the static initializer
 * when the class first loads, so every caller gets the same instances.
 */
package app.block.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableIcons {
   /**
    * Go by the wrapped content rather than the field name. For example, settingsIcon wraps
    * TooltipCaretContent and emptyState wraps StopButtonContent.
    */
   public static final ComposableLambdaImpl appsIcon;
   public static final ComposableLambdaImpl breakHint;
   public static final ComposableLambdaImpl breakLabel;
   public static final ComposableLambdaImpl emptyState;
   public static final ComposableLambdaImpl fabIcon;
   public static final ComposableLambdaImpl helpIcon;
   public static final ComposableLambdaImpl historyIcon;
   public static final ComposableLambdaImpl listIcon;
   public static final ComposableLambdaImpl phoneIcon;
   public static final ComposableLambdaImpl refreshIcon;
   public static final ComposableLambdaImpl settingsIcon;

   static {
      RefreshIcon refreshContent = RefreshIcon.instance;
      // Each key is a distinct fixed integer. Changing a key makes the runtime treat that lambda
      // as a different group.
      refreshIcon = new ComposableLambdaImpl(-1295755206, refreshContent, false);
      PhoneIcon phoneContent = PhoneIcon.instance;
      phoneIcon = new ComposableLambdaImpl(1719336675, phoneContent, false);
      IconContentLambdas fabContent = IconContentLambdas.fabContent;
      fabIcon = new ComposableLambdaImpl(-1326030321, fabContent, false);
      TooltipCaretContent settingsContent = TooltipCaretContent.INSTANCE;
      settingsIcon = new ComposableLambdaImpl(-1476108190, settingsContent, false);
      AppsIcon appsContent = AppsIcon.instance;
      appsIcon = new ComposableLambdaImpl(1571552191, appsContent, false);
      IconContentLambdas helpContent = IconContentLambdas.helpContent;
      helpIcon = new ComposableLambdaImpl(-1478266400, helpContent, false);
      IconContentLambdas historyContent = IconContentLambdas.historyContent;
      historyIcon = new ComposableLambdaImpl(1069683105, historyContent, false);
      TextButtonContent breakLabelContent = TextButtonContent.breakLabelContent;
      breakLabel = new ComposableLambdaImpl(362227040, breakLabelContent, false);
      TextButtonContent breakHintContent = TextButtonContent.breakHintContent;
      breakHint = new ComposableLambdaImpl(-1384790751, breakHintContent, false);
      IconContentLambdas listContent = IconContentLambdas.listContent;
      listIcon = new ComposableLambdaImpl(-2045178433, listContent, false);
      StopButtonContent emptyStateContent = StopButtonContent.INSTANCE;
      emptyState = new ComposableLambdaImpl(-1936427699, emptyStateContent, false);
   }
}
