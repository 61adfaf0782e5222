/*
 * Groups image items under a type, title and subtitle for display. The type decides two
 * behaviours: header groups treat their first image as excluded, so both the cover and the display
 * list start from the second image. Other types use the list as it is.
 */
package com.evsatix.player.share.models.sharefilesscan.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareImageGroup implements Serializable {

    public static final int TYPE_NORMAL = 1000;
    /**
     * Evaluates to 1001, and TYPE_PAIR to 1002, so all three codes are distinct.
     */
    public static final int TYPE_HEADER = TYPE_NORMAL + 1;
    public static final int TYPE_PAIR = TYPE_NORMAL + 2;
    private ArrayList<ShareImageItem> images = new ArrayList<>();
    private int type;
    private String title;
    private String subtitle;

    public ShareImageGroup(int type) {
        this.type = type;
    }

    public ShareImageGroup(int type, String title, String subtitle) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * A title with a subtitle gives a pair group.
     */
    public ShareImageGroup(String title, String subTitle) {
        this(TYPE_PAIR, title, subTitle);
    }

    /**
     * A title alone gives a header group with no subtitle.
     */
    public ShareImageGroup(String title) {
        this(TYPE_HEADER, title, null);
    }

    /**
     * Null items are dropped, so the list never holds null.
     */
    public void addImage(ShareImageItem image) {
        if (image != null) {
            images.add(image);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Returns the live list, so callers' changes alter the group.
     */
    public ArrayList<ShareImageItem> getImages() {
        return images;
    }


    /**
     * Counts every image, including a header group's skipped first one.
     */
    public int getImageCount() {
        return images.size();
    }

    public String getCoverPath() {
        // A header group needs at least two images, since index 0 is skipped; a header group with
        // one image, or any group with none, yields null.
        if (images != null && images.size() > (type == TYPE_HEADER ? 1 : 0)) {
            if (type == TYPE_HEADER) {
                return images.get(1).getPath();
            } else {
                return images.get(0).getPath();
            }
        }
        return null;
    }

    public List<ShareImageItem> getDisplayImages() {
        // header groups skip their first image
        if (type == TYPE_HEADER && images != null && !images.isEmpty()) {
            // Works on a copy so the stored list keeps its first image.
            List<ShareImageItem> oldImgs = new ArrayList<>(images);
            oldImgs.remove(0);
            return oldImgs;
        }
        // Non-header groups get the live list, not a copy.
        return images;
    }

}
