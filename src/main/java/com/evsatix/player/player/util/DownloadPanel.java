/*
 * Builds a download-choice list inside a caller-supplied frame and hides it with an animation.
 * show inflates the layout into the parent, wires a tap on the empty view to hide, attaches the
 * item touch listener and an adapter over the video's download URLs, then animates the list in.
 * hide and isShowing depend on the views that show stored, and clearContent makes isShowing report
 * false. buildDownloadEntity turns a chosen download entry and its video into the parameters for a
 * download.
 */
package com.evsatix.player.player.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bfmovies.R;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.bean.SubtitlesBean;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.List;

public class DownloadPanel {
    Activity activity;

    RecyclerView recyclerView;
    LinearLayout contentLayout;
    LinearLayout emptyView;
    FrameLayout parentLayout;
    MoProgressHUD progressHud;

    /**
     * Created once per panel, so every hide animation reports to the same listener.
     */
    Animation.AnimationListener animationListener = new HideAnimationListener(this);

    /**
     * The context must be an Activity because of the cast below. Calling hide before show fails,
     * since recyclerView is still null.
     */
    public void show(Context context, SearchVideoBean videoBean, FrameLayout parent) {
        this.parentLayout = parent;
        activity = ((Activity) context);
        // Because a parent is passed, the layout is attached to parentLayout and the returned view
        // is used to look up the panel's child views.
        View reportContent = View.inflate(context, R.layout.activity_player_download, parentLayout);
        contentLayout = (LinearLayout) reportContent.findViewById(R.id.container);
        emptyView = (LinearLayout) reportContent.findViewById(R.id.empty_download);
        emptyView.setOnClickListener(new EmptyClickListener(this));
        recyclerView = (RecyclerView) reportContent.findViewById(R.id.recyclerList);
        recyclerView.setHasFixedSize(true);

        recyclerView.addOnItemTouchListener(new SearchResultClickListener(this, recyclerView, videoBean, context));

        SearchDownloadAdapter adapter = new SearchDownloadAdapter(videoBean.getDownloadUrl());
        // A span count of 1 with vertical orientation lays the entries out as a single-column
        // list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new ReportPanel.GridSpacingDecoration(context.getResources().getDimensionPixelSize(R.dimen.player_item_download)));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.startAnimation(AnimationFactory.showAnimation(null));
    }


    /**
     * Size, names and ids come from the chosen download entry, while the file id and thumbnail
     * come from the video itself.
     */
    final DownloadParamsEntity buildDownloadEntity(SearchVideoDownloadBean searchVideoDownloadBean,
                                                   SearchVideoBean videoBean) {
        DownloadParamsEntity downloadParamsEntity = new DownloadParamsEntity();
        downloadParamsEntity.setDownloadUrl(searchVideoDownloadBean.getUrl());
        downloadParamsEntity.setDestFileName(searchVideoDownloadBean.getDestFileName());
        downloadParamsEntity.setFileSize(searchVideoDownloadBean.getFileSize());
        downloadParamsEntity.setDestFileId(searchVideoDownloadBean.getDestFileId());

        downloadParamsEntity.setFileId(videoBean.getFileId());
        downloadParamsEntity.setThumbnailUrl(videoBean.getImgUrl());

        // Only the first subtitle entry is read, and only when the list is non-empty and that
        // entry is non-null. Otherwise those two fields stay unset.
        List<SubtitlesBean> subtitles = videoBean.getSubtitles();
        if(subtitles != null && subtitles.size() > 0) {
            SubtitlesBean subtitlesBean = subtitles.get(0);
            if(subtitlesBean != null) {
                downloadParamsEntity.setUserAgent(subtitlesBean.getId());
                downloadParamsEntity.setReferer(subtitlesBean.getFilePath());
            }
        }

        return downloadParamsEntity;
    }


    public void hide() {
        recyclerView.startAnimation(AnimationFactory.hideAnimation(animationListener));
    }




    public boolean isShowing() {
        // Returns true only after show has set both layouts and before clearContent runs, and only
        // while the container is VISIBLE.
        return parentLayout != null && contentLayout != null && contentLayout.getVisibility() == View.VISIBLE;
    }



    public void clearContent() {
        contentLayout = null;
    }

}
