/*
 * Loads pages one after another from a ContinuationState and appends each to items until a page
 * comes back empty, written as a suspend state machine. A ContinuationWrapper frame carries
 * source, items and page across each suspension so the loop can continue where it stopped.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Gathers pages into items from page on, until a page comes back empty, and gives items. */
public final class SuspendTask {
    public Object invoke(ContinuationState source, int page, List items, Continuation continuation) {
        ContinuationWrapper frame;
        // A frame is reused only when it is a ContinuationWrapper with the sign bit of label set,
        // which marks a resumption; clearing that bit gives back the state.
        if (continuation instanceof ContinuationWrapper && (((ContinuationWrapper) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationWrapper) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationWrapper(this, (ContinuationImpl) continuation);
        }
        Object loaded;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                break;
            case 1:
                // State 1 restores the locals that were saved before the suspended loadPage, takes
                // that page from result, and then handles it the same way the loop does.
                source = frame.holder;
                items = frame.items;
                page = frame.flags;
                ResultKt.throwOnFailure(frame.result);
                loaded = frame.result;
                if (((List) loaded).isEmpty()) {
                    return items;
                }
                items.addAll((List) loaded);
                page++;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            // Everything is written to the frame before each call because loadPage may suspend and
            // return, and state 1 needs these values to go on.
            frame.owner = this;
            frame.holder = source;
            frame.items = items;
            frame.flags = page;
            frame.label = 1;
            loaded = source.loadPage(page, frame);
            if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return loaded;
            }
            // Example: starting at page 0 with pages [a], [b] and [] gives [a, b] after three
            // loads; items is the caller's list and is changed in place.
            if (((List) loaded).isEmpty()) {
                return items;
            }
            items.addAll((List) loaded);
            page++;
        }
    }
}
