/*
 * An interface for exchanging ByteBuffer messages by channel name. send pushes a message out with
 * an optional Reply. setMessageHandler installs a Handler that receives each incoming message
 * together with a Reply for answering it.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Carries binary messages between the Java side and the Dart side, by channel name. */
public interface Messenger {
    /** Sends a message to the Dart side; the reply (null when nothing answers) goes to callback, if any. */
    void send(String channel, ByteBuffer message, Reply callback);

    /** Sets the handler of the messages the Dart side sends on channel; null removes it. */
    void setMessageHandler(String channel, Handler handler);

    interface Handler {
        void onMessage(ByteBuffer message, Reply reply);
    }

    interface Reply {
        void reply(ByteBuffer reply);
    }
}
