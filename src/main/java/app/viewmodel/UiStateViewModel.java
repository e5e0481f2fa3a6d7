package app.viewmodel;

import androidx.lifecycle.ViewModel;
import app.data5.AppInfoRepository;
import app.data5.SellaRelWriter;
import app.ui.compose2.EmptyState;

/**
 * Holds two separate UI states, each starting as EmptyState, with a read-only wrapper for each.
 */
public final class UiStateViewModel extends ViewModel {
    public final L7.E0_2 secondaryStateFlow;
    public final L7.m0_2 readOnlySecondaryState;
    public final SellaRelWriter preferences;
    public final AppInfoRepository usageRepository;
    public final L7.E0_2 stateFlow;
    public final L7.m0_2 readOnlyState;

    public UiStateViewModel(SellaRelWriter preferences, AppInfoRepository usageRepository) {
        this.preferences = preferences;
        this.usageRepository = usageRepository;
        // Primary UI state
       L7.E0_2 stateFlow = L7.r0_2.c(EmptyState.INSTANCE);
       this.stateFlow = stateFlow;
        // Secondary UI state
        L7.E0_2 secondaryStateFlow = L7.r0_2.c(EmptyState.INSTANCE);
        this.secondaryStateFlow = secondaryStateFlow;
        // Each wrapper is built from the flow created above it; keep the pairing if the flows
        // change.
        this.readOnlyState = new L7.m0_2(stateFlow);
        this.readOnlySecondaryState = new L7.m0_2(secondaryStateFlow);
    }
}
