package com.evsatix.player.player.util;

import android.util.Log;

import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.SubtitlesBean;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.common.AppExecutors;
import com.evsatix.player.player.util.subtitle.Subtitle;
import com.evsatix.player.player.util.subtitle.SubtitleParser;
import com.evsatix.player.utils.json.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.basemvp.UserSession;

/**
 * 加载（下载/解析）字幕文件
 * <h1>用法</h1>
 * 先调用{@link #loadSubtitles(String)}加载字幕,<br/>
 * 在{@link Subscriber#onNext(Object)}回调中得到成功加载的字幕索引,为-1时表示没有可用的字幕
 */
public class SubtitleManager2 {
    public static ArrayList<ErrorInfo> errorList;

    public static class ErrorInfo{
        public String sourceTag;
        public String errorType;
        public String downloadUrl;
        public String errorMsg;
        public String subtitleId;
    }
    private boolean enabled = true;
    private int state = PlayerConstants.STATE_INIT;
    public int status = PlayerConstants.STATE_INIT;
    public Subscription loadSubscription,retrySubscription,reportSubscription;
    private String subtitleId;
    public SubtitleManager2() {
    }

    public static void clearErrorList(){
        if(errorList != null){
            errorList.clear();
            errorList = null;
        }
    }
    public static void addErrorInfo(String subtitleId,String url,String errorMsg,String tag,boolean isFromZip){
        if(errorList == null){
            errorList = new ArrayList<>();
        }
        Log.d("xixi","insertErrInfo subtitleId"+ subtitleId+"errorMsg "+errorMsg+ "downloadUrl "+url);
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.sourceTag = tag;
        if(isFromZip){
            if(url.contains("subtitle") && url.contains(".zip")){
                int start = url.indexOf("subtitle");
                int end = url.indexOf(".zip");
                String subUrl = url.substring(start,end);
                errorInfo.downloadUrl = "video/"+subUrl+".zip";
            }else{
                errorInfo.downloadUrl = url;
            }
        }else{
            errorInfo.downloadUrl = url;
        }
        errorInfo.errorMsg = errorMsg;
        errorInfo.subtitleId = subtitleId;
        errorInfo.errorType = "2";
        errorList.add(errorInfo);
    }

    public static void reportSavedErrors(){
        if(errorList != null && errorList.size() > 0){
            String errStr =  JsonUtils.toJson(errorList);
            Log.d("xixi","errStr"+errStr);
            if(errStr != null){
                errorList.clear();
                SubtitleManager2.reportErrorsObservable(errStr).subscribe();
            }
        }
    }
    /**
     * 创建上报字幕下载错误的Observable
     */
    public static Observable<Integer> reportErrorsObservable(String errStr) {
        return Observable.create(ReportErrorsOnSubscribe.create(errStr))
                .observeOn(Schedulers.from(AppExecutors.getExecutor()))
                .subscribeOn(Schedulers.from(AppExecutors.getExecutor()));
    }

    static void reportErrors(String errStr, Subscriber<? super Integer> subscriber) {
        try{
            String url = ApiConstants.activeBaseUrl + "player/resource/subtitlesDownloadReport.action";
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("errors", errStr);
            MultipartBody requestBody = builder.build();
            Request request = new Request.Builder().url(url).post(requestBody)
                    .build();
            Call call = SubtitleManager.httpClient.newCall(request);
            call.execute().isSuccessful();
        }catch (Exception e){
            Log.d("xixi",e.toString());
        }
    }
    /**
     * 请求字幕列表
     * @param fileId
     */
    protected void requestSubtitleList(String fileId) {
        try{
            String url = ApiConstants.activeBaseUrl + "player/resource/subtitles.action";

            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fileId", fileId);
            MultipartBody requestBody = builder.build();

                Map<String, String> headers  = UserSession.getInstance().buildHeaders();
                Iterator<String> keys = headers.keySet().iterator();
                okhttp3.Headers.Builder headerBuilder = new Headers.Builder();
                while(keys.hasNext()){
                    String key = keys.next();
                    headerBuilder.add(key,headers.get(key));
                }

                Request request = new Request.Builder()
                        .headers(headerBuilder.build())
                        .url(url)
                        .post(requestBody)
                        .build();
            Call call = SubtitleManager.httpClient.newCall(request);
            Response response = call.execute();
            if (response.isSuccessful()) {
                Result result = JsonUtils.fromJson(response.body().string(), Result.class);
                if (result != null) {
                    if (result.getData() != null && result.getMsg() != null && result.getMsg().equalsIgnoreCase("success")) {
                        SubtitleList list = JsonUtils.fromJson(result.getData(), SubtitleList.class);
                        if (list != null && list.secondarySubtitles != null) {
                            list.subtitles = list.secondarySubtitles;
                            list.secondarySubtitles = null;
                            SubtitleManager.subtitleList = list;
                        } else {
                            Log.d("xixi", "SubtitleList list null");
                        }
                    }
                }
            }else{
                Log.d("xixi","getSubtitleCall response. err");
            }

        }catch (Exception e){
            Log.d("xixi",e.toString());
        }
    }

