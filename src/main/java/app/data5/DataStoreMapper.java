package app.data5;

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

    public final L7.i getMappedData() {
        final UsageRepository repository = (UsageRepository) owner.payload;
        // owner.payload must be a UsageRepository; the same repository is also passed to
        // SuspendStageWrapper.
        final L7.i data = ((DataStore) ((o6.a_2) repository.dataStore).get()).getData();
        final L7.i flow = L7.r0_2.u(new SuspendStageWrapper(data, repository, 2), I7.S_2.b);
        // FlowMapper wraps the output of L7.r0_2.u, the reverse of DataStoreService's order.
        return new FlowMapper(flow, 4);
    }
}
