package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportRunContinuation extends ContinuationImpl {
	public final CredentialLoginViewModel viewModel;
	public int label;
	public Object result;

	public ExportRunContinuation(CredentialLoginViewModel credentialLoginViewModel, Continuation continuation) {
		super(continuation);
		this.viewModel = credentialLoginViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit marks this frame as a resumption of login.
		this.label |= Integer.MIN_VALUE;
		Object ioDispatcherLambda = CredentialLoginViewModel.login(this.viewModel, null, this);
		// The suspension marker passes through unchanged. Any finished result is wrapped before
		// returning.
		return ioDispatcherLambda == CoroutineSingletons.COROUTINE_SUSPENDED ? ioDispatcherLambda : new g7.i(ioDispatcherLambda);
	}
}
