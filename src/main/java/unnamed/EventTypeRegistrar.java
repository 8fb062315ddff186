package unnamed;

/**
 * Loading this class registers seven entries for EventMessage, tags 1 to 7, all in DEFAULT mode.
 * encode never returns normally.
 */
public final class EventTypeRegistrar implements RecordEncoder {
    public static final EventTypeRegistrar INSTANCE = new EventTypeRegistrar();

    @Override 
    public final void encode(Object value, Object context) {
        // Any non-null value fails the type check for the encoded type.
        if (value == null) {
            // The context cast runs first, so a context of another type fails with
            // ClassCastException before the NullPointerException from throw null.
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // This runs after INSTANCE is created, because static initializers run in textual order.
        EventEncodingMode encodingMode = EventEncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.eventEntryFor(EventMessage.class, new EventEncoderEntry(1, encodingMode)));
        EventEncodingMode encodingMode2 = EventEncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.eventEntryFor(EventMessage.class, new EventEncoderEntry(2, encodingMode2)));
        EventEncodingMode encodingMode3 = EventEncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.eventEntryFor(EventMessage.class, new EventEncoderEntry(3, encodingMode3)));
        EventEncodingMode encodingMode4 = EventEncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.eventEntryFor(EventMessage.class, new EventEncoderEntry(4, encodingMode4)));
        EventEncodingMode encodingMode5 = EventEncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.eventEntryFor(EventMessage.class, new EventEncoderEntry(5, encodingMode5)));
        EventEncodingMode encodingMode6 = EventEncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.eventEntryFor(EventMessage.class, new EventEncoderEntry(6, encodingMode6)));
        EventEncodingMode encodingMode7 = EventEncodingMode.DEFAULT;
        EncoderRegistry.register(EncoderRegistry.eventEntryFor(EventMessage.class, new EventEncoderEntry(7, encodingMode7)));
    }
}
