/*
 * Maps skin key strings to Android resource ids. put is package-private and returns this, so skins
 * in this package can build a map in one chained expression, while dU is the public way to look a
 * key up.
 */
package com.dmap.api;

import java.util.HashMap;
import java.util.Map;

/**
 * A skin: the resource id that stands behind each skin key.
 */
public class ajf {

    private final Map<String, Integer> resources = new HashMap<>();

    ajf put(String key, int resId) {
        resources.put(key, resId);
        return this;
    }

    /**
     * @return the resource id of the key, or 0 for a key the skin does not hold
     */
    public int dU(String key) {
        // A key that is absent comes back as null; unboxing null straight to int would throw, so 0
        // is returned instead.
        Integer resId = resources.get(key);
        return resId == null ? 0 : resId;
    }
}
