/*
 * Keeps the player activity for the system-UI hiding runnable and looks up a play URL by type.
 */
package com.evsatix.player.player.util;

import android.app.Activity;

import com.evsatix.player.bean.SearchVideoPlayBean;

import java.util.List;

public class PlayerUtils {
    public Activity activity;

    public PlayerUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Created before the constructor assigns activity. This works because the runnable reads
     * activity only when it runs.
     */
    public Runnable hideUiRunnable = new HideSystemUiRunnable(this);

    /**
     * Returns the first entry with a non-empty URL whose type is 1 if merge is true, or 2 if merge
     * is false. If no entry matches, it returns the last element, or null for an empty list.
     */
    public static SearchVideoPlayBean findPlayBean(List<SearchVideoPlayBean> playUrl, boolean merge) {
        SearchVideoPlayBean ret = null;
        for(int index=0;index<playUrl.size();index++){
            ret = playUrl.get(index);
            if(ret.getDescType() ==  1 && merge){
                if(ret.getUrl() != null && !ret.getUrl().isEmpty()){
                    break;
                }
            }else if(ret.getDescType() ==  2 && !merge){
                if(ret.getUrl() != null && !ret.getUrl().isEmpty()){
                    break;
                }
            }
        }
        return ret;
    }
}
