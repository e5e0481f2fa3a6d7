package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import xa.EmptyDays;

import za.InfoLoader;

@StabilityInferred
public final class InformationHtmlViewModel extends ViewModel {

    public final MutableStateFlow contentState;

    public final StateFlow contentFlow;

    public final StateFlow infoType;

    public InformationHtmlViewModel(SavedStateHandle savedStateHandle) {
        contentState = StateFlowKt.MutableStateFlow(EmptyDays.EMPTY);
        // null is passed together with the "type" key.
        infoType = savedStateHandle.getStateFlow("type", null);
        contentFlow = FlowKt.asStateFlow(contentState);

        // This is started only after contentState, infoType and contentFlow exist, because
        // InfoLoader receives this.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InfoLoader(this, null));
    }

}
