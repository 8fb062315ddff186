package unnamed;

/** A waiter node of a resolvable future. */
public class QueueNode {
}
