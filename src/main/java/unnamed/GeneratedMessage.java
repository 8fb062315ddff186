package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/** A generated lite message: its unknown fields, a new mutable instance, and its generated methods. */
public abstract class GeneratedMessage extends ProtoMessageBase {
    public UnknownFieldSet unknownFields = new UnknownFieldSet();

    public abstract GeneratedMessage newInstance();

    public abstract Object dynamicMethod(MethodToInvoke method);
}
