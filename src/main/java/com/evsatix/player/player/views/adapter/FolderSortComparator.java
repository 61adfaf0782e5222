/*
 * Comparator that FolderPresenter.sortFolders uses to order folders only by whether getAllItems is
 * empty.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.Comparator;

class FolderSortComparator implements Comparator {
    final FolderPresenter adapter;

    FolderSortComparator(FolderPresenter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareFolders((PlayFolder)o1, (PlayFolder)o2);
    }

    // empty folders are placed before non-empty ones
    public int compareFolders(PlayFolder o1, PlayFolder o2) {
        // getAllItems must not return null here, because size() is called on it directly.
        Integer count1 = o1.getAllItems().size();
        Integer count2 = o2.getAllItems().size();

        if (count1 == 0 && count2 > 0) return -1;
        if (count1 > 0 && count2 == 0) return 1;

        // Two empty or two non-empty folders compare equal, so a stable sort keeps their input
        // order.
        return 0;
    }
}
