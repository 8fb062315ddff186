package unnamed;

/** What a ResultListener is told. */
public interface ListenerEvent {
}
