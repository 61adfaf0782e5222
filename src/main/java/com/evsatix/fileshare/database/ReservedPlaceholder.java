/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evsatix.fileshare.database;

class ReservedPlaceholder {
}
