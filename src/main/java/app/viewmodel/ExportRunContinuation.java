package app.viewmodel;

public final class ExportRunContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public final CredentialLoginViewModel viewModel;
	public int label;
	public Object result;

	public ExportRunContinuation(CredentialLoginViewModel credentialLoginViewModel, kotlin.coroutines.Continuation continuation) {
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
		return ioDispatcherLambda == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? ioDispatcherLambda : new kotlin.Result(ioDispatcherLambda);
	}
}
