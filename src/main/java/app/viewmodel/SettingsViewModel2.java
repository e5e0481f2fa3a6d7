package app.viewmodel;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import app.data5.BreakRepository;
import app.data5.ScreenUnlockDao;
import app.ui.compose2.EmptyState;

public final class SettingsViewModel2 extends ViewModel {
    public final BreakRepository billing;
    public final ScreenUnlockDao settings;
    public final Resources resources;
    public final L7.E0_2 state;
    public final L7.m0_2 stateHolder;

    public SettingsViewModel2(BreakRepository repository, ScreenUnlockDao key, Resources resources) {
        this.billing = repository;
        this.settings = key;
        this.resources = resources;
        // Starts at EmptyState. stateHolder is built from this same object, so this assignment
        // must come before it.
        this.state = L7.r0_2.c(EmptyState.INSTANCE);
        this.stateHolder = new L7.m0_2(state);
    }
}
