/*
 * Declares an empty package-private class with no members.
 */
package com.evsatix.player.player.models.db.cache;

class PlaceholderFolderDao {
}
