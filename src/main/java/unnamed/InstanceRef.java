/*
 * An immutable wrapper around one long identifier.
 */
package unnamed;

/** The pigeon instance manager's identifier of a Dart instance whose strong reference is removed. */
public final class InstanceRef {
    public final long identifier;

    public InstanceRef(long identifier) {
        this.identifier = identifier;
    }
}
