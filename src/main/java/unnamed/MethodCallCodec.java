/*
 * Declares the conversion between method calls, success or error envelopes and ByteBuffer
 * messages, with an encode and a decode operation for both calls and envelopes.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MethodCallCodec {
   CallInfo decodeMethodCall(ByteBuffer message);

   ByteBuffer encodeMethodCall(CallInfo call);

   ByteBuffer encodeSuccessEnvelope(Object result);

   ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage);

   ByteBuffer encodeErrorEnvelopeWithDetails(String errorCode, String errorMessage, Object errorDetails);

   Object decodeEnvelope(ByteBuffer envelope);
}
