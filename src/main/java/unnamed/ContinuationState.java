package unnamed;

import kotlin.coroutines.Continuation;

/** Where SuspendTask's pages come from. */
public interface ContinuationState {
    /** The items of page (a List; empty past the last page). A suspend function. */
    Object loadPage(int page, Continuation continuation);
}
