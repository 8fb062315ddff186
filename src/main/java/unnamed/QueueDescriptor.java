package unnamed;

/** A listener node of a resolvable future. */
public class QueueDescriptor {
}
