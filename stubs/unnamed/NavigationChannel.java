// Stand-in for the Flutter embedding's navigation channel: its method channel to the Dart side.
package unnamed;

public final class NavigationChannel {
    public final ChannelWrapper channel;

    public NavigationChannel(Messenger messenger) {
        channel = new ChannelWrapper(messenger, "flutter/navigation");
    }
}