    /**
     * 创建加载字幕的Observable
     *
     * @return
     */
    public Observable<Integer> loadSubtitles(String fileId) {
        return Observable.create(FetchSubtitlesOnSubscribe.create(this, fileId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.from(AppExecutors.getExecutor()));
    }

    /**
     * 下载字幕文件
     *
     * @param subscriber 接收成功下载的字幕索引
     */
    final void downloadSubtitles(String fileId, Subscriber<? super Integer> subscriber) {
        clearErrorList();
        if(fileId != null){
            requestSubtitleList(fileId);
        }
        if (SubtitleManager.subtitleList != null && SubtitleManager.subtitleList.subtitles != null && SubtitleManager.subtitleList.subtitles.size() > 0) {
            try {
                int index = -1;
                // 下载字幕
                for (int i = 0; i < SubtitleManager.subtitleList.subtitles.size(); i++) {
                    SubtitlesBean subtitlesBean = SubtitleManager.subtitleList.subtitles.get(i);
                    if(subtitlesBean != null && subtitlesBean.getSubtitleFileId() != null && subtitlesBean.getFilePath() != null) {
                        String subtitleFolderName = SubtitleManager.cacheDir + subtitlesBean.getSubtitleFileId();
                        String subtitleZipName = SubtitleManager.cacheDir + subtitlesBean.getSubtitleFileId() + ".zip";
                        File subtitleFile = findSubtitleFile(subtitleFolderName, subtitleZipName);
                        if (subtitleFile == null) {
                            if (SubtitleManager.downloadToFile(subtitlesBean.getFilePath(), subtitleZipName)) {
                                SubtitleManager.unzipFile(subtitleZipName, subtitleFolderName);
                                File f = new File(subtitleFolderName);
                                File[] subtitleFiles = f.listFiles();
                                for (int j = 0; j < subtitleFiles.length; j++) {
                                    if (subtitleFiles[j].isFile() && subtitleFiles[j].getName().endsWith("srt")) {
                                        Subtitle subtitle = SubtitleParser.parse(subtitleFiles[j]);
                                        if (subtitle == null) {
                                            addErrorInfo(subtitlesBean.getId(), subtitlesBean.getFilePath(),"UnZipFolder error","1",true);
                                        } else {
                                            SubtitleManager.currentSubtitle = subtitle;
                                            index = i;
                                        }
                                        break;
                                    }
                                }

                                if (index < 0) {
                                    deleteRecursively(f);
                                } else {
                                    break;
                                }
                            } else {
                                File file = new File(subtitleZipName);
                                if(file != null && file.exists()){
                                    file.delete();
                                }
                                addErrorInfo(subtitlesBean.getId(), subtitlesBean.getFilePath(),"downLoad error","2",true);
                            }
                        } else {
                            Subtitle subtitle = SubtitleParser.parse(subtitleFile);
                            if (subtitle != null) {
                                SubtitleManager.currentSubtitle = subtitle;
                                index = i;
                                break;
                            } else {
                                deleteRecursively(new File(subtitleFolderName));
                            }
                        }
                    }

                }
                if (index < 0) {
                    for (int i = 0; i < SubtitleManager.subtitleList.subtitles.size(); i++) {
                        SubtitlesBean subtitlesBean = SubtitleManager.subtitleList.subtitles.get(i);
                        if(subtitlesBean != null && subtitlesBean.getSubtitleFileId() != null && subtitlesBean.getZipDownloadLink() != null) {
                            String subtitleFolderName = SubtitleManager.cacheDir + subtitlesBean.getSubtitleFileId();
                            File f = new File(subtitleFolderName);
                            if (!f.exists()) {
                                f.mkdirs();
                            }
                            String subtitleZipName = SubtitleManager.cacheDir + subtitlesBean.getSubtitleFileId() + ".zip";
                            if (SubtitleManager.downloadToFile(subtitlesBean.getZipDownloadLink(), subtitleZipName)) {
                                SubtitleManager.unzipFile(subtitleZipName, subtitleFolderName);
                                f = new File(subtitleFolderName);
                                File[] subtitleFiles = f.listFiles();
                                for (int j = 0; j < subtitleFiles.length; j++) {
                                    if (subtitleFiles[j].isFile() && subtitleFiles[j].getName().endsWith("srt")) {
                                        Subtitle subtitle = SubtitleParser.parse(subtitleFiles[j]);
                                        if (subtitle == null) {
                                            addErrorInfo(subtitlesBean.getId(), subtitlesBean.getFilePath(),"UnZipFolder error","1",false);
                                        } else {
                                            SubtitleManager.currentSubtitle = subtitle;
                                            index = i;
                                        }
                                        break;
                                    }
                                }

                                if (index < 0) {
                                    deleteRecursively(f);
                                } else {
                                    SubtitleManager.subtitleList.subtitles.get(i).setDownloadFromZip(1);
                                    break;

                                }
                            } else {
                                File file = new File(subtitleZipName);
                                if(file != null && file.exists()){
                                    file.delete();
                                }
                                addErrorInfo(subtitlesBean.getId(), subtitlesBean.getFilePath(),"downLoad error","2",false);
                            }
                        }
                    }
                }
                subscriber.onNext(index);
                subscriber.onCompleted();

            } catch (Exception e) {
                subscriber.onError(e);
                subscriber.onCompleted();
            }
        } else {
            subscriber.onNext(-1);
            subscriber.onCompleted();
        }
    }

    public void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else {
                File[] list = file.listFiles();
                for (int i = 0; i < list.length; i++) {
                    deleteRecursively(list[i]);
                }
                file.delete();
            }
        }
    }

    public File findSubtitleFile(String subtitleFolderName, String subtitleZipName) {
        File subtitleFolder = new File(subtitleFolderName);
        File subtitleZip = new File(subtitleZipName);
        if (subtitleZip.exists() && subtitleZip.isFile() && subtitleFolder.exists() && subtitleFolder.isDirectory()) {
            File[] subtitleFiles = subtitleFolder.listFiles();
            for (int j = 0; j < subtitleFiles.length; j++) {
                if (subtitleFiles[j].isFile() && subtitleFiles[j].getName().endsWith("srt")) {
                    return subtitleFiles[j];
                }
            }
        }
        if (!subtitleFolder.exists()) {
            subtitleFolder.mkdirs();
        }
        return null;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getEnabledFlag() {
        return enabled ? 1 : 0;
    }

    public void setEnabledFlag(int flag) {
        if (flag == 1) {
            enabled = true;
        } else {
            enabled = false;
        }
    }

    public void setSubtitleId(String subtitleId) {
        this.subtitleId = subtitleId;
    }

    public String getSubtitleId() {
        return subtitleId;
    }

    public void reset() {
        subtitleId = null;
        state = -1;
        status = -1;
        enabled = true;
        if (reportSubscription != null){
            reportSubscription.unsubscribe();
            reportSubscription = null;
        }
        if (retrySubscription != null){
            retrySubscription.unsubscribe();
            retrySubscription = null;
        }
        unsubscribeLoad();
    }

    public void unsubscribeLoad(){
        if (loadSubscription != null){
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
    }
}
