/*
 * Passes a boolean to ServiceCalls.setPrimaryFlag on the UsageRepository stored as the
 * TaggedHolder payload.
 */
package app.data5;

import app.dao.UsageRepository;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;
import kotlin.coroutines.Continuation;

public final class ScreenService extends ServiceBase {
    public final TaggedHolder owner;

    public ScreenService(TaggedHolder owner) {
        this.owner = owner;
    }

    public final Object setScreenEnabled(final boolean b, final Continuation continuation) {
        // A non-null payload of another type throws ClassCastException here.
        final UsageRepository repository = (UsageRepository) owner.payload;
        return ServiceCalls.setPrimaryFlag(repository, b, continuation);
    }
}
