package app.data5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.install.referrer.SessionRepository;
import app.legacy.TaggedHolder;
import app.ui.compose2.TransformingFlow;
import app.usecase.QueryUseCase;

public final class AppQueryService extends QueryUseCase {
    public final TaggedHolder owner;

    public AppQueryService(final TaggedHolder taggedHolder) {
        super();
        this.owner = taggedHolder;
    }

    public Object queryAppInfo(final String pkg, final u7.e function2, final Continuation continuation) {
        // owner.value must itself be a TaggedHolder whose value casts to o6.a_2; otherwise a
        // ClassCastException is thrown.
        final L7.l0_2 state = ((SessionRepository) ((dagger.Lazy) (e6.a_2) ((TaggedHolder) owner.value).value).get()).state;
        // Wraps that state with pkg and function2 in a TransformingFlow before L7.r0_2.r.
        return L7.r0_2.r(new TransformingFlow(state, pkg, function2), continuation);
    }
}
