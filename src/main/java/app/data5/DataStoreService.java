package app.data5;

import androidx.datastore.core.DataStore;

import app.boot.FlowMapper;
import app.dao.UsageRepository;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class DataStoreService extends ServiceBase {

    public final TaggedHolder owner;

    public DataStoreService(TaggedHolder owner) {
        this.owner = owner;
    }

    public final L7.i getDataStoreFlow() {
        // owner.payload must be a UsageRepository, or the cast throws.
        final L7.i data = ((DataStore) ((o6.a_2) ((UsageRepository) owner.payload).dataStore).get()).getData();
        // The FlowMapper stage is placed inside the L7.r0_2.u call.
        return L7.r0_2.u(new FlowMapper(data, 22), I7.S_2.b);
    }
}
