package unnamed;

/**
 * Answers a ping broadcast sent to a PingableBroadcastReceiver.
 */
public interface PingHandler {
    String getAction();

    void onPing();
}
