package app.ui.compose2;

/**
 * Base values: disabled and no value until a subclass overrides them.
 */
public abstract class EmptyDefaults {

    public boolean isEnabled() {
        return false;
    }

    public Object getValue() {
        return null;
    }
}
