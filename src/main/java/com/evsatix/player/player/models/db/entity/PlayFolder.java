/*
 * Holds a folder row for the play_folder table that is also a node in a tree: each folder can hold
 * child folders and a list of media items. toContentValues maps only the scalar fields to columns.
 * Children, items, the share file and the expanded and selected flags live in memory and are
 * carried only by the Parcelable constructor and writeToParcel. Those two must read and write
 * fields in the same order. Equality depends on kind: root folders compare by id, and category
 * folders compare by the key of their first item.
 */
package com.evsatix.player.player.models.db.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.evsatix.player.base.database.DaoEntity;
import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.ArrayList;
import java.util.List;

public class PlayFolder extends DaoEntity implements Parcelable, IShareFile {

    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_REMARKS = "remarks";
    public static final String COLUMN_SORT = "sort";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_PARENT_ID = "parent_id";
    public static final String COLUMN_DATE = "date";

    /**
     * Kind decides how equals and hashCode identify a folder; a new folder starts as KIND_ROOT.
     */
    public static final int KIND_ROOT = 1101;
    public static final int KIND_CATEGORY = 1102;
    public static final int KIND_OTHER = 11003;

    /**
     * Type decides which entity class equals casts a category folder's first item to.
     */
    public static final int TYPE_CACHE_VIDEO = 1001;
    public static final int TYPE_PRIVATE_SCOPE = 1002;
    public static final int TYPE_SHARE = 1003;

    public static final String TABLE_NAME = "play_folder";

    private String name;

    private String remarks;

    private Integer sort;

    private Integer type;

    private String parentId;

    private long date;

    /**
     * Stays null until setChildren is called; both tree traversals treat null and empty the same
     * way.
     */
    private List<PlayFolder> children;

    private List<MediaItem> items;

    private ShareFileEntity shareFile;

    private boolean expanded;

    private boolean selected;

    private int kind = KIND_ROOT;

    /**
     * Starts at 2 and changes only through setSendType; it is reported through IShareFile.
     */
    private int sendType = 2;

    /**
     * Items starts as an empty list, so addItem and clearItems work without a prior setItems call;
     * setItems later replaces the list with whatever list is passed.
     */
    public PlayFolder() {
        items = new ArrayList<>();
    }

