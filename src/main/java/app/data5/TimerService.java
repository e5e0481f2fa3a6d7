/*
 * Subclass of ServiceBase holding only the TaggedHolder passed in; no methods are added.
 */
package app.data5;

import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class TimerService extends ServiceBase {
    public final TaggedHolder owner;

    public TimerService(TaggedHolder owner) {
        this.owner = owner;
    }
}
