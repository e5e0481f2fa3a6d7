package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFourteenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileViewModel owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the existing label bits and sets the sign bit, so the re-entered fetchSellaRel
        // can tell a resumption from a fresh call.
        this.label = Integer.MIN_VALUE | this.label;
        // fetchSellaRel is static, so the owner is passed explicitly.
        return ProfileViewModel.fetchSellaRel(this.owner, this);
    }

    public StepFourteenContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
        super(continuation);
        this.owner = profileViewModel;
    }
}
