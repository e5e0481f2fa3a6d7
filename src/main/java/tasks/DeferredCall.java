/*
 * Runnable that delivers its stored event to its stored listener when run, so the call can be
 * queued and made later.
 */
package tasks;

import events.Event;

import listeners.Listener;

public final class DeferredCall implements Runnable {

    public final int variant;

    public final Listener listener;

    public final Event event;

    public DeferredCall(Listener listener, Event event, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches make the same call, so the variant does not change behaviour.
        switch (this.variant) {
            case 0:
                this.listener.onEvent(this.event);
                break;
            default:
                this.listener.onEvent(this.event);
                break;
        }
    }
}
