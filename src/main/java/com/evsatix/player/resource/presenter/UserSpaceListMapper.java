/*
 * Func1 that turns a server Result into a list of UserSpaceBean rows; it holds a
 * SearchVideoPresenter. The JSON is read in steps: data, then the "netDisk" string inside it, then
 * its "filesAndFolders" array. Each element becomes a folder row or a file row, and the list keeps
 * the array's order.
 */
package com.evsatix.player.resource.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.bean.UserSpaceFolderBean;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class UserSpaceListMapper implements Func1 {


    final SearchVideoPresenter presenter;

    UserSpaceListMapper(SearchVideoPresenter presenter){

        this.presenter = presenter;

    }
    @Override
    public Object call(Object o) {
        Result result = (Result) o;

        return parseUserSpaces(result);
    }

    public List<UserSpaceBean> parseUserSpaces(Result result){

        List<UserSpaceBean> list = new ArrayList<>();

        // Any code other than "1000" gives an empty list rather than an error, so downstream still
        // receives a list.
        if (result.getCode().equals(String.valueOf(1000))) {

            // "netDisk" is read as a string and parsed again, so its value can arrive as nested
            // JSON text.
            JSONObject jsonObject1 =  JSON.parseObject(result.getData());
            JSONObject netDisk = JSONObject.parseObject(jsonObject1.getString("netDisk"));
            JSONArray files = JSON.parseArray(netDisk.getString("filesAndFolders"));

            // A null or empty array leaves the list empty.
            if(null !=files && files.size() > 0 ){

                // Example: [{"dataType":"Folder"},{"dataType":"mp4"}] gives a folder row, then a
                // file row. The match ignores case, and every type other than folder becomes a
                // file.
                for (int i = 0; i < files.size(); i++) {

                    // item type 1002 is a folder, 1001 a file
                    if(((JSONObject)files.get(i)).getString("dataType").equalsIgnoreCase("folder")){
                        // files.getString(i) turns the element back into JSON text so that
                        // JsonUtils can bind it to the bean class.
                        UserSpaceBean folderItem = new UserSpaceBean(1002, JsonUtils.fromJson(files.getString(i),UserSpaceFolderBean.class));
                        list.add(folderItem);
                    }else {
                        UserSpaceBean fileItem = new UserSpaceBean(1001,JsonUtils.fromJson(files.getString(i),UserSpaceFileBean.class));
                        list.add(fileItem);
                    }


                }
            }

        }

        return list;
    }
}
