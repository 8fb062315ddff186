/*
 * Bridges suspend work to a channel result: awaitResult runs the call's work as a hand-written
 * coroutine state machine over a SuspendCallState frame and reports one outcome to the call's
 * MainThreadResult, whether the work finishes at once or after suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Answers channel calls from suspend work. */
public final class ContinuationHelper {
    /** Runs the call's work and answers the call with its value, or with an error when it fails; gives the value. */
    public static Object awaitResult(PendingCall call, Continuation continuation) {
        SuspendCallState frame;
        if (continuation instanceof SuspendCallState && (((SuspendCallState) continuation).labelBits & Integer.MIN_VALUE) != 0) {
            frame = (SuspendCallState) continuation;
            frame.labelBits -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendCallState(continuation);
        }
        MainThreadResult holder;
        Object value;
        switch (frame.labelBits) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                holder = call.result;
                // The holder and call are saved in the frame because a resumed invocation enters
                // case 1 without its locals.
                frame.hostHolder = holder;
                frame.pendingCall = call;
                frame.labelBits = 1;
                // A failure thrown before the work suspends is answered with code "error" and its
                // message, then rethrown.
                try {
                    value = call.work.invoke(frame);
                } catch (Throwable e) {
                    holder.error("error", e.getMessage());
                    throw e;
                }
                // On suspension the marker is returned and nothing is answered yet; the answer
                // comes when the frame resumes into case 1.
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
                break;
            case 1:
                holder = frame.hostHolder;
                try {
                    ResultKt.throwOnFailure(frame.result);
                } catch (Throwable e) {
                    holder.error("error", e.getMessage());
                    throw e;
                }
                value = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        holder.success(value);
        return value;
    }
}
