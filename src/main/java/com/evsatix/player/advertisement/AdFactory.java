/*
 * Generic contract for anything that builds a list of ads of type T.
 */
package com.evsatix.player.advertisement;

import java.util.List;

public interface AdFactory<T> {
    List<T> createAds();
}
