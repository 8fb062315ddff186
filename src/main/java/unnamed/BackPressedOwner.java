package unnamed;

/**
 * An owner that also exposes its back-pressed dispatcher.
 */
public interface BackPressedOwner extends OwnerLike {
    BackPressedDispatcher getOnBackPressedDispatcher();
}
