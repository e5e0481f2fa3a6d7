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

import za.HtmlLoader;

@StabilityInferred
public final class HtmlViewModel extends ViewModel {

    public final String url;

    public final MutableStateFlow pageState;

    public final StateFlow pageStateFlow;

    public HtmlViewModel(SavedStateHandle savedStateHandle) {
        // If the "url" entry holds something other than a String, this cast throws
        // ClassCastException.
        url = (String) savedStateHandle.get("url");
        pageState = StateFlowKt.MutableStateFlow(EmptyDays.EMPTY);
        pageStateFlow = FlowKt.asStateFlow(pageState);

        // This is launched after url and pageState are set, because HtmlLoader receives this.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new HtmlLoader(this, null));
    }
}
