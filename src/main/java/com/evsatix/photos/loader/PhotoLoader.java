/*
 * Loads device images through an Android LoaderManager cursor and groups them into albums keyed by
 * parent folder name. startLoading registers CursorCallbacks under loaderId; onCreateLoader
 * reports the start and creates a PhotoCursorLoader, and onLoadFinished passes the cursor to
 * buildAlbums. buildAlbums reads rows from last to first, skips paths whose image bounds cannot be
 * decoded, and adds each image to its folder album and, as a copy, to a combined album that leads
 * the list. Results or errors go back through PhotoLoadCallback.
 */
package com.evsatix.photos.loader;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.evsatix.photos.model.Album;
import com.evsatix.photos.model.ImageItemNew;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhotoLoader {
    public static final int loaderId = 0x0;
    //启动异步加载Loader
    public static void startLoading(WeakReference<Activity> weakReference, PhotoLoadCallback callback){
        Activity activity = weakReference.get();
        // If the activity has already been garbage collected, NOMORYRECY is reported and no loader
        // is started.
        if(activity==null){
            callback.onLoadError(PhotoLoadCallback.LoadError.NOMORYRECY);
            return;
        }
        // initLoader reuses a loader already registered under the same id in this activity instead
        // of creating another one.
        activity.getLoaderManager().initLoader(loaderId, null, new CursorCallbacks(activity,callback));
    }
    //定义加载图片异步回调接口
    public interface PhotoLoadCallback {
        public enum LoadError {CUSORNULL, NOMORYRECY}
        public void onLoadComplete(Album wholeAlbum, List<Album> albumList);
        public void onLoadError(LoadError error);
        public void onLoadStart();
    }
    //检测文件是否有效图片
    private static boolean isValidImage(String path) {
        boolean valid = false;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file != null && file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the image header is read, so no pixel memory is allocated. When the file
                // cannot be decoded, outWidth and outHeight stay at -1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                if (options.outWidth == -1 || options.outHeight == -1) {//如果无法取得宽高则不合法
                    valid = false;
                } else
                    valid = true;
            }
        }
        return valid;
    }
    //Loader异步回调
    static class CursorCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        private Context context;
        private PhotoLoadCallback callback;
        public CursorCallbacks(Context context,PhotoLoadCallback callback){
            this.context = context;
            this.callback = callback;
        }
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            if(this.callback!=null){
                this.callback.onLoadStart();//加载开始
            }
            return new PhotoCursorLoader(this.context);
        }
        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            this.buildAlbums(loader, cursor);
        }
        @Override
        public void onLoaderReset(Loader<Cursor> loader) {}
        //构建整个图册
        public void buildAlbums(Loader<Cursor> loader, Cursor cursor){
            // A null cursor ends the load with CUSORNULL, and onLoadComplete is not called.
            if(cursor==null){
                this.callback.onLoadError(PhotoLoadCallback.LoadError.CUSORNULL);//加载错误，游标为空
            }
            else{
                Map<String,Album> albumMap = new LinkedHashMap<String, Album>();//使用LinkedHastMap才能按照插入顺序存取
                final Album wholeAlbum = new Album("所有图片");
                // The placeholder item always sits at index 0 of the combined album, ahead of
                // every real image.
                wholeAlbum.addItem(new ImageItemNew());//加入照相机位置，点击后启动照相机
                albumMap.put(wholeAlbum.getName(),wholeAlbum);//加入空相册（最近所有相片的相册）
                // Stays true until the first valid image is added. That image gets a 2x2 span.
                boolean wholeAlbumCameraPositionAdded = true;//是否为“所有图片”相册中的第一张图片
                int cursorCount = cursor.getCount();//游标指向的元素个数
                ImageItemNew onlyItem = null;//临时变量，判断设置全部图册是否有封面的
                if(cursor.moveToLast()){//游标从后向前扫描，这样时间最新的图片在最前面
                    do{
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        if(PhotoLoader.isValidImage(path)){//检测文件是否有效图片
                            // Only the folder name is used as the key, so folders with the same
                            // name at different paths share one album. That album keeps the path
                            // of the folder seen first.
                            String albumName = new File(path).getParentFile().getName();//相册名称为路径中文件夹的名称
                            String albumPath = new File(path).getParentFile().getAbsolutePath();//相册路径为文件夹的绝对路径
                            File file = new File(path);
                            ImageItemNew imageItem = new ImageItemNew(1, 1, path, new Date(file.lastModified()));
                            if(!albumMap.containsKey(albumName)){//还不存在此文件夹，则新增相册
                                Album thisAlbum = new Album(albumName,albumPath);
                                imageItem.setAlbum(thisAlbum);//设置当前图片的父相册为新建的当前相册
                                thisAlbum.addItem(imageItem);//将当前图片添加到相册中
                                albumMap.put(albumName,thisAlbum);//将相册名称及相册对象放入相册列表中
                            }
                            else{//已存在此相册
                                imageItem.setAlbum(albumMap.get(albumName));
                                albumMap.get(albumName).addItem(imageItem);
                            }
                            // Separate copies let the combined album set its own album and span
                            // without changing the item held by the folder album.
                            ImageItemNew wholeAlbumItem = imageItem.copy();
                            wholeAlbumItem.setAlbum(wholeAlbum);
                            // After the loop this holds a 1x1 copy of the last valid image read.
                            onlyItem = imageItem.copy();
                            onlyItem.setAlbum(wholeAlbum);
                            if(wholeAlbumCameraPositionAdded){//“所有图片”相册中的第一张图片占两倍大小
                                wholeAlbumItem.setColumnSpan(2);
                                wholeAlbumItem.setRowSpan(2);
                                wholeAlbum.addItem(wholeAlbumItem);
                                wholeAlbumCameraPositionAdded = false;
                            }
                            else{//图册中其他位置添加的是图片
                                wholeAlbum.addItem(wholeAlbumItem);
                            }
                        }
                    }
                    while(cursor.moveToPrevious());
                }
                // When the cursor has exactly one row and it is valid, a second 1x1 copy is added.
                // For example, the combined album then holds the placeholder, the 2x2 item and the
                // 1x1 item.
                if(cursorCount==1&&onlyItem!=null){
                    onlyItem.setColumnSpan(1);
                    onlyItem.setRowSpan(1);
                    wholeAlbum.addItem(onlyItem);
                }
                // LinkedHashMap iteration keeps insertion order, so the combined album comes first
                // and the folder albums follow in the order they were first met.
                List<Album> albumList = new ArrayList<Album>();
                Set<String> keys = albumMap.keySet();
                for(String key : keys){
                    Album album = albumMap.get(key);
                    albumList.add(album);
                }
                // Completion is also reported when no image was valid. In that case the combined
                // album holds only the placeholder.
                if(callback!=null){
                    callback.onLoadComplete(wholeAlbum,albumList);//图册加载完成后回调的方法
                }
            }
        }

    }
}
