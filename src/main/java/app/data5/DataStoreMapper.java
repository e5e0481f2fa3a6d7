package app.data5;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import androidx.datastore.core.DataStore;

import app.boot.FlowMapper;
import app.dao.UsageRepository;
import app.datastore.actions.SuspendStageWrapper;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class DataStoreMapper extends ServiceBase {

    public final TaggedHolder owner;

    public DataStoreMapper(TaggedHolder owner) {
        this.owner = owner;
    }

    public final Flow getMappedData() {
        final UsageRepository repository = (UsageRepository) owner.payload;
        // owner.payload must be a UsageRepository; the same repository is also passed to
        // SuspendStageWrapper.
        final Flow data = ((DataStore) ((dagger.Lazy) repository.dataStore).get()).getData();
        final Flow flow = FlowKt.flowOn(new SuspendStageWrapper(data, repository, 2), Dispatchers.getIO());
        // FlowMapper wraps the output of L7.r0_2.u, the reverse of DataStoreService's order.
        return new FlowMapper(flow, 4);
    }
}
