package unnamed;

/** A resolvable future whose listener and waiter stacks a QueueUpdater updates. */
public class QueueOwner {
}
