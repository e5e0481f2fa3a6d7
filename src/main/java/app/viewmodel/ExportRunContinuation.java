/*
 * Resume record for CredentialLoginViewModel.login. invokeSuspend saves the value, sets label's
 * sign bit and re-enters login(viewModel, null, this).
 */
package app.viewmodel;

public final class ExportRunContinuation extends m7.c_2 {
	public final CredentialLoginViewModel viewModel;
	public int label;
	public Object result;

	public ExportRunContinuation(CredentialLoginViewModel credentialLoginViewModel, k7.e continuation) {
		super(continuation);
		this.viewModel = credentialLoginViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		Object ioDispatcherLambda = CredentialLoginViewModel.login(this.viewModel, null, this);
		// The suspension marker is passed back unchanged. Any finished value is wrapped in a new
		// g7.i before it is returned.
		return ioDispatcherLambda == l7.a_2.COROUTINE_SUSPENDED ? ioDispatcherLambda : new g7.i(ioDispatcherLambda);
	}
}
