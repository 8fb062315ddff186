/*
 * Wraps one WrappedState delegate, fixed when the wrapper is constructed.
 */
package unnamed;

public final class StateWrapper {
    public final WrappedState delegate;

    public StateWrapper(WrappedState delegate) {
        this.delegate = delegate;
    }
}
