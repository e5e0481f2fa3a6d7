package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.concurrent.CoroutineScope;
import app.concurrent.Dispatchers;
import app.data5.DataStoreService;
import app.data5.EmailRepository;
import app.flow.CombinedFlow;
import app.flow.FlowKt;
import app.flow.MutableState2;
import app.flow.PeriodDataKey;
import app.flow.SharingStrategy;
import app.ui.compose2.EmptyState;

/**
 * Holds the editable settings fields as mutable states and exposes each one through a
 * PeriodDataKey wrapper. canSave is derived from the email and phone states.
 */
public final class SettingsViewModel4 extends ViewModel {
    public final EmailRepository settingsStore;

    public final MutableState2 phoneState;

    public final PeriodDataKey nameFlow;

    public final PeriodDataKey themeFlow;

    public final DataStoreService preferences;

    public final MutableState2 nameState;

    public final PeriodDataKey emailFlow;

    public final PeriodDataKey phoneFlow;

    public final PeriodDataKey canSave;

    public final MutableState2 emailState;

    public final MutableState2 themeState;

    public SettingsViewModel4(EmailRepository emailRepository, DataStoreService dataStoreService) {
        this.settingsStore = emailRepository;
        this.preferences = dataStoreService;
        MutableState2 createState = FlowKt.createState(EmptyState.INSTANCE);
        this.themeState = createState;
        // Name, email and phone start empty, which keeps canSave false at first.
        MutableState2 createState2 = FlowKt.createState("");
        this.nameState = createState2;
        MutableState2 createState3 = FlowKt.createState("");
        this.emailState = createState3;
        MutableState2 createState4 = FlowKt.createState("");
        this.phoneState = createState4;
        this.themeFlow = new PeriodDataKey(createState);
        this.nameFlow = new PeriodDataKey(createState2);
        this.emailFlow = new PeriodDataKey(createState3);
        this.phoneFlow = new PeriodDataKey(createState4);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // canSave uses StringPairChecker mode 0, so it is true only while email and phone are both
        // non-empty and equal. It reads false until the combination first emits.
        this.canSave = FlowKt.stateIn(FlowKt.flowOn(new CombinedFlow(createState3, createState4, new StringPairChecker(3, null, 0), 0), Dispatchers.Default), scope, SharingStrategy.defaultStrategy(), Boolean.FALSE);
    }
}
