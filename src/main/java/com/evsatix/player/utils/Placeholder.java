/*
 * Declares an empty final class with no members or behavior.
 */
package com.evsatix.player.utils;

public final class Placeholder {
}
