/*
 * Key and value types are inferred from the assignment target; the map starts empty.
 */
package com.evsatix.common.util;

import java.util.HashMap;

/**
 * Typed map construction.
 */
public class MapBuilder {

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<K, V>();
    }
}