    @Override
    public ContentValues toContentValues() {
        // Writes only the seven scalar columns, with _id taken from the inherited id. A null type
        // is stored as 0 through getType, while a null sort is stored as is.
        ContentValues values = new ContentValues();
        values.put("_id", getId());
        values.put(COLUMN_NAME, getName());
        values.put(COLUMN_REMARKS, getRemarks());
        values.put(COLUMN_SORT, getSort());
        values.put(COLUMN_TYPE, getType());
        values.put(COLUMN_PARENT_ID, getParentId());
        values.put(COLUMN_DATE, getDate());
        return values;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public void setPath(String path) {

    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public void setSize(long size) {

    }

    @Override
    public String getFileName() {
        return null;
    }

    @Override
    public void setFileName(String fileName) {

    }

    @Override
    public int getSendType() {
        return sendType;
    }

    @Override
    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getType() {
        // A null type reads as 0, which matches none of the TYPE_ constants.
        return type != null ? type : 0;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public List<PlayFolder> getChildren() {
        return children;
    }

    public void setChildren(List<PlayFolder> children) {
        this.children = children;
    }

    public List getItems() {
        return items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean selected) {
        this.expanded = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void clearItems() {
        this.items.clear();
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void addItem(MediaItem item) {
        this.items.add(item);
    }

    public ShareFileEntity getShareFile() {
        return shareFile;
    }

    public void setShareFile(ShareFileEntity shareFile) {
        this.shareFile = shareFile;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlayFolder that = (PlayFolder) o;
        // Kind and the null-safe type must both match before any identity check runs.
        if (this.kind != that.getKind()) return false;
        if (this.getType() != that.getType()) return false;
        // Root folders are equal when their ids are equal; this folder's id must be non-null here.
        if (this.kind == KIND_ROOT) return this.id.equals(that.id);

        // A category folder's identity is the key of item 0, cast by type, so both folders need at
        // least one item of that entity class. Any other type, and any other kind such as
        // KIND_OTHER, falls through to false, so such a folder equals only itself.
        if(this.kind == KIND_CATEGORY){
            if(type == TYPE_CACHE_VIDEO) {
                CacheVideoEntity thiz = (CacheVideoEntity) this.items.get(0);
                CacheVideoEntity other = (CacheVideoEntity) that.getItems().get(0);
                return thiz.getKey().equals(other.getKey());
            }else if (type == TYPE_PRIVATE_SCOPE) {
                PrivateScopeEntity thiz = (PrivateScopeEntity) this.items.get(0);
                PrivateScopeEntity other = (PrivateScopeEntity) that.getItems().get(0);
                return thiz.getKey().equals(other.getKey());
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // For a category of type 1001 the hash is 31 * 1102 + 1001 = 35163, and every category
        // folder of that type shares it. Folders that are equal by item key therefore still land
        // in the same bucket. Every other kind hashes by id, which must be non-null.
        if (this.kind == KIND_CATEGORY) return 31 * kind + (type != null ? type.hashCode() : 0);
        return id.hashCode();
    }

    public List<MediaItem> getAllItems() {
        List<MediaItem> all = new ArrayList<>();
        collectItems(all, this);
        return all;
    }

    /**
     * Walks the tree depth-first, adding a folder's own items before each child's subtree in list
     * order. For example, root [a] with child X [b], whose child holds [c], yields [a, b, c]. It
     * traverses the folder argument, not this.
     */
    public void collectItems(List<MediaItem> all, PlayFolder folder) {
        List items = folder.getItems();
        List<PlayFolder> children = folder.getChildren();

        if (items != null && !items.isEmpty()) {
            all.addAll(items);
        }

        if (children != null && !children.isEmpty()) {
            for (PlayFolder child : children) {
                collectItems(all, child);
            }
        }
    }

    public List<PlayFolder> getAllChildren() {
        List<PlayFolder> all = new ArrayList<>();
        collectChildren(all, this);
        return all;
    }

    /**
     * Adds all direct children before going deeper, and leaves the starting folder out. For
     * example, root children [A, B], where A has [C], yield [A, B, C].
     */
    public void collectChildren(List<PlayFolder> all, PlayFolder folder) {
        List<PlayFolder> children = folder.getChildren();

        if (children != null && !children.isEmpty()) {
            all.addAll(children);
            for (PlayFolder child : children) {
                collectChildren(all, child);
            }
        }
    }

    public static final Parcelable.Creator<PlayFolder> CREATOR = new PlayFolderCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later value.
     */
    protected PlayFolder(Parcel in) {
        name = in.readString();
        remarks = in.readString();
        // readValue is paired with writeValue so that a null sort or type survives the round trip.
        sort = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        parentId = in.readString();
        date = in.readLong();
        kind = in.readInt();
        // Rebuilds each child through CREATOR, so the whole subtree is restored recursively.
        children = in.createTypedArrayList(PlayFolder.CREATOR);
        items = new ArrayList<MediaItem>();
        // Items are read with MediaItem's class loader into a fresh list, and each element must be
        // a type that Parcel.writeList can write.
        in.readList(items, MediaItem.class.getClassLoader()) ;
        shareFile = in.readParcelable(ShareFileEntity.class.getClassLoader());
        expanded = in.readByte() != 0;
        selected = in.readByte() != 0;
        sendType = in.readInt();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.remarks);
        dest.writeValue(this.sort);
        dest.writeValue(this.type);
        dest.writeString(this.parentId);
        dest.writeLong(this.date);
        dest.writeInt(this.kind);
        // writeTypedList calls each child's writeToParcel, so the entire subtree is written into
        // this parcel.
        dest.writeTypedList(this.children);
        dest.writeList(this.items);
        dest.writeParcelable(this.shareFile, flags);
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sendType);
        dest.writeString(this.id);
    }
}
