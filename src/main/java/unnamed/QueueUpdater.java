/*
 * Declares boolean-returning compare-and-set operations on a queue owner's descriptor, state and
 * next node, plus setters for a node's prev link and thread, leaving the mechanism to subclasses.
 */
package unnamed;

public abstract class QueueUpdater {
    abstract public boolean compareAndSetDescriptor(QueueOwner owner, QueueDescriptor expected, QueueDescriptor descriptor);
    abstract public boolean compareAndSetState(QueueOwner owner, Object expected, Object update);
    abstract public boolean compareAndSetNext(QueueOwner owner, QueueNode expected, QueueNode update);
    abstract public void setPrev(QueueNode node, QueueNode update);
    abstract public void setThread(QueueNode node, Thread update);
}
