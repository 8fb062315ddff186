/*
 * Lists message events as a protobuf enum whose getNumber returns each constant's declared number,
 * here equal to its ordinal.
 */
package unnamed;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageEvent implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    private final int number;

    MessageEvent(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
