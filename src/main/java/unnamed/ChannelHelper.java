package unnamed;

/** The type of MainActivity's ChannelHelper fields; nothing in the app reads them. */
public final class ChannelHelper {
}
