/*
 * Declares the queries over cached video entries: lookup by directory, path, full url, name and
 * title, a per-directory count, a full listing, clearing, and batch insertion that skips existing
 * entries. `PlayFolderDaoImpl.fillDetails` passes a folder id as the directory argument.
 */
package com.evsatix.player.player.models.db;

import com.evsatix.player.base.database.CacheDao;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;

import java.util.List;

/**
 * 缓存视频信息
 */
public interface CacheVideoDao extends CacheDao<CacheVideoEntity> {

    /**
     * 根据目录查询
     */
    List<CacheVideoEntity> listByDirectory(String directory);

    /**
     * Looks up one cached video by its path, returning a single entity rather than a list.
     */
    CacheVideoEntity findByPath(String path);

    /**
     * 清空表
     */
    void clear();

    /**
     * 根据完整url查询
     */
    CacheVideoEntity getByUrl(String url);

    /**
     * 列出全部
     */
    List<CacheVideoEntity> listAll();

    /**
     * 批量插入
     */
    long insertAllIfAbsent(List<CacheVideoEntity> list);

    /**
     * 根据名字查询全部
     */
    List<CacheVideoEntity> listByName(String name);

    /**
     * <p>Description: 统计该目录下视频数量</p>
     * @param directory 目录
     * @return  目录下视频数量
     */
    long countByDirectory(String directory);

    /**
     * 根据标题查询全部
     */
    List<CacheVideoEntity> listByTitle(String title);
}
