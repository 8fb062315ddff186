package unnamed;

/** A key of a screen's state. */
public interface StateKey {
}
