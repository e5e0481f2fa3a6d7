package app.data5;

import app.dao.UsageRepository;
import app.dao.UsageSummaryLoader;
import app.data.entity.QTUsageAlertCounterEntity;
import app.model.UsageAlertCounter;
import app.source.DataSourceProvider;

public final class SellaRelWriteDao extends BaseDataSource {
    public final DataSourceProvider owner;

    public SellaRelWriteDao(final DataSourceProvider owner) {
        super();
        this.owner = owner;
    }

    public Object updateSellaRel(final UsageAlertCounter latest, final k7.e continuation) {
        // Order id, packageName, label, date, usage, limit, enabled must match
        // QTUsageAlertCounterEntity's constructor; same-typed swaps compile silently.
        final QTUsageAlertCounterEntity entity = new QTUsageAlertCounterEntity(latest.id, latest.packageName,
                latest.label, latest.date, latest.usage, latest.limit, latest.enabled);
        final UsageRepository repository = (UsageRepository) owner.repository;
        return I7.I_2.L(I7.S_2.b, new UsageSummaryLoader(repository, entity, null), continuation);
    }
}
