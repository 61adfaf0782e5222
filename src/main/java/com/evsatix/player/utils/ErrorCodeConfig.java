/*
 * Maps numeric error codes to localized messages, each resolved once from string resources when
 * the class is first initialized. A lookup returns the mapped text for a known code. For an
 * unknown code, getErrorMessage picks one of two generic messages depending on whether the device
 * has a connected active network, while getErrorMessageOrDefault returns the caller's default. The
 * network check reads the system connectivity service.
 */
package com.evsatix.player.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bfmovies.R;
import com.evsatix.common.util.MapBuilder;
import com.evsatix.player.PlayerApplication;

import java.util.Map;

public class ErrorCodeConfig {


	/**
	 * value 错误描述 key错误码
	 */
	private static final Map<Integer, Object> errorMessages = MapBuilder.newHashMap();

	static {
		// The static block runs at class initialization, so PlayerApplication's context must
		// already exist before any member here is first used; each text is stored already
		// resolved, in the locale in effect at that moment.
		errorMessages.put(1001, PlayerApplication.getAppContext().getString(R.string.error_code_1001));
		errorMessages.put(1002, PlayerApplication.getAppContext().getString(R.string.error_code_1002));
		errorMessages.put(1003, PlayerApplication.getAppContext().getString(R.string.error_code_1003));
		errorMessages.put(1004, PlayerApplication.getAppContext().getString(R.string.error_code_1004));
		errorMessages.put(1020, PlayerApplication.getAppContext().getString(R.string.error_code_1020));
		errorMessages.put(1021, PlayerApplication.getAppContext().getString(R.string.error_code_1021));
		errorMessages.put(1022, PlayerApplication.getAppContext().getString(R.string.error_code_1022));
		errorMessages.put(1023, PlayerApplication.getAppContext().getString(R.string.error_code_1023));
		errorMessages.put(1024, PlayerApplication.getAppContext().getString(R.string.error_code_1024));
		errorMessages.put(1025, PlayerApplication.getAppContext().getString(R.string.error_code_1025));
		errorMessages.put(1041, PlayerApplication.getAppContext().getString(R.string.error_code_1041));
		errorMessages.put(1042, PlayerApplication.getAppContext().getString(R.string.error_code_1042));
		errorMessages.put(1043, PlayerApplication.getAppContext().getString(R.string.error_code_1043));
		errorMessages.put(1044, PlayerApplication.getAppContext().getString(R.string.error_code_1044));
		errorMessages.put(9997, PlayerApplication.getAppContext().getString(R.string.error_code_9997));
		errorMessages.put(9998, PlayerApplication.getAppContext().getString(R.string.error_code_9998));
		errorMessages.put(9999, PlayerApplication.getAppContext().getString(R.string.error_code_9999));

        // These keys do not follow the numbered resource names; lookups match only on the integer
        // key.
        errorMessages.put(3002, PlayerApplication.getAppContext().getString(R.string.error_code_google_pay));
        errorMessages.put(3001, PlayerApplication.getAppContext().getString(R.string.error_code_google_init));
        errorMessages.put(5001, PlayerApplication.getAppContext().getString(R.string.error_code_login_facebook)); 
        errorMessages.put(5002, PlayerApplication.getAppContext().getString(R.string.error_code_login_twitter)); 
        errorMessages.put(5003, PlayerApplication.getAppContext().getString(R.string.error_code_login_google)); 
	}

	/**
	 * 获取错误消息信息
	 * 若错误码不存在，根据网络状态给出默认提示
	 * @param errorCode 错误码
	 */
	public static String getErrorMessage(int errorCode) {
		String msg;
		// Values are stored as Object, hence toString(). For example, an unmapped code 1234 yields
		// the error_code_other_failed text when connected and error_code_other_default when not.
		msg = errorMessages.containsKey(errorCode) ? errorMessages.get(errorCode).toString() :
				isNetworkConnected() ? PlayerApplication.getAppContext().getString(R.string.error_code_other_failed) :
						PlayerApplication.getAppContext().getString(R.string.error_code_other_default);
		return msg;
	}

	/**
	 * 获取错误消息信息
	 * 若错误码不存在，返回传入的默认提示
	 * @param errorCode 错误码
	 * @param defaultMessage 默认提示
	 */
	public static String getErrorMessageOrDefault(int errorCode, String defaultMessage) {
		String msg;
		// No network check here: an unmapped code returns defaultMessage exactly as passed,
		// including null.
		msg = errorMessages.containsKey(errorCode) ? errorMessages.get(errorCode).toString() :
				defaultMessage;
		return msg;
	}

	/**
	 * 判断网络是否已连接
	 */
	public static boolean isNetworkConnected() {
		// The service comes from PlayerApplication.getInstance(), not from getAppContext() as the
		// strings do.
		ConnectivityManager mConnectivityManager = (ConnectivityManager) PlayerApplication.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mConnectivityManager == null) { //系统服务不存在，则认为连接断开
			return false;
		}else {
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			// No active network gives null, counted as disconnected; otherwise the answer is
			// NetworkInfo.isConnected().
			return mNetworkInfo == null ? false : mNetworkInfo.isConnected();
		} 
	}

}
