/*
 * Binds a channel name to a messenger and carries method calls both ways in BinaryMethodCodec
 * form. Incoming messages are decoded into a CallInfo and handed to the handler together with an
 * Answer that encodes the reply envelope; outgoing calls are encoded and sent, and the reply
 * envelope is decoded into success, error or not-implemented for the caller's callback.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/** A named method channel on a messenger, coded with BinaryMethodCodec. */
public final class ChannelWrapper {
    public final Messenger messenger;

    public final String name;

    public ChannelWrapper(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Calls from the Dart side go to handler. A handler that throws is answered with an "error"
     * envelope carrying the exception; a corrupt call gets an empty reply; each call is answered once.
     */
    public void setMethodCallHandler(PluginMethodHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            BinaryMethodCodec codec = BinaryMethodCodec.INSTANCE;
            CallInfo call = codec.decodeMethodCall(message);
            if (call == null) {
                reply.reply(null);
                return;
            }
            Answer result = new Answer(reply);
            try {
                handler.onMethodCall(call, result);
            } catch (Exception e) {
                // If the handler had already answered before throwing, this second answer throws
                // IllegalStateException out of the lambda.
                result.answer(codec.encodeErrorEnvelopeWithDetails("error", e.getMessage(), e));
            }
        });
    }

    /** Calls method on the Dart side; callback, if any, gets its answer. */
    public void invokeMethod(String method, Object arguments, MethodResult callback) {
        messenger.send(name, BinaryMethodCodec.INSTANCE.encodeMethodCall(new CallInfo(method, arguments)), callback == null ? null : reply -> {
            // A null reply is what Answer.notImplemented sends, so the callback is told
            // notImplemented.
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Object value;
            try {
                value = BinaryMethodCodec.INSTANCE.decodeEnvelope(reply);
            } catch (EnvelopeException e) {
                callback.error(e.code, e.getMessage());
                return;
            }
            callback.success(value);
        });
    }

    /** Answers one incoming call through its reply, at most once. */
    static final class Answer implements MethodResult {
        final Messenger.Reply reply;

        final AtomicBoolean done = new AtomicBoolean();

        Answer(Messenger.Reply reply) {
            this.reply = reply;
        }

        public void success(Object value) {
            answer(BinaryMethodCodec.INSTANCE.encodeSuccessEnvelope(value));
        }

        public void error(String errorCode, String errorMessage) {
            answer(BinaryMethodCodec.INSTANCE.encodeErrorEnvelopeWithDetails(errorCode, errorMessage, null));
        }

        public void notImplemented() {
            answer(null);
        }

        void answer(ByteBuffer envelope) {
            // getAndSet checks and marks in one atomic step, so two threads racing to answer still
            // produce a single reply.
            if (done.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            reply.reply(envelope);
        }
    }
}
