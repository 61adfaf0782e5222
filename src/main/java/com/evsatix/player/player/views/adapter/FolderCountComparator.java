/*
 * Orders PlayFolder objects for FolderGridAdapter's sort by one test only: whether a folder has
 * any items.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.Comparator;

// empty folders first
class FolderCountComparator implements Comparator {
    final FolderGridAdapter adapter;

    FolderCountComparator(FolderGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object object1, Object object2) {
        PlayFolder folder1 = (PlayFolder) object1;
        PlayFolder folder2 = (PlayFolder) object2;
        return compareFolderCounts(folder1, folder2);
    }

    /**
     * Two empty folders, or two non-empty ones, compare equal, and Collections.sort keeps equal
     * elements in order. So counts 3, 0, 5, 0 sort to 0, 0, 3, 5, with the 3 still ahead of the 5.
     */
    public int compareFolderCounts(PlayFolder folder1, PlayFolder folder2) {
        Integer count1 = folder1.getAllItems().size();
        Integer count2 = folder2.getAllItems().size();
        if (count1 == 0 && count2 > 0) {
            return -1;
        }
        if (count1 > 0 && count2 == 0) {
            return 1;
        }
        return 0;
    }
}
