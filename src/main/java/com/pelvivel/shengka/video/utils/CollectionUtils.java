/*
 * Treats a null collection as empty, so callers can test or count elements without a null check
 * first.
 */
package com.pelvivel.shengka.video.utils;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * @return 0 for null
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
