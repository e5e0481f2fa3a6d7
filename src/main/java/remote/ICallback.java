package remote;

import android.os.IInterface;

/** The binder interface through which a bound service reports events back to its client. */
public interface ICallback extends IInterface {
    String DESCRIPTOR = "remote.ICallback";
}
