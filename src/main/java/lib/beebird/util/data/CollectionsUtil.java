/*
 * Treats a null collection the same as an empty one.
 */
package lib.beebird.util.data;

import java.util.Collection;

public class CollectionsUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
