/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.evsatix.fileshare.sender;

class Marker {
}
