// Stand-in for the Flutter engine's Dart executor and platform-message bridge (a host: no Dart VM runs).
// It carries binary messages by channel name: the Dart side (a test, or the start) sends with
// dispatchFromDart and sets handlers with setDartHandler; the Java side uses it as its Messenger.
// As in the engine, a message nobody handles is answered null, and a message's length is its position.
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class DartExecutor implements Messenger {
    final Map<String, Handler> handlers = new HashMap<>();

    final Map<String, Handler> dartHandlers = new HashMap<>();

    /** The entrypoint the Dart side runs; set once. */
    public DartEntry entrypoint;

    /** The route the engine was told to start on, as the engine keeps it. */
    public String initialRoute;

    /**
     * Only records the entrypoint; Flutter's DartExecutor goes on to have the engine run the
     * bundle's entrypoint through FlutterJNI, which nothing does here.
     */
    public void executeDartEntrypoint(DartEntry entrypoint) {
        if (this.entrypoint != null) {
            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
            return;
        }
        this.entrypoint = entrypoint;
    }

    @Override
    public void setMessageHandler(String channel, Handler handler) {
        put(handlers, channel, handler);
    }

    /** Java to Dart. */
    @Override
    public void send(String channel, ByteBuffer message, Reply callback) {
        // Reading setInitialRoute out of navigation messages happens only in this stub; Flutter's
        // executor passes messages on to the engine without decoding them.
        if (channel.equals("flutter/navigation") && message != null) {
            ByteBuffer copy = message.duplicate();
            copy.flip();
            CallInfo call = BinaryMethodCodec.INSTANCE.decodeMethodCall(copy);
            if (call != null && call.method.equals("setInitialRoute")) {
                initialRoute = (String) call.arguments;
            }
        }
        deliver(dartHandlers.get(channel), message, callback);
    }

    /** The Dart side's handler for the messages Java sends on channel. */
    public void setDartHandler(String channel, Handler handler) {
        put(dartHandlers, channel, handler);
    }

    /** Dart to Java. */
    public void dispatchFromDart(String channel, ByteBuffer message, Reply callback) {
        deliver(handlers.get(channel), message, callback);
    }

    private static void put(Map<String, Handler> map, String channel, Handler handler) {
        if (handler == null) {
            map.remove(channel);
        } else {
            map.put(channel, handler);
        }
    }

    private static void deliver(Handler handler, ByteBuffer message, Reply callback) {
        Reply reply = bytes -> {
            if (callback != null) {
                callback.reply(carry(bytes));
            }
        };
        if (handler == null) {
            reply.reply(null);
            return;
        }
        try {
            handler.onMessage(carry(message), reply);
        } catch (Exception e) {
            Log.e("DartExecutor", "Uncaught exception in binary message listener", e);
            reply.reply(null);
        }
    }

    /** The first position() bytes of message, as a new buffer to read from its start. */
    private static ByteBuffer carry(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        ByteBuffer copy = ByteBuffer.allocateDirect(message.position());
        message.flip();
        copy.put(message);
        copy.flip();
        return copy;
    }
}
