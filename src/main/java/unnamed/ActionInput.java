package unnamed;

/** The argument of an Action. */
public final class ActionInput {
}
