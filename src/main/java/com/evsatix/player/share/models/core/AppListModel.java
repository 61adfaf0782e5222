/*
 * Lists the installed non-system apps as AppInfo items for sharing. getAppInfos wraps the work in
 * an Observable whose OnSubscribe calls scanApps. Nothing is read from the PackageManager until
 * someone subscribes, and each subscription scans again. scanApps sorts the apps by display name,
 * filters them, turns each one into an AppInfo through buildAppInfo and emits the result as one
 * list before completing.
 */
package com.evsatix.player.share.models.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.AppInfo;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.share.models.AppInfoModel;
import com.evsatix.player.utils.DurationFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class AppListModel extends BaseModel implements AppInfoModel {
  @Inject public AppListModel() {
  }

  @Override public Observable<List<AppInfo>> getAppInfos() {
    return Observable.create(AppListOnSubscribe.create(this));
  }

  final void scanApps(Subscriber<? super List<AppInfo>> subscriber) {
    final PackageManager packageManager = AppHelper.getContext().getPackageManager();
    List<ApplicationInfo> apps = packageManager.getInstalledApplications(8192);
    // Sorting happens before filtering, and the loop only appends, so the emitted list stays in
    // display-name order.
    Collections.sort(apps, new ApplicationInfo.DisplayNameComparator(packageManager));
    List<AppInfo> appInfoList = new ArrayList<>();
    if (apps != null && !apps.isEmpty()) {
      for (ApplicationInfo info : apps) {
        // skip system apps
        if ((info.flags & 1) <= 0) {
          AppInfo item = buildAppInfo(packageManager, info);
          if (item != null) {
            // Duplicates are judged by AppInfo.equals, so an item equal to one already added is
            // dropped.
            if (!appInfoList.contains(item)) {
              appInfoList.add(item);
            }
          }
        }
      }
    }
    // The subscriber gets one onNext and then onCompleted. With no qualifying apps it receives an
    // empty list rather than an error.
    subscriber.onNext(appInfoList);
    subscriber.onCompleted();
  }

  /**
   * Returns null, which leaves the app out, when the package lookup fails, when sourceDir is null,
   * or when the file length is not positive; File.length gives 0 for a missing file. The file name
   * is the label plus .apk, so a label of Notes yields Notes.apk.
   */
  private AppInfo buildAppInfo(PackageManager pm, ApplicationInfo info) {
    AppInfo appInfo = new AppInfo();
    appInfo.setFileName(String.valueOf(info.loadLabel(pm)) + ".apk");
    appInfo.setAppIcon(info.loadIcon(pm));
    appInfo.setPkgName(info.packageName);
    String sourceDir;
    try {
      sourceDir = pm.getApplicationInfo(info.packageName, 0).sourceDir;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return null;
    }
    if (sourceDir == null) {
      return null;
    } else {
      appInfo.setPath(sourceDir);
      long length = new File(sourceDir).length();
      if (length > 0) {
        appInfo.setSize(length);
      } else {
        return null;
      }
    }
    return appInfo;
  }
}
