/*
 * Opens the method channel named plugins.flutter.io/firebase_messaging on the given messenger and
 * keeps it for the plugin's observers.
 */
package unnamed;

/** The Firebase Messaging plugin's channel to the Dart side; its observers report messages and tokens on it. */
public final class MessagingPlugin {
    public final ChannelWrapper channel;

    public MessagingPlugin(Messenger messenger) {
        channel = new ChannelWrapper(messenger, "plugins.flutter.io/firebase_messaging");
    }
}
