/*
 * Generic class parameterized by item type, with no fields or methods.
 */
package com.evsatix.player.advertisement.cache;

public class ItemCache<T> {
}
