package unnamed;

/** The second value of a DualHolder. */
public interface SecondaryValue {
}
