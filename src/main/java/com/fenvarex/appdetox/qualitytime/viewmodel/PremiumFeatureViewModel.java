/*
 * Builds purchase state for a premium feature, all inside the constructor. premiumFlow is
 * constructed around premiumState, which is created from EmptyDays.INSTANCE. premiumStatus is
 * assembled in steps: the billing repository's product-source updates are passed with
 * PurchaseFlow, for the "inapp" type and the key in premiumKey, to j_2.H. That result then goes
 * through FlowTake, ViewModelMapper and SuspendTransform, and is bound to the view-model scope
 * together with EmptyValues.INSTANCE. The injected repositories, stores and session are otherwise
 * only kept in fields.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import e9.BillingRepository;

import g9.PurchaseFlow;

import j.FlowTake;

import oe.c0;
import oe.g2_2;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import pe.o_2;

import s9.AppSettings;
import s9.KeyValueStore;
import s9.PreferencesStore;
import s9.PurchaseRepository;
import s9.SessionHolder;

import t7.SuspendTransform;
import t7.ViewModelMapper;

import te.d_2;
import te.e_2;

import w3.BillingHolder;

import w8.ProductSource;

import xa.EmptyDays;
import xa.EmptyValues;

@StabilityInferred
public final class PremiumFeatureViewModel extends ViewModel {
    public final PurchaseRepository purchaseRepository;
    public final PreferencesStore preferences;
    public final AppSettings appSettings;
    public final KeyValueStore analytics;
    public final SessionHolder userSession;

    public final String premiumKey;

    public final g2_2 premiumState;

    public final p1_2 premiumFlow;
    public final p1_2 premiumStatus;

    public final d_2 coroutineScope;

    /**
     * Two SessionHolder arguments arrive. Only userSession is stored, while sessionHolder is read
     * once for its billing holder and then dropped.
     */
    public PremiumFeatureViewModel(PurchaseRepository purchaseRepository,
                                   PreferencesStore preferences,
                                   AppSettings appSettings,
                                   KeyValueStore analytics,
                                   SessionHolder sessionHolder,
                                   SessionHolder userSession) {
        this.purchaseRepository = purchaseRepository;
        this.preferences = preferences;
        this.appSettings = appSettings;
        this.analytics = analytics;
        this.userSession = userSession;

        // Assigned before the PurchaseFlow below is built, because that constructor receives
        // premiumKey; moving this assignment later would pass null instead of "qt_premium".
        this.premiumKey = "qt_premium";

        this.premiumState = j_2.c(EmptyDays.INSTANCE);
        this.premiumFlow = new p1_2(premiumState);

        // Purchases of the "inapp" product type, re-queried whenever the product source emits
        BillingHolder billingHolder = sessionHolder.billingHolder;
        // The holder's instance must be a BillingRepository, otherwise this cast throws
        // ClassCastException and the ViewModel cannot be constructed.
        BillingRepository billingRepository = (BillingRepository) billingHolder.instance;
        o_2 purchaseFlowFactory = j_2.H(((ProductSource) billingRepository.productSource).updates, new PurchaseFlow(null, "inapp", false, premiumKey, billingRepository));
        FlowTake purchaseFlow = new FlowTake(purchaseFlowFactory, 4);

        ViewModelMapper viewModelMapper = new ViewModelMapper(purchaseFlow, this, 6);
        SuspendTransform suspendTransform = new SuspendTransform(8, null);

        // Bound to getViewModelScope, which is cancelled when the ViewModel is cleared, so work
        // tied to it ends with this ViewModel.
        this.premiumStatus = j_2.E(new c0(viewModelMapper, suspendTransform), ViewModelKt.getViewModelScope(this), w1_2.b, EmptyValues.INSTANCE);

        this.coroutineScope = e_2.a();
    }
}
