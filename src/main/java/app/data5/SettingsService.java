/*
 * Runs ServiceCalls.clearSettings on the UsageRepository held as its TaggedHolder payload, reached
 * through the method named loadSettings.
 */
package app.data5;

import app.dao.UsageRepository;
import app.datastore.actions.ClearSettingsUpdate;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;
import kotlin.coroutines.Continuation;

public final class SettingsService extends ServiceBase {
    public final TaggedHolder owner;

    public SettingsService(TaggedHolder owner) {
        this.owner = owner;
    }

    /**
     * Takes only the continuation; runs ClearSettingsUpdate against the repository in withContext(Dispatchers.IO).
     */
    public final Object loadSettings(final Continuation continuation) {
        // A non-null payload of another type throws ClassCastException before clearSettings is
        // reached.
        final UsageRepository repository = (UsageRepository) owner.payload;
        return ServiceCalls.clearSettings(repository, continuation);
    }
}
