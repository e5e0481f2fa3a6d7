package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.data5.BreakRepository;
import app.data5.SleepModeDao;
import app.data5.SystemStatusSource;
import app.lock.model.AccountStatus;
import app.lock.model.ExportType;
import app.ui.compose2.EmptyState;

public final class FilterViewModel extends ViewModel {
	public final L7.m0_2 formatFlow;
	public final L7.E0_2 formatState;
	public final L7.m0_2 periodFlow;
	public final L7.E0_2 periodState;
	public final L7.m0_2 historyFlow;
	public final L7.E0_2 historyState;
	public final L7.m0_2 selectedFlow;
	public final L7.E0_2 selectedState;
	public final SleepModeDao settings;
	public final BreakRepository preferences;
	public final SystemStatusSource resources;

	public FilterViewModel(SystemStatusSource systemStatusSource, SleepModeDao sleepModeDao, BreakRepository breakRepository) {
		this.resources = systemStatusSource;
		this.settings = sleepModeDao;
		this.preferences = breakRepository;
		// Defaults: empty period, entire history, XLS format, nothing selected. A screen sees
		// these before any user choice.
		L7.E0_2 atomicRef = L7.r0_2.c(EmptyState.INSTANCE);
		this.periodState = atomicRef;
		L7.E0_2 atomicRef2 = L7.r0_2.c(AccountStatus.ENTIRE_HISTORY);
		this.historyState = atomicRef2;
		L7.E0_2 atomicRef3 = L7.r0_2.c(ExportType.XLS);
		this.formatState = atomicRef3;
		L7.E0_2 atomicRef4 = L7.r0_2.c(null);
		this.selectedState = atomicRef4;
		// Read-only views over the mutable states. Writes must go through the state fields.
		this.periodFlow = new L7.m0_2(atomicRef);
		this.historyFlow = new L7.m0_2(atomicRef2);
		this.formatFlow = new L7.m0_2(atomicRef3);
		this.selectedFlow = new L7.m0_2(atomicRef4);
	}
}
