/*
 * Holds the export screen's choices as four g2_2 states, each exposed through its own p1_2
 * wrapper. Status starts at EmptyDays.EMPTY, range at ENTIRE_HISTORY, format at XLS and the file
 * URI at null. The three collaborators are stored, and the constructor starts no work of its own.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import oe.g2_2;
import oe.j_2;
import oe.p1_2;

import r9.ExportFormat;
import r9.ExportRange;

import s9.AppRepository;
import s9.ExportRepository;
import s9.FileWriter;

import xa.EmptyDays;

@StabilityInferred
public final class ExportViewModel extends ViewModel {

    public final AppRepository appRepository;

    public final ExportRepository exportRepository;

    public final FileWriter fileWriter;

    public final g2_2 exportState;

    public final p1_2 exportStateFlow;

    public final g2_2 rangeOption;

    public final p1_2 rangeFlow;

    public final g2_2 formatOption;

    public final p1_2 formatFlow;

    public final g2_2 fileUri;

    public final p1_2 uriFlow;

    public ExportViewModel(AppRepository appRepository,
                           ExportRepository exportRepository,
                           FileWriter fileWriter) {
        this.appRepository = appRepository;
        this.exportRepository = exportRepository;
        this.fileWriter = fileWriter;

        // The states are created before the wrappers because each wrapper takes one of them; Java
        // rejects reading a blank final field before it is assigned.
        exportState = j_2.c(EmptyDays.EMPTY);
        rangeOption = j_2.c(ExportRange.ENTIRE_HISTORY);
        formatOption = j_2.c(ExportFormat.XLS);
        // fileUri alone starts as null, unlike the other three states.
        fileUri = j_2.c(null);

        exportStateFlow = new p1_2(exportState);
        rangeFlow = new p1_2(rangeOption);
        formatFlow = new p1_2(formatOption);
        uriFlow = new p1_2(fileUri);
    }

}
