package com.evsatix.player.player.models.db;

import com.evsatix.player.base.database.CacheDao;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

/**
 * 播放目录dao
 */
public interface PlayFolderDao extends CacheDao<PlayFolder> {
    /**
     * 根据name查询
     */
    PlayFolder getByName(String name);

    /**
     * 查询指定type的目录
     */
    List<PlayFolder> listByType(int type);

    /**
     * 获取单个目录的所有后代目录
     */
    List<PlayFolder> listDescendants(int type, PlayFolder folder);

    /**
     * 获取目录及其祖先目录
     * @return 该目录自身在最前，其后依次为父目录
     */
    List<PlayFolder> listAncestors(int type, String folderId);

    /**
     * 查询根目录并填充 items 、 children 字段，即文件夹>视频、子目录
     */
    List<PlayFolder> listRootsWithDetails(int type, boolean withDetails);

    /**
     * 查询子目录
     * 从根目录遍历下来可以获取完整目录结构
     */
    List<PlayFolder> listChildren(String parentId, int type);

    /**
     * 查询子目录并填充 items 、 children 字段，即文件夹>视频、子目录
     */
    List<PlayFolder> listChildrenWithDetails(String folder, int type, boolean withDetails);

    /**
     * 根据type和id查询
     */
    PlayFolder getByTypeAndId(int type, String id);

    /**
     * 插入目录，如果不存在相同的name的目录
     * @return 未插入时返回0
     */
    long insertIfAbsent(PlayFolder folder) throws Exception;

    /**
     * 查询根目录
     */
    List<PlayFolder> listRoots(int type);
}
