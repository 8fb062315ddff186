package unnamed;

/** The extension schema of lite messages. */
public final class MessageDefault {
}
