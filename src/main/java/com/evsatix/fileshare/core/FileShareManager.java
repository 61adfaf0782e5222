/*
 * Holds the process-wide TransferConfig and, on init, stores the application Context and a device
 * identifier in AppContext for the rest of the library. Other classes read the config through
 * getInstance().getConfig(), so init must run before them.
 */
package com.evsatix.fileshare.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.NetSettings;

public class FileShareManager {
    private final static String NULL_CONFIG_MESSAGE = "FileShare configuration can not be initialized with null";
    private static final class SingletonHolder{
    private static final FileShareManager instance = new FileShareManager();
    }
    private TransferConfig config;

    public static FileShareManager getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * Only the first configuration is kept; later calls leave it unchanged but still refresh the
     * stored Context and device id. The Context must be stored before getDeviceId runs, because
     * its permission check reads the Context from AppContext.
     */
    public void init(TransferConfig configuration, Context applicationContext){
        if (configuration == null){
            throw new IllegalArgumentException(NULL_CONFIG_MESSAGE);
        }
        if (this.config == null){
            this.config = configuration;
        }

        AppContext.setContext(applicationContext);
        AppContext.setDeviceId(getDeviceId(applicationContext));
    }
    /**
     * A non-null NetSettings.deviceId wins. Otherwise, when READ_PHONE_STATE is granted, the
     * telephony device id is used if present, and in every other case Settings.Secure.ANDROID_ID
     * is returned.
     */
    public String getDeviceId(Context context){
        String deviceId = NetSettings.deviceId;
        if (deviceId != null) {
            return deviceId;
        }
        if (ActivityCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (tm.getDeviceId() != null)
            {
                deviceId = tm.getDeviceId();
            }
            else
            {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }else{
            deviceId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
    public TransferConfig getConfig() {
        return config;
    }
}
