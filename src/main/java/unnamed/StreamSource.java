/*
 * A suspend state machine. execute opens a resource through step, reads count items from position
 * one at a time into out, and returns out. When a read suspends, the loop state is saved in the
 * StreamContinuation; execute is later entered again with label 1, restores that state and adds
 * the resumed value. The resource stays open across a suspension and is closed only on return or
 * throw.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Reads count items from position on into out, through a resource that step opens and that is closed at the end. */
public final class StreamSource {
    public Object execute(StreamStep step, long position, int count, List out, Continuation continuation) {
        StreamContinuation frame;
        // A frame with the sign bit set is a resume, and clearing the bit recovers its label; any
        // other continuation gets a fresh frame.
        if (continuation instanceof StreamContinuation && (((StreamContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (StreamContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new StreamContinuation(this, continuation);
        }
        AutoCloseable resource = null;
        try {
            switch (frame.label) {
                case 0:
                    ResultKt.throwOnFailure(frame.result);
                    resource = step.open();
                    break;
                case 1:
                    step = frame.savedStep;
                    position = frame.savedLong;
                    count = frame.savedInt;
                    out = frame.savedList;
                    resource = frame.savedResource;
                    // On resume, frame.result holds the read's value or failure. It counts as the
                    // item at savedLong, so position and count step past it before the loop
                    // continues.
                    ResultKt.throwOnFailure(frame.result);
                    out.add(frame.result);
                    position++;
                    count--;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // For example, count 3 reads p, p+1 and p+2. If the read of p+1 suspends, the resume
            // adds that value, then reads p+2 with count 1.
            for (; count > 0; position++, count--) {
                frame.savedSource = this;
                frame.savedStep = step;
                frame.savedLong = position;
                frame.savedInt = count;
                frame.savedList = out;
                frame.savedResource = resource;
                frame.label = 1;
                Object item = step.read(resource, position, frame);
                if (item == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    // Nulling resource leaves it with the saved frame, so the finally does not
                    // close it before the resume.
                    resource = null;
                    return item;
                }
                out.add(item);
            }
            return out;
        } finally {
            if (resource != null) {
                try {
                    // Close errors are swallowed so they never replace the returned list or an
                    // exception from a read.
                    resource.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
