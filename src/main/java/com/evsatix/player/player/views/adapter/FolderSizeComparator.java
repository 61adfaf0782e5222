/*
 * Comparator that orders folders only by whether they are empty: empty folders sort before
 * non-empty ones. Two folders that are both empty, or both non-empty, compare equal.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.Comparator;

class FolderSizeComparator implements Comparator {
    final FolderCardAdapter adapter;

    FolderSizeComparator(FolderCardAdapter folderCardAdapter) {
        this.adapter = folderCardAdapter;
    }

    public int compare(Object first, Object second) {
        return compareFolders((PlayFolder) first, (PlayFolder) second);
    }

    public int compareFolders(PlayFolder folder, PlayFolder otherFolder) {
        int size = folder.getAllItems().size();
        int otherSize = otherFolder.getAllItems().size();
        // Example: sizes 0 and 3 give -1, sizes 3 and 0 give 1, and sizes 2 and 5 give 0.
        if (size == 0 && otherSize > 0) {
            return -1;
        }
        if (size > 0 && otherSize == 0) {
            return 1;
        }
        return 0;
    }
}
