package app.viewmodel;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.data5.EmailRepository;
import app.ui.compose2.EmptyState;

public final class ResourceViewModel extends ViewModel {
	public final L7.E0_2 stateFlow;
	public final L7.E0_2 queryState;
	public final L7.m0_2 stateFlowView;
	public final L7.m0_2 queryFlow;
	public final L7.m0_2 titleFlow;
	public final Resources resources;
	public final EmailRepository settings;

	public ResourceViewModel(Resources resources, EmailRepository emailRepository) {
		this.resources = resources;
		this.settings = emailRepository;
		L7.E0_2 atomicRef = L7.r0_2.c(EmptyState.INSTANCE);
		this.stateFlow = atomicRef;
		// The query starts empty, so titleFlow is first derived from an empty string.
		L7.E0_2 atomicRef2 = L7.r0_2.c("");
		this.queryState = atomicRef2;
		this.stateFlowView = new L7.m0_2(atomicRef);
		this.queryFlow = new L7.m0_2(atomicRef2);
		Q7.d_2 coroutineContextKey = I7.S_2.b;
		// The title is recomputed from each query and kept in this view model's scope. It starts
		// as null until the first value arrives.
		this.titleFlow = L7.r0_2.z(L7.r0_2.u(new L7.B_2(this.queryFlow, this, 9), coroutineContextKey), ViewModelKt.a(this), L7.u0_2.a(), null);
	}
}
