package unnamed;

/** A listener; what it is told is up to its sub-interfaces. */
public interface BaseListener {
}
