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

    /** The credential login failed. */
    public static final class Failure extends EmptyDefaults {
    }

    /** The login created a new account; userId holds its session's access token, which the register route takes. */
    public static final class NewUser extends EmptyDefaults {
        public final String userId;

        public NewUser(String userId) {
            this.userId = userId;
        }
    }

    /** The login found an existing account; device is its activation (session and user). */
    public static final class ExistingUser extends EmptyDefaults {
        public final app.data4.DeviceActivation device;

        public ExistingUser(app.data4.DeviceActivation device) {
            this.device = device;
        }
    }
}
