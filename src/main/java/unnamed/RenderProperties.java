package unnamed;

/**
 * Properties of the node being rendered, handed to span factories.
 */
public class RenderProperties {
}
