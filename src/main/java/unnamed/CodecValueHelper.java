/*
 * Writes channel values into a ByteArrayOutputStream and reads them back from a ByteBuffer, one
 * type code per value followed by its payload. writeValue and readValue mirror each other case by
 * case and recurse into list items and map entries, sharing the size, number and alignment
 * helpers. Writer and reader must agree on byte order and on where the message starts, since
 * padding is computed from absolute offsets.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads the values of channel messages: a type byte, then the value in native byte
 * order. Sizes below 254 take one byte; 254 is followed by a char and 255 by an int. Doubles and
 * typed arrays are aligned to their element size.
 */
public final class CodecValueHelper {
    public static final CodecValueHelper INSTANCE = new CodecValueHelper();

    /**
     * Fixed once from the platform; every multi-byte write follows it, and the reading ByteBuffer
     * must use the same order for getInt and the like to agree.
     */
    static final boolean LITTLE_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;

    public void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value == null) {
            // Type codes are 0 null, 1 true, 2 false, then one per supported kind; readValue's
            // switch must use the same numbers.
            stream.write(0);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            // Short and Byte are widened and sent as int, so they come back as Integer.
            stream.write(3);
            writeInt(stream, ((Number) value).intValue());
        } else if (value instanceof Long) {
            // Long always takes code 4 and eight bytes, even for small values, and reads back as
            // Long.
            stream.write(4);
            writeLong(stream, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            // Float is widened to double, so a Float comes back as Double.
            stream.write(6);
            // Padding follows the type byte so the eight value bytes start at a multiple of 8; a
            // stream of size 1 after the type byte gets 7 zeros.
            writeAlignment(stream, 8);
            writeLong(stream, Double.doubleToLongBits(((Number) value).doubleValue()));
        } else if (value instanceof BigInteger) {
            stream.write(5);
            // BigInteger travels as its base-16 text, e.g. 255 as "ff", and is parsed back with
            // radix 16.
            writeBytes(stream, ((BigInteger) value).toString(16).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof CharSequence) {
            stream.write(7);
            writeBytes(stream, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            stream.write(8);
            writeBytes(stream, (byte[]) value);
        } else if (value instanceof int[]) {
            int[] array = (int[]) value;
            stream.write(9);
            // Typed arrays write the count first, then pad to the element size, then the elements.
            writeSize(stream, array.length);
            writeAlignment(stream, 4);
            for (int n : array) {
                writeInt(stream, n);
            }
        } else if (value instanceof long[]) {
            long[] array = (long[]) value;
            stream.write(10);
            writeSize(stream, array.length);
            writeAlignment(stream, 8);
            for (long n : array) {
                writeLong(stream, n);
            }
        } else if (value instanceof double[]) {
            double[] array = (double[]) value;
            stream.write(11);
            writeSize(stream, array.length);
            writeAlignment(stream, 8);
            for (double d : array) {
                writeLong(stream, Double.doubleToLongBits(d));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            stream.write(12);
            writeSize(stream, list.size());
            for (Object o : list) {
                writeValue(stream, o);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            stream.write(13);
            writeSize(stream, map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(stream, entry.getKey());
                writeValue(stream, entry.getValue());
            }
        } else if (value instanceof float[]) {
            float[] array = (float[]) value;
            stream.write(14);
            writeSize(stream, array.length);
            writeAlignment(stream, 4);
            for (float f : array) {
                writeInt(stream, Float.floatToIntBits(f));
            }
        } else {
            // No type byte is written for an unsupported value, but inside a list or map the bytes
            // already written stay in the stream.
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    public Object readValue(ByteBuffer buffer) {
        // An exhausted buffer and an unknown type code both count as a corrupted message.
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        byte type = buffer.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 5:
                return new BigInteger(new String(readBytes(buffer), StandardCharsets.UTF_8), 16);
            case 6:
                readAlignment(buffer, 8);
                return buffer.getDouble();
            case 7:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case 8:
                return readBytes(buffer);
            case 9: {
                int[] array = new int[readSize(buffer)];
                readAlignment(buffer, 4);
                for (int i = 0; i < array.length; i++) {
                    array[i] = buffer.getInt();
                }
                return array;
            }
            case 10: {
                long[] array = new long[readSize(buffer)];
                readAlignment(buffer, 8);
                for (int i = 0; i < array.length; i++) {
                    array[i] = buffer.getLong();
                }
                return array;
            }
            case 11: {
                double[] array = new double[readSize(buffer)];
                readAlignment(buffer, 8);
                for (int i = 0; i < array.length; i++) {
                    array[i] = buffer.getDouble();
                }
                return array;
            }
            case 12: {
                int size = readSize(buffer);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13: {
                int size = readSize(buffer);
                // Entries go into a HashMap, so the sender's map order is not kept.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            case 14: {
                float[] array = new float[readSize(buffer)];
                readAlignment(buffer, 4);
                for (int i = 0; i < array.length; i++) {
                    array[i] = buffer.getFloat();
                }
                return array;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    static void writeSize(ByteArrayOutputStream stream, int size) {
        // Sizes 0 to 253 take one byte, up to 65535 take 254 plus two bytes, larger ones 255 plus
        // four; e.g. 300 becomes 254, 0x2C, 0x01 on a little-endian device.
        if (size < 254) {
            stream.write(size);
        } else if (size <= 0xffff) {
            stream.write(254);
            writeChar(stream, size);
        } else {
            stream.write(255);
            writeInt(stream, size);
        }
    }

    static void writeChar(ByteArrayOutputStream stream, int value) {
        if (LITTLE_ENDIAN) {
            stream.write(value);
            stream.write(value >>> 8);
        } else {
            stream.write(value >>> 8);
            stream.write(value);
        }
    }

    static void writeInt(ByteArrayOutputStream stream, int value) {
        for (int i = 0; i < 4; i++) {
            // The shift takes byte i from the low end on little-endian and from the high end
            // otherwise, so 0x01020304 goes out as 04 03 02 01 on little-endian.
            stream.write(value >>> (LITTLE_ENDIAN ? 8 * i : 8 * (3 - i)));
        }
    }

    static void writeLong(ByteArrayOutputStream stream, long value) {
        for (int i = 0; i < 8; i++) {
            stream.write((int) (value >>> (LITTLE_ENDIAN ? 8 * i : 8 * (7 - i))));
        }
    }

    static void writeBytes(ByteArrayOutputStream stream, byte[] bytes) {
        writeSize(stream, bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    static void writeAlignment(ByteArrayOutputStream stream, int alignment) {
        // Pads with zeros up to the next multiple; when already aligned mod is 0 and nothing is
        // written.
        int mod = stream.size() % alignment;
        for (int i = 0; mod != 0 && i < alignment - mod; i++) {
            stream.write(0);
        }
    }

    static int readSize(ByteBuffer buffer) {
        int value = buffer.get() & 0xff;
        // 254 reads an unsigned two-byte char and 255 a four-byte int, undoing writeSize.
        return value < 254 ? value : value == 254 ? buffer.getChar() : buffer.getInt();
    }

    static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[readSize(buffer)];
        // Reads exactly the stated count; a shorter buffer throws BufferUnderflowException.
        buffer.get(bytes);
        return bytes;
    }

    static void readAlignment(ByteBuffer buffer, int alignment) {
        // Skips the writer's padding, taking buffer position 0 as where the writer's stream began;
        // e.g. position 5 with alignment 8 moves to 8.
        int mod = buffer.position() % alignment;
        if (mod != 0) {
            buffer.position(buffer.position() + alignment - mod);
        }
    }
}
