/*
 * Finds storage locations and reports their capacity. Mount points come from parsing the output of
 * the shell "mount" command: lines are matched by keywords, the second space-separated column is
 * taken, and a path is kept only if it is an existing writable directory. The primary external
 * storage directory serves both as the reference to skip and as the fallback. Saved save and
 * selection paths are read from the "config" preferences through PrefsUtils and replaced by the
 * primary directory when unset or unusable, and sizes come from StatFs. Two instance methods
 * launch and parse a document-tree picker.
 */
package com.evsatix.fileshare.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StorageUtils {

	public static long getAvailableSpaceGb(){
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath()) ;
		long blockSize = stat.getBlockSize() ;
		long availableBlocks = stat.getAvailableBlocks() ;
		// Integer division truncates, so 3.9 GB of free space reports 3 and anything under 1 GB
		// reports 0. blockSize is a long, so the product is computed in long.
		return availableBlocks * blockSize /1024/1024/1024;
	}

	public static long getTotalSpaceGb(){
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath()) ;
		long blockSize = stat.getBlockSize() ;
		long availableBlocks = stat.getBlockCount() ;
		// The variable holds the total block count, free or used, so this is the volume size in
		// whole GB, again truncated.
		return availableBlocks * blockSize /1024/1024/1024;
	}


	/* 获取StorageManager，结果始终为false */
	public static boolean checkStorageManager(Context context) {
		StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
		return false;
	}
	
	public static String getSdCardPath() {
		final int size = 2;
		String base;
		List<String> list = StorageUtils.getAllStoragePaths();
		// A secondary path is returned only when exactly two paths are found. getAllStoragePaths
		// always includes the primary path, so the other entry is the one not equal to it; any
		// other count gives null.
		if (list.size() == size) {
			Iterator<String> itor = list.iterator();
			while (itor.hasNext()) {
				base = itor.next();
				if (base != null && !base.equals(getPrimaryStoragePath())) {
					return base;
				}
			}
		}
		return null;
	}

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static boolean isSdCardWritable() {
		// Null when no second storage volume is found, which gives false.
		String path = getSdCardPath();
		if (path == null) {
			return false;
		}
		path += File.separator;
		return canWriteToDir(path);
	}

	/* 判断路径下是否可写 */
	private static boolean canWriteToDir(String dir) {
		boolean result = false;

		if (dir != null) {
			File file = new File(dir);
			// A missing directory is created first; if it cannot be created, the directory counts
			// as not writable.
			if (!file.isDirectory()) {
				if (!file.mkdirs()) // 看看是否创建成功
					return false;
			}

			// Writability is proved by actually creating and deleting a probe file. A leftover
			// probe from an earlier run is deleted first so that createNewFile can succeed.
			File f = new File(file, ".keysharetestgzc");
			try {
				if (f.exists()) {
					f.delete();
				}
				// createNewFile returns false if the file still exists, and any exception also
				// leaves result false.
				if (f.createNewFile()) {
					f.delete();
					result = true;
				}
			} catch (Exception ex) {

			}
		}
		return result;
	}

	public static String getPrimaryStoragePath(){
       return      Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 获取扩展SD卡存储目录列表
     *
     * 返回已挂载且可写的外置SD卡目录，不包含内置SD卡目录
     *
     * @return
     */
    public static List<String> getExternalStoragePaths() {
    	List<String> externalStoragePaths = new ArrayList<String>();
        String externalStorage = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        // The trailing slash is dropped so the string can equal the mount column exactly.
        if(externalStorage.endsWith("/")){
            externalStorage = externalStorage.substring(0,externalStorage.length()-1);
        }

        /**
         * 无论是插入SD卡还是不插入SD卡都执行下面代码。 有SD卡目录时记录下路径。
         */
        try {
            InputStream is = Runtime.getRuntime().exec("mount").getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) {
                // The match is case-sensitive. For a line such as "/dev/fuse /storage/sdcard1 fuse
                // rw 0 0", arr[1] is "/storage/sdcard1". A matching line with no space makes
                // arr[1] throw, which ends the scan and returns the paths collected so far.
                if (line.contains("sdcard")
                        || line.contains("extSdCard")) {
                    String[] arr = line.split(" ");
                    String path = arr[1];

                    // The primary storage itself is skipped, so only additional volumes are
                    // listed.
                    if(externalStorage.trim().equals(path.trim())){
                        continue;
                    }

                    File file = new File(path);
                    if (file.exists() && file.canWrite() && file.isDirectory()) {
                    	externalStoragePaths.add(arr[1]);
                    }
                }
            }
            isr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return externalStoragePaths;
    }

	/**
	 * 获取所有存储目录
	 *
	 * @return
	 */
	public static List<String> getAllStoragePaths(){
		List<String> storagePaths = new ArrayList<String>();
		String primaryStorage = getPrimaryStoragePath();

		/**
		 * 无论是插入SD卡还是不插入SD卡都执行下面代码。 有SD卡目录时记录下路径。
		 */
		try {
			InputStream is = Runtime.getRuntime().exec("mount").getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			while ((line = br.readLine()) != null) {
				// Any line containing one of these words is skipped before the filesystem test,
				// even if its mount point would otherwise qualify.
				if (line.contains("secure") || line.contains("asec")
						|| line.contains("media") || line.contains("system")
						|| line.contains("cache") || line.contains("sys")
						|| line.contains("data") || line.contains("tmpfs")
						|| line.contains("shell") || line.contains("root")
						|| line.contains("acct") || line.contains("proc")
						|| line.contains("misc") || line.contains("obb")) {
					continue;
				}

				// Remaining lines must name a FAT, FUSE or NTFS filesystem or contain "storage".
				// The mount point must also contain "sd" and not already be in the list.
				if (line.contains("fat") || line.contains("fuse") || line.contains("ntfs")
						|| line.contains("storage")) {
					String columns[] = line.split(" ");
					if (columns != null && columns.length > 1) {
						String path = columns[1];
						if (path != null && !storagePaths.contains(path)
								&& path.contains("sd")) {
							File file = new File(path);
							if (file.exists() && file.canWrite() && file.isDirectory()) {
								storagePaths.add(columns[1]);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The primary path is appended last when the scan did not find it, so the list is never
		// empty and always holds the primary path.
		if (!storagePaths.contains(primaryStorage)) {
			storagePaths.add(primaryStorage);
		}

		return storagePaths;
	}

    public Uri parseDocumentTreeResult(int requestCode, int resultCode, Intent intent) {
        Uri uri = null;
        // Returns the tree URI only for RESULT_OK with a non-null intent; requestCode is not
        // checked.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            uri = intent.getData();
        }
        return uri;
    }
    public void openDocumentTreePicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Request code 0 is what the activity's onActivityResult receives for this picker.
        activity.startActivityForResult(intent, 0);
    }
    public static String findExtSdCardMount() {
        String externalStorage = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        if(externalStorage.endsWith("/")){
            externalStorage = externalStorage.substring(0,externalStorage.length()-1);
        }
        String path = null;

        /**
         * 无论是插入SD卡还是不插入SD卡都执行下面代码。 有SD卡目录时记录下路径。
         */
        try {
            InputStream is = Runtime.getRuntime().exec("mount").getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) {
                // The lower-cased test for "sdcard" already covers "extSdCard" in any case. Unlike
                // getExternalStoragePaths, the scan stops at the first existing writable directory
                // other than the primary one. It returns null when nothing matches or the command
                // fails.
                if (line.toLowerCase().contains("sdcard")
                        || line.contains("extsdcard")) {
                    String[] arr = line.split(" ");
                    String mount = arr[1];

                    if(externalStorage.trim().equals(mount.trim())){
                        continue;
                    }

                    File file = new File(mount);
                    if (file.exists() && file.canWrite() && file.isDirectory()) {
                        path = mount;
                        break;
                    }
                }
            }
            isr.close();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public static String getUsbStoragePath() {

        String externalStorage = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        if(externalStorage.endsWith("/")){
            externalStorage = externalStorage.substring(0,externalStorage.length()-1);
        }
        String path = null;

        /**
         * 无论是插入SD卡还是不插入SD卡都执行下面代码。 有SD卡目录时记录下路径。
         */
        try {
            InputStream is = Runtime.getRuntime().exec("mount").getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) {
                // Same scan as findExtSdCardMount, but keyed on "usb" in any case.
                if (line.toLowerCase().contains("usb")) {
                    String[] arr = line.split(" ");
                    String mount = arr[1];

                    if(externalStorage.trim().equals(mount.trim())){
                        continue;
                    }

                    File file = new File(mount);
                    if (file.exists() && file.canWrite() && file.isDirectory()) {
                        path = mount;
                        break;
                    }
                }
            }
            isr.close();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
    
    public static long getSavedPathUsedSpace(){
		// The saved path comes from the "config" preferences; an empty or unset value falls back
		// to the primary storage directory.
		String p = PrefsUtils.getString(AppContext.getContext(), "config", "save_default_path_");
		if(TextUtils.isEmpty(p)){
			p = Environment.getExternalStorageDirectory().getAbsolutePath();
		}

        return getUsedSpace(p);
    }

    public static long getUsedSpace(String path) {
        long result = 0;
        try {
            StatFs sf = new StatFs(path);
            if (sf != null) {
                if (Build.VERSION.SDK_INT >= 18) {
                    // Used space counts all non-free blocks, including those reserved and
                    // unavailable to apps. From API 18 the long getters are used. The older int
                    // getters are subtracted as int, and the product is then taken in long.
                    result = sf.getBlockCountLong() - sf.getFreeBlocksLong();
                    result*=sf.getBlockSizeLong();
                } else {
                    result = sf.getBlockCount() - sf.getFreeBlocks();
                    result*=sf.getBlockSize();
                }
            }
        } catch (Exception e) {
            // Any StatFs failure, such as a nonexistent path, leaves the result at 0.
            e.printStackTrace();
        }

        return result;
    }

    public static long getSavedPathTotalSpace(){
		String p = PrefsUtils.getString(AppContext.getContext(), "config", "save_default_path_");
		if(TextUtils.isEmpty(p)){
			p = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		// Unlike the used-space variant, a saved path that no longer exists also falls back to the
		// primary directory.
		if(!new File(p).exists()){
			p = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
        return getTotalSpace(p);
    }

    public static long getTotalSpace(String path) {
        long result = 0;

            // There is no try here, so a StatFs failure reaches the caller instead of yielding 0.
            StatFs sf = new StatFs(path);
            if (sf != null) {
                if (Build.VERSION.SDK_INT >= 18) {
                    result = sf.getBlockCountLong();
                    result*=sf.getBlockSizeLong();
                } else {
                    result = sf.getBlockCount();
                    result*=sf.getBlockSize();
                }
            }


        return result;
    }

    public static long getSavedPathFreeSpace(){

		String p = PrefsUtils.getString(AppContext.getContext(), "config", "save_default_path_");
		if(TextUtils.isEmpty(p)){
			p = Environment.getExternalStorageDirectory().getAbsolutePath();
		}else{
			File f = new File(p);
			// Falls back when the saved directory is gone or not writable, so the free space
			// reported is for a directory files can be written to.
			if(!f.exists() || !f.canWrite()){
				p = Environment.getExternalStorageDirectory().getAbsolutePath();
			}
		}
		return getFreeSpace(p);
	}
	
	public static long getFreeSpace(String p){
        long result = 0;
        try {
            StatFs sf = new StatFs(p);
            if (sf != null) {
                if (Build.VERSION.SDK_INT >= 18) {
                    // Available blocks exclude root-reserved ones, so this is the space an app can
                    // use.
                    result = sf.getAvailableBlocksLong() * sf.getBlockSizeLong();
                } else {
                    // The cast makes the multiplication long: 1,000,000 blocks of 4096 bytes is
                    // 4,096,000,000, past the int maximum.
                    result = (long) sf.getAvailableBlocks() * sf.getBlockSize();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		return result;
	}

    public static Uri getSavedDefaultUri(Context context){
		String uriStr = PrefsUtils.getString(context, "config", "save_default_uri_");

		// Null when no URI string was saved; otherwise the stored string is parsed as it stands.
		return TextUtils.isEmpty(uriStr)?null:Uri.parse(uriStr);
	}

    public static String getSavedDefaultPathOrRoot(Context context){
		// Returns the stored string under "save_default_uri_" unchanged, with no existence check;
		// only an empty or unset value becomes the primary storage path.
		String p = PrefsUtils.getString(context, "config", "save_default_uri_");
		if(TextUtils.isEmpty(p)){
			p = Environment.getExternalStorageDirectory().getPath();
		}

		return p;
	}

    public static String getSavedDefaultPath(Context context){
		String p = PrefsUtils.getString(context, "config", "save_default_path_");
		if(TextUtils.isEmpty(p)){
			p = Environment.getExternalStorageDirectory().getPath();
		}else{
			File f = new File(p);
			// A saved path that is missing or not writable is replaced by the primary storage
			// path, so the result is either a writable directory or the primary one.
			if(!f.exists() || !f.canWrite()){
				p = Environment.getExternalStorageDirectory().getPath();
			}
		}

		return p;
	}

    public static String getDefaultSelectedPath(Context context){
		String p = PrefsUtils.getString(context, "config", "default_selected_path");
		if(TextUtils.isEmpty(p)){
			p = Environment.getExternalStorageDirectory().getPath();
		}else{
			File f = new File(p);
			// Same fallback rule as getSavedDefaultPath, applied to the "default_selected_path"
			// key.
			if(!f.exists() || !f.canWrite()){
				p = Environment.getExternalStorageDirectory().getPath();
			}
		}

		return p;
	}

    public static Boolean isSelectedPathInternal(Context context){
		String p = PrefsUtils.getString(context, "config", "default_selected_path");
		if(TextUtils.isEmpty(p)){
			return true;
		}else{
			// This is a prefix match, so any path under the primary storage directory counts as
			// internal.
			if(p.startsWith(Environment.getExternalStorageDirectory().getPath())){
				return true;
			}else{
				File f = new File(p);
				if(!f.exists() || !f.canWrite()){
					// Unusable paths count as internal because getDefaultSelectedPath falls back
					// to primary storage for them. The result is false only for an existing,
					// writable path outside primary storage.
					return true;
				}
			}
		}
		return false;
	}


}
