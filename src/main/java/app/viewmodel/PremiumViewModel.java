package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data5.AppInfoRepository;
import app.data5.AppQueryService;
import app.data5.DataStoreService;
import app.data5.EmailRepository;
import app.datastore.flow.FlowMapper2;
import app.install.referrer.ErrorRecovery;
import app.install.referrer.PurchaseQuery;
import app.install.referrer.SessionRepository;
import app.legacy.TaggedHolder;
import app.ui.compose2.EmptyState;
import app.ui.compose2.IdleState;

public final class PremiumViewModel extends ViewModel {
    public final EmailRepository billing;
    public final DataStoreService analytics;
    public final EmailRepository preferences;
    public final AppInfoRepository subscriptions;
    public final AppQueryService flags;
    public final String productId;
    public final L7.E0_2 state;
    public final L7.m0_2 stateHolder;
    public final L7.m0_2 offers;
    public final S7.d_2 scope;

    public PremiumViewModel(EmailRepository billingManager, DataStoreService analyticsService, EmailRepository preferences, AppInfoRepository productRepository, AppQueryService accountPreferences, AppQueryService paywallPreferences) {
        this.billing = billingManager;
        this.analytics = analyticsService;
        this.preferences = preferences;
        this.subscriptions = productRepository;
        this.flags = paywallPreferences;
        // A fixed product identifier. Every instance uses the same one.
        this.productId = "qt_premium";
        // stateHolder is built from this same object, so state must be assigned first.
        this.state = L7.r0_2.c(EmptyState.INSTANCE);
        this.stateHolder = new L7.m0_2(this.state);

        // accountPreferences is used only for this lookup and is not kept.
        TaggedHolder holder = accountPreferences.owner;
        TaggedHolder inner = (TaggedHolder) holder.delegate;
        // Each cast must match the runtime type of the delegate chain, or construction fails with
        // ClassCastException. get() runs eagerly at this point.
        SessionRepository repository = (SessionRepository) ((o6.a_2) (e6.a_2) inner.delegate).get();
        L7.i rawSource = repository.sessions;

        FlowMapper2 eligible = new FlowMapper2(L7.r0_2.C(rawSource, new PurchaseQuery(inner, null)), 12);
        L7.B_2 mapped = new L7.B_2(new L7.B_2(eligible, this, 8), new ErrorRecovery(3, null, 2), 0);

        // Holds IdleState until the mapped chain first emits.
        this.offers = L7.r0_2.z(mapped, ViewModelKt.getViewModelScope(this), L7.u0_2.b, IdleState.INSTANCE);

        this.scope = S7.e.a();
    }
}
