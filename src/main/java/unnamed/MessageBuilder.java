package unnamed;

/** Builds a generated message. */
public abstract class MessageBuilder {
    public abstract GeneratedMessage build();
}
