/*
 * Declares an empty package-private class with no members.
 */
package com.evsatix.fileshare.download;

class UnusedPlaceholder {
}
