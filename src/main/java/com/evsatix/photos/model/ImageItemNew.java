/*
 * Holds one cell of a photo grid: either an image with a path, date, album and column/row span, or
 * a camera cell made by the no-argument constructor. The spans can be changed after construction.
 */
package com.evsatix.photos.model;

import java.util.Date;

/**
 * A picture of an album, or (type 1001) the camera cell that opens at the head of the whole album.
 */
public class ImageItemNew {
    public static final int TYPE_CAMERA = 1001;
    public static final int TYPE_IMAGE = 1;

    private int type;
    private int columnSpan;
    private int rowSpan;
    private String path;
    private Date date;
    private Album album;

    /**
     * Camera cells get a 1×1 span and leave path, date and album null.
     */
    public ImageItemNew() {
        this.type = TYPE_CAMERA;
        this.columnSpan = 1;
        this.rowSpan = 1;
    }

    public ImageItemNew(int columnSpan, int rowSpan, String path, Date date) {
        this.type = TYPE_IMAGE;
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
        this.path = path;
        this.date = date;
    }

    /**
     * The image constructor always sets TYPE_IMAGE, so the type is copied back afterwards to keep
     * a camera cell a camera cell. The Date and Album references are shared with the original, not
     * cloned.
     */
    public ImageItemNew copy() {
        ImageItemNew item = new ImageItemNew(columnSpan, rowSpan, path, date);
        item.type = type;
        item.album = album;
        return item;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }
}
