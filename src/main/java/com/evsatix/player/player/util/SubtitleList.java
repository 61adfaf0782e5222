/*
 * Parcelable holder for a primary and a secondary subtitle list. Both lists are written and read
 * in the same order, and a null list stays null after the round trip.
 */
package com.evsatix.player.player.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.evsatix.player.bean.SubtitlesBean;

import java.util.List;

public class SubtitleList implements Parcelable {
    public List<SubtitlesBean> subtitles;
    public List<SubtitlesBean> secondarySubtitles;

    public SubtitleList() {
    }

    protected SubtitleList(Parcel in) {
        // createTypedArrayList returns null when writeTypedList was given null, so either field
        // may be null after unparceling.
        this.subtitles = in.createTypedArrayList(SubtitlesBean.CREATOR);
        this.secondarySubtitles = in.createTypedArrayList(SubtitlesBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.subtitles);
        dest.writeTypedList(this.secondarySubtitles);
    }

    public static final Parcelable.Creator<SubtitleList> CREATOR = new SubtitleListCreator();
    public void clear(){
        // Empties the lists in place, so anyone holding the same list references sees them empty;
        // null lists stay null.
        if(subtitles != null)
            subtitles.clear();
        if(secondarySubtitles != null)
            secondarySubtitles.clear();
    }
    public void logSubtitles(){
        if(subtitles == null){
            Log.d("xixi", "print srtList null");
        }else {
            // Logs each primary entry using its toString; the secondary list is not logged.
            for (int i = 0; i < subtitles.size(); i++) {
                Log.d("xixi", subtitles.get(i).toString());
            }
        }
    }
}
