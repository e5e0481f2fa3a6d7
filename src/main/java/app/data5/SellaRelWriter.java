package app.data5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.dao.ReplaceRecordJob;
import app.dao.UsageRepository;
import app.data.entity.MissionEntity;
import app.model.Mission2;
import app.source.DataSourceProvider;

public final class SellaRelWriter extends BaseDataSource {
    public final DataSourceProvider owner;

    public SellaRelWriter(final DataSourceProvider owner) {
        super();
        this.owner = owner;
    }

    public Object insertSellaRel(final Mission2 countdown, final Continuation continuation) {
        // Argument order must match MissionEntity's constructor: id, type, startTime, endTime,
        // name, duration. Swapping two fields of the same type still compiles.
        final MissionEntity entity = new MissionEntity(countdown.id, countdown.type, countdown.startTime,
                countdown.endTime, countdown.name, countdown.duration);
        final UsageRepository repository = (UsageRepository) owner.source;
        return BuildersKt.withContext(Dispatchers.getIO(), new ReplaceRecordJob(repository, entity, null), continuation);
    }
}
