package app.data5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.install.referrer.SessionRepository;
import app.viewmodel.TaggedHolder;
import app.usecase.QueryUseCase;

public final class AppQueryService extends QueryUseCase {
    public final TaggedHolder owner;

    public AppQueryService(final TaggedHolder taggedHolder) {
        super();
        this.owner = taggedHolder;
    }

    public Object queryAppInfo(final String pkg, final kotlin.jvm.functions.Function2 function2, final Continuation continuation) {
        // owner.value must itself be a TaggedHolder whose value casts to dagger.Lazy; otherwise a
        // ClassCastException is thrown.
        final Flow state = ((SessionRepository) ((dagger.Lazy) ((TaggedHolder) owner.payload).payload).get()).getSessions();
        // Wraps that state with pkg and function2 in a TransformingFlow before FlowKt.first.
        return FlowKt.first(ServiceCalls.purchaseFlow(state, pkg, function2), continuation);
    }
}
