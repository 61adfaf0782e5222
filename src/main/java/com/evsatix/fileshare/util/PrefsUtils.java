/*
 * Thin static wrappers over SharedPreferences: each call opens the named preference file in
 * MODE_PRIVATE, then reads one key or applies one change. Writes use commit(), which persists to
 * disk before returning, so they block the calling thread. The overloads without a default return
 * 0, false or null for a missing key.
 */
package com.evsatix.fileshare.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

	public static void saveInt(Context context,String prefs,String key,int value){
		SharedPreferences.Editor share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
		share.putInt(key, value);
		// commit() returns whether the write succeeded; that result is dropped here and in the
		// other writers.
		share.commit();
	}

	public static void saveLong(Context context,String prefs,String key,long value){
		SharedPreferences.Editor share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
		share.putLong(key, value);
		share.commit();
	}

	public static void saveBoolean(Context context,String prefs,String key,boolean value){
		SharedPreferences.Editor share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
		share.putBoolean(key, value);
		share.commit();
	}

	public static void saveString(Context context,String prefs,String key,String value){
		SharedPreferences.Editor share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
		share.putString(key, value);
		share.commit();
	}

	public static int getInt(Context context,String prefs,String key){
		SharedPreferences share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
		// Reading a key that was stored under a different type throws ClassCastException, as
		// SharedPreferences does for each getter here.
		return share.getInt(key, 0);
	}

	public static int getInt(Context context,String prefs,String key,int defaultValue){
		SharedPreferences share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
		return share.getInt(key, defaultValue);
	}


	public static boolean getBoolean(Context context,String prefs,String key){
		SharedPreferences share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
		return share.getBoolean(key, false);
	}

	public static boolean getBoolean(Context context,String prefs,String key,boolean defaultValue){
		SharedPreferences share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
		return share.getBoolean(key, defaultValue);
	}

	public static Long getLong(Context context,String prefs,String key,long defaultValue){
		SharedPreferences share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
		// The primitive long from SharedPreferences is boxed to Long on return.
		return share.getLong(key, defaultValue);
	}
	public static String getString(Context context,String prefs,String key){
		SharedPreferences share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
		// The null for a missing key is what lets StorageUtils' TextUtils.isEmpty checks fall back
		// to primary storage.
		return share.getString(key, null);
	}

	public static String getString(Context context,String prefs,String key,String value){
		SharedPreferences share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
		return share.getString(key, value);
	}

	public static void remove(Context context,String prefs,String key){
		SharedPreferences.Editor share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
		// Removes only this key; other keys in the same file stay.
		share.remove(key);
		share.commit();
	}

	public static void clear(Context context,String prefs){
		SharedPreferences.Editor share = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
		// Empties every key in the named file.
		share.clear();
		share.commit();
	}
}
