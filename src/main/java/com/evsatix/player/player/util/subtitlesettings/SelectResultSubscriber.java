/*
 * Handles the index emitted after selectSubtitle starts loading an entry. A negative index shows a
 * parse error; otherwise the shared subtitle list is saved as JSON, the state is set and the host
 * reloads the subtitle. When the chosen entry came from a zip and the fragment has a searchVideo,
 * any previous uploader is cancelled and a new one uploads the cached zip. onCompleted and onError
 * clear SubtitleManager.downloading, which selectSubtitle set before subscribing.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.bean.SubtitlesBean;
import com.evsatix.player.player.util.SubtitleManager;
import com.evsatix.player.utils.SubtitleUploader;
import com.evsatix.player.utils.json.JsonUtils;

import rx.Subscriber;

        class SelectResultSubscriber extends Subscriber {
    final PlayerSettingFragment fragment;

    SelectResultSubscriber(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The observable from loadSubtitleAt emits Integer, so the raw onNext casts the value back
        // to Integer.
        handleSelectResult((Integer) o);
    }

    public void handleSelectResult(Integer selectedIndex) {
        if (selectedIndex < 0) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT).show();
        } else {
            if (SubtitleManager.subtitleList != null) {
                String subtitleData = JsonUtils.toJson(SubtitleManager.subtitleList);
                fragment.callback.getSubtitleConfig().setSubtitleId(subtitleData);
            }

            fragment.callback.getSubtitleConfig().setState(selectedIndex);

            //reload subtitle into player
            fragment.callback.reloadSubtitle();

            // An upload needs a list, an in-range index and a video; for example, index 2 with two
            // entries skips it.
            if (SubtitleManager.subtitleList != null
                    && SubtitleManager.subtitleList.subtitles.size() > selectedIndex
                    && fragment.searchVideo != null) {
                SubtitlesBean subtitle = SubtitleManager.subtitleList.subtitles.get(selectedIndex);

                if (subtitle != null && subtitle.getDownloadFromZip() == 1) {
                    // The static field holds one uploader at a time: an existing one is cancelled
                    // and replaced.
                    if (SubtitleManager.callback == null) {
                        SubtitleManager.callback = new SubtitleUploader();
                    } else {
                        SubtitleManager.callback.cancel();
                        SubtitleManager.callback = null;
                        SubtitleManager.callback = new SubtitleUploader();
                    }

                    // The zip path is cacheDir, then the file id, then .zip; entries without an
                    // imdbId send "other" in its place.
                    String zipPath = SubtitleManager.cacheDir + subtitle.getSubtitleFileId() + ".zip";
                    if (subtitle.getImdbId() == null) {
                        SubtitleManager.callback.startS3Upload(zipPath, "other",
                                fragment.searchVideo.getFileId(), subtitle.getId());
                    } else {
                        SubtitleManager.callback.startS3Upload(zipPath, subtitle.getImdbId(),
                                fragment.searchVideo.getFileId(), subtitle.getId());
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        SubtitleManager.downloading = false;
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.player_setting_parse_err), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
        SubtitleManager.downloading = false;
    }
}
