/*
 * Keeps a target class and an extras Bundle in static fields that are shared across the process,
 * so the setters must run before the getters are read.
 */
package com.evsatix.photos.launch;

import android.os.Bundle;
import android.text.TextUtils;

public class LaunchTarget {
    public static Class targetClass;
    public static Bundle targetExtras;

    public static Class getTargetClass(){
        return targetClass;
    }
    public static void setTargetClassName(String targetClassName){
        try {
            // An empty name is ignored and an unknown class is only printed, so in both cases the
            // previous target is kept.
            if(!TextUtils.isEmpty(targetClassName))
                targetClass = Class.forName(targetClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    public static Bundle getTargetExtras(){
        if(targetExtras==null)//如果未设置参数，返回空参数
            return new Bundle();
        else//如果设置了参数，返回设置的参数
            return targetExtras;
    }
    public static void setTargetExtras(Bundle bundle){
        targetExtras = bundle;
    }
}
