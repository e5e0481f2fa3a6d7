/*
 * Exposes the settings DataStore as a Flow of Settings2 converted by ServiceCalls.toSettingsModel,
 * with reading and mapping moved onto the IO dispatcher.
 */
package app.data5;

import androidx.datastore.core.DataStore;

import app.model.Settings2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.dao.UsageRepository;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class DataStoreService extends ServiceBase {

    public final TaggedHolder owner;

    public DataStoreService(TaggedHolder owner) {
        this.owner = owner;
    }

    public final Flow<Settings2> getDataStoreFlow() {
        // The payload must be a UsageRepository whose getRankCriteriaDatabase() returns a
        // dagger.Lazy holding a DataStore; get() is called on each invocation of this method.
        final Flow data = ((DataStore) ((dagger.Lazy) ((UsageRepository) owner.payload).getRankCriteriaDatabase()).get()).getData();
        // The FlowMapper stage is placed inside the FlowKt.flowOn call.
        return FlowKt.flowOn(ServiceCalls.toSettingsModel(data), Dispatchers.getIO());
    }
}
