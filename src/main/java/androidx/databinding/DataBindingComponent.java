package androidx.databinding;

/**
 * The component data binding hands to the bindings (the build tool generates it from the app's
 * binding adapters; the app's two layouts use none).
 */
public interface DataBindingComponent {
}
