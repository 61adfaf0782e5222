/*
 * A named folder of picture items kept in insertion order, with an optional folder path. Its type
 * is the camera type when its first item is the camera cell. getPathList returns a fresh list with
 * the paths of all other items.
 */
package com.evsatix.photos.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures; the whole album (type 1001) starts with the camera cell.
 */
public class Album {
    private final String name;
    private final String path;
    private final List<ImageItemNew> items = new ArrayList<ImageItemNew>();

    public Album(String name) {
        this(name, null);
    }

    public Album(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public void addItem(ImageItemNew item) {
        items.add(item);
    }

    public List<ImageItemNew> getItems() {
        // Returns the live list, so changes a caller makes to it change the album.
        return items;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        // An empty album has the image type.
        return !items.isEmpty() && items.get(0).getType() == ImageItemNew.TYPE_CAMERA ? ImageItemNew.TYPE_CAMERA : ImageItemNew.TYPE_IMAGE;
    }

    public ArrayList<String> getPathList() {
        ArrayList<String> paths = new ArrayList<String>();
        for (ImageItemNew item : items) {
            if (item.getType() != ImageItemNew.TYPE_CAMERA) {
                paths.add(item.getPath());
            }
        }
        return paths;
    }
}
