/*
 * Coroutine body that opens the system share sheet for a piece of text and then calls onDone. It
 * acts only when shareContent is a ContentResult: it puts the content into a plain-text SEND
 * intent, wraps that in a chooser titled from a string resource, and starts it through
 * safeStartActivity. Failures while building or starting the chooser are caught; cancellation is
 * rethrown, and any other failure still reaches onDone.
 */
package app.ui.compose;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

import app.coroutines.AppHelpers;
import app.ui.compose2.ContentResult;
import app.ui.compose2.EmptyDefaults;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui.compose2.UiState;
import app.util3.Failure;

// 用于分享文本的协程Lambda
public final class ShareSender extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any UiState other than a ContentResult makes the run do nothing, and onDone is not called.
     */
    public final UiState shareContent;
    public final Context context;
    public final Function0 onDone;
    public ShareSender(UiState shareContent, Context context, Function0 onDone, Continuation continuation) {
        super(2, continuation);
        this.shareContent = shareContent;
        this.context = context;
        this.onDone = onDone;
    }
    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Copies all three fields into the new instance; p1 is not used.
        return new ShareSender(this.shareContent, context, onDone, continuation);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        ShareSender sender = (ShareSender) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        sender.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs first, so if it throws, no intent is built and onDone is not called.
        AppHelpers.throwOnFailure(result);

        UiState message = shareContent;

        if (message instanceof ContentResult) {
            Intent hostIntent = new Intent("android.intent.action.SEND");
            hostIntent.setType("text/plain");
            // getContent() must return a String or null. Any other type fails this cast before the
            // try, so that error is not caught below.
            hostIntent.putExtra("android.intent.extra.TEXT", (String)((ContentResult) message).getContent());
            Context context = this.context;

            Object outcome;
            // The resource lookup and the chooser creation are also inside the try, so a failure
            // in either is caught the same way as a failed start.
            try {
                String sharePrompt = context.getString(2131952020);
                Intent chooserIntent = Intent.createChooser(hostIntent, sharePrompt);
                safeStartActivity(context, chooserIntent);
                outcome = Unit.INSTANCE;
            } catch (Throwable failureReason) {
                outcome = AppHelpers.failure(failureReason);
            }
            // 只有取消异常会向外抛出，其余失败被忽略
            Throwable error = outcome instanceof Failure ? ((Failure) outcome).getException() : null;
            if (error != null && error instanceof CancellationException) {
                throw (CancellationException) error;
            }
            // Reached after a successful start and after any caught failure other than a
            // cancellation.
            this.onDone.invoke();
        }

        return Unit.INSTANCE;
    }

    /**
     * Writes a fixed log line first, then starts the activity only for a non-null intent, so a
     * null intent still produces the log line.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
