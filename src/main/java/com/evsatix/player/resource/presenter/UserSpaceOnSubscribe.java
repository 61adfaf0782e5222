/*
 * Turns a raw Result holding user space JSON into one UserSpaceResultBean for each subscriber. On
 * code "1000" it reads the netDisk string from the data, parses its filesAndFolders array and
 * wraps each entry as a folder or file bean, keeping the array order. Any other code is parsed to
 * an int and emitted with a false flag. The code calls only onNext, at most once, and calls
 * neither onCompleted nor onError itself.
 */
package com.evsatix.player.resource.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.bean.UserSpaceFolderBean;
import com.evsatix.player.bean.UserSpaceResultBean;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class UserSpaceOnSubscribe implements Observable.OnSubscribe {
    final UserSpaceResultMapper model;
    final Result result;

    UserSpaceOnSubscribe(UserSpaceResultMapper m,Result r) {
        this.model=m;
        this.result=r;
    }

    @Override
    public void call(Object o) {
         this.emitUserSpace((Subscriber)o);
    }

    public void emitUserSpace(Subscriber<? super UserSpaceResultBean> subscriber) {


        if (result.getCode().equals(String.valueOf(1000))) {
            List<UserSpaceBean> list = new ArrayList<>();
            String cloudDiskStr = JSON.parseObject(result.getData()).getString("netDisk");
            JSONObject json = JSON.parseObject(cloudDiskStr);
            String strFilesAndFolders = json.getString("filesAndFolders");
            JSONArray jsonArray = JSON.parseArray(strFilesAndFolders);
            // A null or empty array still yields a true result with an empty list.
            if (jsonArray != null && jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject object = (JSONObject) jsonArray.get(i);
                    // item type 1002 marks a folder, 1001 a file
                    if (object.getString("dataType").equalsIgnoreCase("folder")) {
                        String folderInfo = jsonArray.getString(i);
                        UserSpaceFolderBean folderBean = JsonUtils.fromJson(folderInfo, UserSpaceFolderBean.class);
                        UserSpaceBean spaceBean = new UserSpaceBean(1002, folderBean);
                        list.add(spaceBean);
                    } else {
                        String fileInfo = jsonArray.getString(i);
                        UserSpaceFileBean fileBean = JsonUtils.fromJson(fileInfo, UserSpaceFileBean.class);
                        UserSpaceBean spaceBean = new UserSpaceBean(1001, fileBean);
                        list.add(spaceBean);
                    }
                }
            }
            UserSpaceResultBean userSpaceResultBean = new UserSpaceResultBean(true, list);
            subscriber.onNext(userSpaceResultBean);
        } else {
            // A non-numeric code makes parseInt throw NumberFormatException before anything is
            // emitted.
            int code = Integer.parseInt(result.getCode());
            UserSpaceResultBean userSpaceResultBean = new UserSpaceResultBean(code, false);
            subscriber.onNext(userSpaceResultBean);
        }
    }
}
