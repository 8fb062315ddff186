/*
 * Continuation for StreamSource.execute, whose saved fields hold values kept across suspension
 * points. invokeSuspend records the result, sets the sign bit of label, and calls execute again
 * with null and zero arguments plus this continuation, so execute resumes from its saved state.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class StreamContinuation extends BaseContinuation {
    public int label;
    public long savedLong;
    public int savedInt;
    public StreamSource savedSource;
    public List savedList;
    public StreamStep savedStep;
    public AutoCloseable savedResource;
    public Object result;
    public final StreamSource owner;

    public StreamContinuation(StreamSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.execute(null, 0L, 0, null, this);
    }
}
