/*
 * A StateKey that carries no fields, shared through the INSTANCE singleton built in the static
 * initializer. equals is true for the same reference and false for any object that is not an
 * EmptyStateKey; for other EmptyStateKey instances it rests on ObjectUtils.areEqual over null
 * pairs. hashCode reads no state, so every instance gives the same hash.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyStateKey implements StateKey {
    public static final EmptyStateKey INSTANCE;
    
    static {
        INSTANCE = new EmptyStateKey();
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyStateKey)) {
            return false;
        }
        return ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null);
    }
    
    @Override
    public final int hashCode() {
        // Nine fixed slots of FALSE and null, so Arrays.hashCode returns the same constant on
        // every call.
        final Object[] array = new Object[9];
        final Boolean value = Boolean.FALSE;
        array[0] = value;
        array[1] = value;
        array[2] = null;
        array[3] = value;
        array[4] = value;
        array[5] = null;
        array[6] = null;
        array[7] = null;
        array[8] = null;
        return Arrays.hashCode(array);
    }
}
