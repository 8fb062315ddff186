/*
 * A suspend function written out by hand as a state machine, with its resume point stored in a
 * ResultContinuation frame.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Suspend functions at top level. */
public final class SuspendFunctions {
    /** Runs block(argument) (suspend (A) -> T) and gives its value, or fallback when that is null. */
    public static Object resume(Function2<Object, Continuation, Object> block, Object argument, Object fallback, Continuation continuation) {
        ResultContinuation frame;
        // A frame is reused only when it is a ResultContinuation whose label has the sign bit set,
        // which marks a resumption; clearing that bit gives back the state number.
        if (continuation instanceof ResultContinuation && (((ResultContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResultContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResultContinuation(continuation);
        }
        Object value;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // fallback is stored in the frame before the call because, if block suspends, this
                // method returns and the local value is lost; state 1 restores it.
                frame.savedState = fallback;
                frame.label = 1;
                value = block.invoke(argument, frame);
                // On suspension the marker is passed up to the caller, and state 1 later reads
                // block's value from the frame's result.
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
                break;
            case 1:
                fallback = frame.savedState;
                ResultKt.throwOnFailure(frame.result);
                value = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Example: a block that gives null with fallback "x" yields "x", and a block that gives 5
        // yields 5.
        return value != null ? value : fallback;
    }
}
