package app.data5;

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

    public Object insertSellaRel(final Mission2 countdown, final k7.e continuation) {
        // Argument order must match MissionEntity's constructor: id, type, startTime, endTime,
        // name, duration. Swapping two fields of the same type still compiles.
        final MissionEntity entity = new MissionEntity(countdown.id, countdown.type, countdown.startTime,
                countdown.endTime, countdown.name, countdown.duration);
        final UsageRepository repository = (UsageRepository) owner.repository;
        return I7.I_2.L(I7.S_2.b, new ReplaceRecordJob(repository, entity, null), continuation);
    }
}
