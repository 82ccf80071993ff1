// Stand-in for the vendor framework's com.u1city.androidframe.common.collection.CollectionUtils.
package com.u1city.androidframe.common.collection;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
