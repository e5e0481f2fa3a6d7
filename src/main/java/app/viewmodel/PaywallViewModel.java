/*
 * The constructor wires all of the view model's public state at once from the injected sources.
 * Each exposed field is the end of a chain built with L7.r0_2 calls and bound to viewModelScope
 * with its own starting value. The repositories are kept as fields, and the products chain is
 * reused by later chains.
 */
package app.viewmodel;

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

public final class PaywallViewModel extends ViewModel {
    public final MissionReportSource purchases;
    public final AlarmRepository settings;
    public final AppLabelResolver userState;
    public final L7.m0_2 premiumState;
    public final L7.m0_2 products;
    public final L7.m0_2 uiState;
    public final L7.m0_2 events;
    public final L7.m0_2 restoreState;

    public PaywallViewModel(DataStoreService dataStore, MissionReportSource missionReports, AlarmRepository alarmRepository, AppLabelResolver labelResolver, SystemStatusSource statusSource) {
        this.purchases = missionReports;
        this.settings = alarmRepository;
        this.userState = labelResolver;

        // The 1000L interval feeds internalState, from which premiumState is then derived.
        L7.i tick = Tuple2.ticker(1000L);
        L7.l0_2 internalState = L7.r0_2.y(tick, ViewModelKt.getViewModelScope(this), L7.u0_2.a, 0);

        L7.i statusFlow = statusSource.observeStatus();
        // Starts at the current time; only the events chain below consumes it.
        L7.m0_2 latestAssistant = L7.r0_2.z(L7.r0_2.u(statusFlow, I7.S_2.b), ViewModelKt.getViewModelScope(this), L7.u0_2.a, ZonedDateTime.now());

        this.premiumState = L7.r0_2.z(L7.r0_2.u(new FlowMapper2(internalState, 24), I7.S_2.b), ViewModelKt.getViewModelScope(this), L7.u0_2.a(), ZonedDateTime.now());

        L7.i prefs = dataStore.getDataStoreFlow();
        FlowMapper2 tracked = new FlowMapper2(prefs, 25);
        FlowMapper2 allProducts = new FlowMapper2(new FlowMapper2(tracked, 22), 26);
        FlowMapper2 mapped = new FlowMapper2(new FlowMapper2(allProducts, 5), 23);
        // This collector receives this view model and 0; the events chain builds another one with
        // 1.
        M7.o_2 subscriptions = L7.r0_2.C(mapped, new UsageFlowCollector(null, this, 0));
        FlowMapper2 productList = new FlowMapper2(subscriptions, 5);
        // Starts as null. It must be assigned before the uiState and restoreState chains, which
        // read this.products.
        this.products = L7.r0_2.z(productList, ViewModelKt.getViewModelScope(this), L7.u0_2.a(), null);

        FlowMapper2 obfuscated = new FlowMapper2(products, 27);
        M7.o_2 lifecycleAware = L7.r0_2.w(new FlowMapper2(obfuscated, 5), new ResultMappingCoroutine(this, null));
        SwitchSuspendLambda switchLambda = new SwitchSuspendLambda(3, null, 20);
        L7.B_2 finalId = new L7.B_2(lifecycleAware, switchLambda, 0);

        // Starts at G7.h_2.b until the chain emits.
        this.uiState = L7.r0_2.z(L7.r0_2.u(finalId, I7.S_2.b), ViewModelKt.getViewModelScope(this), L7.u0_2.a(), G7.h_2.b);

        M7.o_2 handlerState = L7.r0_2.C(latestAssistant, new UsageFlowCollector(null, this, 1));
        // Starts with an UnknownMissionResult.
        this.events = L7.r0_2.z(new FlowMapper2(handlerState, 28), ViewModelKt.getViewModelScope(this), L7.u0_2.a(), new UnknownMissionResult());

        // Also reads products and passes the data store to MissionCoroutine; restoreState starts
        // at 0L.
        L7.i info = L7.r0_2.n(L7.r0_2.C(L7.r0_2.w(new FlowMapper2(products, 5), new SettingsValueSuspendFunction(2, null)), new MissionCoroutine(7, dataStore, null)));
        SwitchSuspendLambda switchLambda2 = new SwitchSuspendLambda(3, null, 21);
        L7.B_2 extensions = new L7.B_2(info, switchLambda2, 0);
        this.restoreState = L7.r0_2.z(L7.r0_2.u(extensions, I7.S_2.b), ViewModelKt.getViewModelScope(this), L7.u0_2.a, 0L);
    }
}
