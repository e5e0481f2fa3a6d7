package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;


import r9.ExportFormat;
import r9.ExportRange;

import s9.AppRepository;
import s9.ExportRepository;
import s9.FileWriter;

import xa.EmptyDays;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred
public final class ExportViewModel extends ViewModel {

    public final AppRepository appRepository;

    public final ExportRepository exportRepository;

    public final FileWriter fileWriter;

    public final MutableStateFlow exportState;

    public final StateFlow exportStateFlow;

    public final MutableStateFlow rangeOption;

    public final StateFlow rangeFlow;

    public final MutableStateFlow formatOption;

    public final StateFlow formatFlow;

    public final MutableStateFlow fileUri;

    public final StateFlow uriFlow;

    public ExportViewModel(AppRepository appRepository,
                           ExportRepository exportRepository,
                           FileWriter fileWriter) {
        this.appRepository = appRepository;
        this.exportRepository = exportRepository;
        this.fileWriter = fileWriter;

        // fileUri starts as null, so readers of uriFlow must handle a missing URI.
        exportState = StateFlowKt.MutableStateFlow(EmptyDays.EMPTY);
        rangeOption = StateFlowKt.MutableStateFlow(ExportRange.ENTIRE_HISTORY);
        formatOption = StateFlowKt.MutableStateFlow(ExportFormat.XLS);
        fileUri = StateFlowKt.MutableStateFlow(null);

        // Each flow wraps the matching state above, so all four states must be assigned first.
        exportStateFlow = FlowKt.asStateFlow(exportState);
        rangeFlow = FlowKt.asStateFlow(rangeOption);
        formatFlow = FlowKt.asStateFlow(formatOption);
        uriFlow = FlowKt.asStateFlow(fileUri);
    }

}
