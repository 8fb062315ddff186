/*
 * Extends ValueSupplier with a getValue accessor that returns the current value.
 */
package unnamed;

public interface ValueProvider extends ValueSupplier {

   Object getValue();
}
