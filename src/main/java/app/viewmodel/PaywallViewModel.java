package app.viewmodel;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.time.ZonedDateTime;

import app.dashboard.SwitchSuspendLambda;
import app.data5.AlarmRepository;
import app.data5.AppLabelResolver;
import app.data5.DataStoreService;
import app.data5.MissionReportSource;
import app.data5.SystemStatusSource;
import app.datastore.flow.FlowMapper2;
import app.events.Tuple2;
import app.model.UnknownMissionResult;
import app.usage.mission.MissionCoroutine;

/**
 * Builds every screen stream once, in the constructor. All of them are bound to viewModelScope, so
 * their collection ends when this view model is cleared.
 */
public final class PaywallViewModel extends ViewModel {
    public final MissionReportSource purchases;
    public final AlarmRepository settings;
    public final AppLabelResolver userState;
    public final StateFlow premiumState;
    public final StateFlow products;
    public final StateFlow uiState;
    public final StateFlow events;
    public final StateFlow restoreState;

    public PaywallViewModel(DataStoreService dataStore, MissionReportSource missionReports, AlarmRepository alarmRepository, AppLabelResolver labelResolver, SystemStatusSource statusSource) {
        this.purchases = missionReports;
        this.settings = alarmRepository;
        this.userState = labelResolver;

        Flow tick = Tuple2.ticker(1000L);
        // internalState is seeded with 0 and keeps that value until the 1000L source first emits.
        SharedFlow internalState = FlowKt.shareIn(tick, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 0);

        Flow statusFlow = statusSource.observeStatus();
        // ZonedDateTime.now() is read once, at construction. Until the status source emits, this
        // holds the creation time, not the current time.
        StateFlow latestAssistant = FlowKt.stateIn(FlowKt.flowOn(statusFlow, Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), ZonedDateTime.now());

        // Also seeded with the construction time, read separately from the one above, so the two
        // seeds can differ by a few milliseconds.
        this.premiumState = FlowKt.stateIn(FlowKt.flowOn(new FlowMapper2(internalState, 24), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), ZonedDateTime.now());

        Flow prefs = dataStore.getDataStoreFlow();
        FlowMapper2 tracked = new FlowMapper2(prefs, 25);
        FlowMapper2 allProducts = new FlowMapper2(new FlowMapper2(tracked, 22), 26);
        FlowMapper2 mapped = new FlowMapper2(new FlowMapper2(allProducts, 5), 23);
        Flow subscriptions = FlowKt.transformLatest(mapped, new UsageFlowCollector(null, this, 0));
        FlowMapper2 productList = new FlowMapper2(subscriptions, 5);
        // Starts as null. Anything reading products must cope with null until the first list
        // arrives.
        this.products = FlowKt.stateIn(productList, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);

        // products is a blank final field, so Java only lets it be read here because it was
        // assigned above. Keep this order.
        FlowMapper2 obfuscated = new FlowMapper2(products, 27);
        Flow lifecycleAware = FlowKt.mapLatest(new FlowMapper2(obfuscated, 5), new ResultMappingCoroutine(this, null));
        SwitchSuspendLambda switchLambda = new SwitchSuspendLambda(3, null, 20);
        Flow finalId = FlowKt.catch(lifecycleAware, switchLambda);

        this.uiState = FlowKt.stateIn(FlowKt.flowOn(finalId, Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), kotlin.collections.CollectionsKt.emptyList());

        Flow handlerState = FlowKt.transformLatest(latestAssistant, new UsageFlowCollector(null, this, 1));
        // Each view model instance starts from its own fresh UnknownMissionResult.
        this.events = FlowKt.stateIn(new FlowMapper2(handlerState, 28), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), new UnknownMissionResult());

        Flow info = FlowKt.distinctUntilChanged(FlowKt.transformLatest(FlowKt.mapLatest(new FlowMapper2(products, 5), new SettingsValueSuspendFunction(2, null)), new MissionCoroutine(7, dataStore, null)));
        SwitchSuspendLambda switchLambda2 = new SwitchSuspendLambda(3, null, 21);
        Flow extensions = FlowKt.catch(info, switchLambda2);
        // Starts at 0L, a long, unlike the int 0 used for internalState.
        this.restoreState = FlowKt.stateIn(FlowKt.flowOn(extensions, Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 0L);
    }
}
