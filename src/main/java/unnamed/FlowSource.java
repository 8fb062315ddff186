/*
 * The counterpart of FlowSink: collecting pushes each value of the flow through collector.emit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A cold flow: collect hands its values to the collector (a suspend function). */
public interface FlowSource {
    Object collect(FlowSink collector, Continuation continuation);
}
