/*
 * Routes a long through ServiceCalls.setLongValue on the UsageRepository kept in its
 * TaggedHolder's payload.
 */
package app.data5;

import app.dao.UsageRepository;
import app.datastore.actions.SetLongValueContinuation;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;
import kotlin.coroutines.Continuation;

public final class LimitService extends ServiceBase {
    public final TaggedHolder owner;

    public LimitService(TaggedHolder owner) {
        this.owner = owner;
    }

    /**
     * The long and the continuation go on unchanged; the return value is whatever setLongValue
     * gives back.
     */
    public final Object setLimitMinutes(final long n, final Continuation continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return ServiceCalls.setLongValue(repository, n, continuation);
    }
}
