package unnamed;

/** A state that a StateWrapper carries. */
public interface WrappedState {
}
