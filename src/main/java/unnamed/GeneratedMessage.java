/*
 * Each instance starts with its own empty UnknownFieldSet, and subclasses supply newInstance.
 */
package unnamed;

/** A generated lite message: its unknown fields and a new mutable instance. */
public abstract class GeneratedMessage extends ProtoMessageBase {
    public UnknownFieldSet unknownFields = new UnknownFieldSet();

    public abstract GeneratedMessage newInstance();
}
