/*
 * Turns KeyValuePair arrays or lists into LinkedHashMaps sized by capacityFor, so entries iterate
 * in the order given. A later duplicate key overwrites the earlier value but keeps the first
 * position.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Builds maps from pairs, keeping their order. */
public final class PairsToMap {
    public static Map mapOf(KeyValuePair... pairs) {
        Map map = new LinkedHashMap(capacityFor(pairs.length));
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map fromList(List pairs) {
        return mapOf((KeyValuePair[]) pairs.toArray(new KeyValuePair[0]));
    }

    /** A HashMap capacity that holds size entries without growing. */
    public static int capacityFor(int size) {
        // Sizes below 3 add one, so 2 gives 3. Larger sizes use size/0.75+1, so 4 gives 6 and the
        // map stays under the default load factor. Sizes of 2^30 and above get Integer.MAX_VALUE.
        return size < 3 ? size + 1 : size < 1 << 30 ? (int) (size / 0.75f + 1f) : Integer.MAX_VALUE;
    }
}
