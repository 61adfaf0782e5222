/*
 * Maps a raw Result into a UserSpaceResultBean as an Rx Func1. When the code is "1000", it parses
 * the netDisk string from the data as a UserSpaceFileListBean. From that it builds one list
 * holding every file first, tagged 1001, followed by every folder, tagged 1002. For any other code
 * it returns a bean holding the parsed integer code and a false flag.
 */
package com.evsatix.player.resource.presenter;

import com.alibaba.fastjson.JSON;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.bean.UserSpaceFileListBean;
import com.evsatix.player.bean.UserSpaceFolderBean;
import com.evsatix.player.bean.UserSpaceResultBean;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;

class UserSpaceResultMapper2 implements Func1{
    final UserSpacePresenter presenter;
    UserSpaceResultMapper2(UserSpacePresenter p) {
        this.presenter=p;
    }

    @Override
    public Object call(Object o) {
        return this.toUserSpaceResult((Result)o);
    }

    public UserSpaceResultBean toUserSpaceResult(Result cloudResult) {
        UserSpaceResultBean resultBean;
        // The code is compared as text; a different code must be numeric, because the else branch
        // parses it with Integer.parseInt, which otherwise throws NumberFormatException.
        if (cloudResult.getCode().equals(String.valueOf(1000))) {
            List<UserSpaceBean> list = new ArrayList();
            String netDisk = JSON.parseObject(cloudResult.getData()).getString("netDisk");
            UserSpaceFileListBean fileList = (UserSpaceFileListBean)JsonUtils.fromJson(netDisk, UserSpaceFileListBean.class);
            List folders;
            Iterator folderIterator;
            // A null file list, or files and folders that are null or empty, still produce a true
            // result with an empty list.
            if (fileList != null) {
                List files = fileList.getFiles();
                if (files != null && !files.isEmpty()) {
                    Iterator fileIterator = files.iterator();

                    while(fileIterator.hasNext()) {
                        UserSpaceFileBean file = (UserSpaceFileBean)fileIterator.next();
                        list.add(new UserSpaceBean(1001, (UserSpaceFileBean)file));
                    }
                }

                // Folders are appended after all files: for example, two files and one folder come
                // out as file, file, folder. UserSpaceOnSubscribe instead keeps the order of the
                // JSON array.
                folders = fileList.getFolders();
                if (folders != null && !folders.isEmpty()) {
                    folderIterator = folders.iterator();

                    while(folderIterator.hasNext()) {
                        UserSpaceFolderBean folder = (UserSpaceFolderBean)folderIterator.next();
                        list.add(new UserSpaceBean(1002, (UserSpaceFolderBean)folder));
                    }
                }
            }

            resultBean = new UserSpaceResultBean(true, list);
        } else {
            int code = Integer.parseInt(cloudResult.getCode());
            resultBean = new UserSpaceResultBean(code, false);
        }

        return  resultBean;
    }

}
