package app.viewmodel;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data5.AppInfoRepository;
import app.data5.DataStoreService;
import app.data5.SystemStatusSource;
import app.transform.MergeFlow;
import app.ui.compose2.IdleState;

public final class HistoryViewModel extends ViewModel {
	public final SnapshotStateList entries;
	public final L7.m0_2 entriesFlow;
	public final L7.m0_2 summaryFlow;
	public final AppInfoRepository settings;

	public HistoryViewModel(DataStoreService dataStoreService, SystemStatusSource systemStatusSource, AppInfoRepository appInfoRepository) {
		this.settings = appInfoRepository;
		Q7.d_2 coroutineContextKey = I7.S_2.b;
		// Entries are read off the main context and shared in this view model's scope.
		this.entriesFlow = L7.r0_2.z(L7.r0_2.u(new PasswordChangeClickHandler(dataStoreService.getDataStoreFlow(), 11), coroutineContextKey), ViewModelKt.a(this), L7.u0_2.a(), w7.a_2.m(h7.v_2.a));
		// The summary starts as IdleState until the status flow emits.
		this.summaryFlow = L7.r0_2.z(new L7.B_2(new L7.B_2(L7.r0_2.u(systemStatusSource.observeStatus(), coroutineContextKey), this, 10), new MergeFlow(3, null, 3), 0), ViewModelKt.a(this), L7.u0_2.b, IdleState.INSTANCE);
		// The entries list starts empty and is not fed by either flow here.
		this.entries = new SnapshotStateList();
	}
}
