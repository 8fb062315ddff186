package unnamed;

/** The type of MainActivity's SessionStore fields; nothing in the app reads them. */
public final class SessionStore {
}
