package com.evsatix.player.widget;

import android.support.v7.widget.GridLayoutManager;

import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.List;

/**
 * A SpanSize lookup table between span and item positions of image type.
 * <p>
 * <ul>
 *     <li>if the received files data is null or empty, just return 3.</li>
 *     <li>or if the item at the position is of the image category (1001), return 1.</li>
 *     <li>else return 3.</li>
 * </ul>
 */

public class ReceivedImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private List<ShareFileEntity> receivedFileEntities;

    public ReceivedImageSpanSizeLookup(List<ShareFileEntity> receivedImageEntities) {
        this.receivedFileEntities = receivedImageEntities;
    }

    /**
     * Returns the span size for the item at the index for which this SpanSizeLookup is defining the span size.
     *
     * @param position The adapter position of the item for which to return the number of spans.
     * @return 1 for an image item, otherwise 3
     */
    @Override
    public int getSpanSize(int position) {
        if (receivedFileEntities == null || receivedFileEntities.isEmpty()) {
            return 3;
        }

        // 1001: image category
        if (receivedFileEntities.get(position).getCategory() == 1001) {
            return 1;
        } else {
            return 3;
        }
    }
}
