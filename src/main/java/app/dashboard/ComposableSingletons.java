/*
 * Holds five shared Compose lambda objects that are built once when the class initialises. Each
 * wraps one stateless content singleton from this package under a fixed integer key. Callers read
 * these static fields instead of creating lambdas, so every use shares the same instance.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
  public static final ComposableLambdaImpl placeholderContent;
  public static final ComposableLambdaImpl resourceText;
  public static final ComposableLambdaImpl secondaryContent;
  public static final ComposableLambdaImpl hintText;
  public static final ComposableLambdaImpl defaultContent;

  static {
    // Class initialisation runs this block once, so all five fields are assigned before any caller
    // can read them.
    EmptySearchItem emptySearchItem = EmptySearchItem.INSTANCE;
    placeholderContent = new ComposableLambdaImpl(2108591807, emptySearchItem, false);
    ResourceTextContent resourceTextContent = ResourceTextContent.INSTANCE;
    resourceText = new ComposableLambdaImpl(-372100089, resourceTextContent, false);
    FullWidthProgressRow fullWidthProgressRow = FullWidthProgressRow.INSTANCE;
    secondaryContent = new ComposableLambdaImpl(829041254, fullWidthProgressRow, false);
    HintTextContent hintTextContent = HintTextContent.INSTANCE;
    hintText = new ComposableLambdaImpl(-1156803842, hintTextContent, false);
    LargeProgressRow largeProgressRow = LargeProgressRow.INSTANCE;
    defaultContent = new ComposableLambdaImpl(2088791453, largeProgressRow, false);
  }
}
