package app.data5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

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

    public Object updateSellaRel(final UsageAlertCounter latest, final Continuation continuation) {
        // Order id, packageName, label, date, usage, limit, enabled must match
        // QTUsageAlertCounterEntity's constructor; same-typed swaps compile silently.
        final QTUsageAlertCounterEntity entity = new QTUsageAlertCounterEntity(latest.id, latest.packageName,
                latest.label, latest.date, latest.usage, latest.limit, latest.enabled);
        final UsageRepository repository = (UsageRepository) owner.source;
        return BuildersKt.withContext(Dispatchers.getIO(), new UsageSummaryLoader(repository, entity, null), continuation);
    }
}
