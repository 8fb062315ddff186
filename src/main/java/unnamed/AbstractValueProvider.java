/*
 * Abstract base for ValueProvider that adds no members of its own.
 */
package unnamed;

public abstract class AbstractValueProvider implements ValueProvider {

}
