package unnamed;

/** The first value of a DualHolder. */
public interface PrimaryValue {
}
