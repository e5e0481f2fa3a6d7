package app.data5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.dao.UsageRepository;
import app.datastore.actions.SetPrimaryFlagCoroutine;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class ScreenService extends ServiceBase {
    public final TaggedHolder owner;

    public ScreenService(TaggedHolder owner) {
        this.owner = owner;
    }

    /**
     * Writes b through SetPrimaryFlagCoroutine; b comes after null here, and the cast needs a
     * UsageRepository payload.
     */
    public final Object setScreenEnabled(final boolean b, final Continuation continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return BuildersKt.withContext(Dispatchers.getIO(), new SetPrimaryFlagCoroutine(repository, null, b), continuation);
    }
}
