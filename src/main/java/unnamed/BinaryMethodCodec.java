/*
 * Converts method calls and reply envelopes to and from direct ByteBuffers, and
 * CodecValueHelper.INSTANCE writes or reads every value. A call is the method name followed by its
 * arguments. An envelope starts with byte 0 and one result value, or byte 1 followed by code,
 * message and details. Encoders build the bytes in an ExposedByteStream and copy exactly size()
 * bytes into a new direct buffer. Decoders set native byte order and read values in the same
 * order. They log and return null on malformed input, and they turn a well-formed error envelope
 * into a thrown EnvelopeException.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BinaryMethodCodec implements MethodCallCodec {
    public static final BinaryMethodCodec INSTANCE;

    static {
        // Initializes the value helper before the codec instance.
        CodecValueHelper helper = CodecValueHelper.INSTANCE;
        INSTANCE = new BinaryMethodCodec();
    }

    @Override 
    public final CallInfo decodeMethodCall(ByteBuffer message) {
        // Sets the buffer's byte order before any read, so multi-byte values read from it use the
        // platform's native order.
        message.order(ByteOrder.nativeOrder());
        CodecValueHelper helper = CodecValueHelper.INSTANCE;
        Object method = helper.readValue(message);
        Object arguments = helper.readValue(message);
        // Accepts the call only when the name decoded as a String and no bytes remain; a
        // non-string name or trailing data is logged and yields null instead of a CallInfo.
        if (method instanceof String && !message.hasRemaining()) {
            return new CallInfo((String) method, arguments);
        }
        FlutterLog.error("Method call corrupted");
        return null;
    }

    @Override 
    public final ByteBuffer encodeMethodCall(CallInfo call) {
        ExposedByteStream os = new ExposedByteStream();
        CodecValueHelper helper = CodecValueHelper.INSTANCE;
        helper.writeValue(os, call.method);
        helper.writeValue(os, call.arguments);
        // The copy takes only the first size() bytes of the stream's array, so the buffer holds
        // exactly what was written.
        ByteBuffer buffer = ByteBuffer.allocateDirect(os.size());
        buffer.put(os.getBuffer(), 0, os.size());
        return buffer;
    }

    @Override 
    public final ByteBuffer encodeSuccessEnvelope(Object result) {
        try {
            ExposedByteStream os = new ExposedByteStream();
            // Marker byte 0 tells decodeEnvelope that one result value follows.
            os.write(0);
            CodecValueHelper.INSTANCE.writeValue(os, result);
            ByteBuffer buffer = ByteBuffer.allocateDirect(os.size());
            buffer.put(os.getBuffer(), 0, os.size());
            return buffer;
        } catch (Throwable thrown) {
            // Rethrows any failure from writing unchanged, without wrapping or declaring it.
            throw sneakyThrow(thrown);
        }
    }

    @Override 
    public final ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage) {
        try {
            ExposedByteStream os = new ExposedByteStream();
            // Marker byte 1 starts an error envelope.
            os.write(1);
            CodecValueHelper helper = CodecValueHelper.INSTANCE;
            helper.writeValue(os, errorCode);
            helper.writeValue(os, errorMessage);
            // Writes null as the third value, so the envelope always holds code, message and
            // details, the three values decodeEnvelope reads.
            helper.writeValue(os, null);
            ByteBuffer buffer = ByteBuffer.allocateDirect(os.size());
            buffer.put(os.getBuffer(), 0, os.size());
            return buffer;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override 
    public final ByteBuffer encodeErrorEnvelopeWithDetails(String errorCode, String errorMessage, Object errorDetails) {
        try {
            ExposedByteStream os = new ExposedByteStream();
            os.write(1);
            CodecValueHelper helper = CodecValueHelper.INSTANCE;
            helper.writeValue(os, errorCode);
            helper.writeValue(os, errorMessage);
            // A Throwable is sent as its stack trace text from Log.getStackTraceString; any other
            // details value is written as is.
            if (errorDetails instanceof Throwable) {
                helper.writeValue(os, Log.getStackTraceString((Throwable) errorDetails));
            } else {
                helper.writeValue(os, errorDetails);
            }
            ByteBuffer buffer = ByteBuffer.allocateDirect(os.size());
            buffer.put(os.getBuffer(), 0, os.size());
            return buffer;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override 
    public final Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.nativeOrder());
        // The marker selects the branch: 0 reads a result, 1 falls through to the error reading
        // below, and any other byte logs and returns null. An empty buffer makes get() throw
        // BufferUnderflowException.
        byte type = envelope.get();
        if (type != 0) {
            if (type != 1) {
                FlutterLog.error("Envelope corrupted");
                return null;
            }
        } else {
            Object value = CodecValueHelper.INSTANCE.readValue(envelope);
            if (!envelope.hasRemaining()) {
                return value;
            }
            // Trailing data after a success value is read as an error envelope.
        }
        CodecValueHelper helper = CodecValueHelper.INSTANCE;
        Object code = helper.readValue(envelope);
        Object message = helper.readValue(envelope);
        Object details = helper.readValue(envelope);
        // An error is well formed only if code is a String, message is null or a String, and the
        // buffer is fully consumed. It is then thrown, so decodeEnvelope never returns for an
        // error. Anything else is logged and yields null.
        if (code instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
            throw new EnvelopeException((String) code, (String) message, details);
        }
        FlutterLog.error("Envelope corrupted");
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
