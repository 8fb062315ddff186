/*
 * Forwards observed values to a MessagingPlugin's channel, with an integer tag fixed at
 * construction choosing the channel method name. Tag 0 converts an IncomingMessage to a map first,
 * while every other tag casts the value to a String and passes it unchanged.
 */
package unnamed;

import java.util.HashMap;

public final class MessagingEventObserver implements ValueObserver {
    public final int kind;
    public final MessagingPlugin plugin;

    public MessagingEventObserver(MessagingPlugin messagingPlugin, int i) {
        this.kind = i;
        this.plugin = messagingPlugin;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        MessagingPlugin messagingPlugin = this.plugin;
        switch (i) {
            case 0:
                HashMap<String, Object> map = MessageMaps.toMap((IncomingMessage) obj);
                messagingPlugin.channel.invokeMethod("Messaging#onMessage", map, null);
                return;
            case 1:
                String token = (String) obj;
                messagingPlugin.channel.invokeMethod("Messaging#onTokenRefresh", token, null);
                return;
            case 2:
                String registeredValue = (String) obj;
                messagingPlugin.channel.invokeMethod("Messaging#onRegistered", registeredValue, null);
                return;
            // Any tag other than 0, 1 or 2 lands here, so an out-of-range tag such as 7 is
            // reported as an unregistration.
            default:
                String unregisteredValue = (String) obj;
                messagingPlugin.channel.invokeMethod("Messaging#onUnregistered", unregisteredValue, null);
                return;
        }
    }
}
