/*
 * Orders the play folders in the owner adapter's folder list by comparing the sizes of their media
 * item lists.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.Comparator;

class FolderOrderComparator implements Comparator
{
    final PlayFolderAdapter2 owner;

    FolderOrderComparator(PlayFolderAdapter2 playFolderAdapter2)
    {
        this.owner = playFolderAdapter2;
    }

    @Override
    public int compare(Object first, Object second)
    {
        return compareByVideoCount((PlayFolder)first, (PlayFolder) second);
    }

    // empty folders are placed before non-empty ones
    public int compareByVideoCount(PlayFolder first, PlayFolder second)
    {
        // Example: counts 0 and 5 give -1. Counts 5 and 0, 3 and 4, or 0 and 0 all give 0, so
        // those pairs are treated as equal.
        int ret = 0;
        Integer videoCount1 = first.getAllItems().size();
        Integer videoCount2 = second.getAllItems().size();
        if(videoCount1 == 0 && videoCount2 > 0){
            ret = -1;
        }
        return ret;
    }
}
