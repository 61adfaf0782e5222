/*
 * Holds one process-wide, static list of videos that is filled and read directly. addNewVideos
 * appends only entries of the "new" video type, in order and without removing duplicates, so
 * calling it twice with the same input adds the same entries twice. getVideosExcluding returns at
 * most three of them for display beside the current video.
 */
package com.evsatix.player.player.util;

import com.evsatix.common.util.StringUtils;
import com.evsatix.player.bean.HotVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于热门视频的查询，初始化
 */

public class HotVideoCache {

    public static List<HotVideoBean> hotVideos = new ArrayList<>();

    public static void addNewVideos(List<HotVideoBean> videos) {
        for(HotVideoBean v : videos) {
            if(HotVideoBean.VIDEO_TYPE_NEW.equals(v.getVideoType()))
                hotVideos.add(v);
        }
    }

    public static void clearHotVideos() {
        hotVideos.clear();
    }

    /**
     * Walks the list in order and stops after three matches. For example, with [a,b,c,d] and
     * currentId b the result is [a,c,d], and with an empty id it is [a,b,c]. A new list is
     * returned, so callers can change it without touching the cache.
     */
    public static List<HotVideoBean> getVideosExcluding(String currentId) {
        List<HotVideoBean> videos = new ArrayList<>();
        int count = 0;
        for(int i = 0; i < hotVideos.size(); i++) {
            HotVideoBean hotVideoBean = hotVideos.get(i);
            if(StringUtils.isNotEmpty(currentId)) {
                if(!currentId.equals(hotVideoBean.getVideoId())) {
                    videos.add(hotVideoBean);
                    if(++count == 3) {
                        break;
                    }
                }
            } else {
                videos.add(hotVideoBean);
                if(++count == 3) {
                    break;
                }
            }
        }
        return videos;
    }
}
