/*
 * Hands a boolean to ServiceCalls.setBoolValue, using the UsageRepository read from its
 * TaggedHolder payload.
 */
package app.data5;

import app.dao.UsageRepository;
import app.datastore.actions.SetBoolValueContinuation;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;
import kotlin.coroutines.Continuation;

public final class LockService extends ServiceBase {
    public final TaggedHolder owner;

    public LockService(TaggedHolder owner) {
        this.owner = owner;
    }

    public final Object setLockEnabled(final boolean b, final Continuation continuation) {
        // The payload is cast on every call, so a wrong type shows up here as ClassCastException.
        final UsageRepository repository = (UsageRepository) owner.payload;
        return ServiceCalls.setBoolValue(repository, b, continuation);
    }
}
