package remote;

import android.os.Bundle;

/** Told of each event a bound service reports through CallbackBinder. */
public interface ServiceListener {
    void onCallback(int event, Bundle callback);
}
