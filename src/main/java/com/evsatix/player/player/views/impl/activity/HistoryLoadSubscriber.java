/*
 * Receives the stored history list and builds the sections shown on the history screen. Each entry
 * is placed by its playDate, compared with the activity's yesterdayStart and todayStart, into a
 * today, yesterday or earlier group, and each group is created only when its first entry arrives.
 * The groups replace activity.historyItems in that fixed order, and a fresh HistoryAdapter with a
 * sticky-header layout manager is installed. A null or empty list, or an error, shows the empty
 * state instead.
 */
package com.evsatix.player.player.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayHistoryEntity;
import com.evsatix.player.player.models.db.entity.PlayHistoryGroup;
import com.evsatix.player.player.util.stickyheaders.StickyHeaderLayoutManager;
import com.evsatix.player.player.views.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

class HistoryLoadSubscriber extends Subscriber<List<PlayHistoryEntity>> {
    final PlayerHistoryActivity activity;
    HistoryLoadSubscriber(PlayerHistoryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCompleted() {
    }

    /**
     * A load failure is not reported beyond showing the empty state.
     */
    @Override
    public void onError(Throwable e) {
        activity.setEmptyState(true);
    }

    @Override
    public void onNext(List<PlayHistoryEntity> playHistoryEntities) {
        onHistoryLoaded(playHistoryEntities);
    }

    public void onHistoryLoaded(List<PlayHistoryEntity> playHistoryEntities) {
        if (playHistoryEntities == null || playHistoryEntities.size() == 0) {
            activity.setEmptyState(true);
        } else {
            PlayHistoryGroup todayHistory = null;
            PlayHistoryGroup yesterdayHistory = null;
            PlayHistoryGroup earlierHistory = null;
            // Entries keep their incoming order within each group; no sorting happens here.
            for (int i = 0; i < playHistoryEntities.size(); i++) {
                // The ranges are half-open: yesterday covers yesterdayStart up to but not
                // including todayStart, and today covers todayStart onward. Example: with
                // yesterdayStart 100 and todayStart 200, dates 99, 100, 199 and 200 land in
                // earlier, yesterday, yesterday and today.
                if (playHistoryEntities.get(i).playDate < activity.yesterdayStart) {
                    if (earlierHistory == null) {
                        earlierHistory = new PlayHistoryGroup();
                        earlierHistory.histories = new ArrayList<>();
                        earlierHistory.name = activity.getString(R.string.player_history_earlier);
                    }
                    earlierHistory.histories.add(playHistoryEntities.get(i));
                } else if (playHistoryEntities.get(i).playDate >= activity.yesterdayStart && playHistoryEntities.get(i).playDate < activity.todayStart) {
                    if (yesterdayHistory == null) {
                        yesterdayHistory = new PlayHistoryGroup();
                        yesterdayHistory.histories = new ArrayList<>();
                        yesterdayHistory.name = activity.getString(R.string.player_history_yesterday);
                    }
                    yesterdayHistory.histories.add(playHistoryEntities.get(i));
                } else if (playHistoryEntities.get(i).playDate >= activity.todayStart) {
                    if (todayHistory == null) {
                        todayHistory = new PlayHistoryGroup();
                        todayHistory.histories = new ArrayList<>();
                        todayHistory.name = activity.getString(R.string.player_history_today);
                    }
                    todayHistory.histories.add(playHistoryEntities.get(i));
                }
            }
            // The shared list is cleared before refilling, so a reload does not append duplicate
            // sections.
            activity.historyItems.clear();
            if (todayHistory != null) {
                activity.historyItems.add(todayHistory);
            }
            if (yesterdayHistory != null) {
                activity.historyItems.add(yesterdayHistory);
            }
            if (earlierHistory != null) {
                activity.historyItems.add(earlierHistory);
            }
            if (activity.historyItems.size() == 0) {
                activity.setEmptyState(true);
            } else {
                // A new adapter is built on every load rather than refreshed. It shares the
                // historyItems list that the delete handler later edits in place.
                activity.adapter = new HistoryAdapter(activity.historyItems, activity);
                activity.historyList.setLayoutManager(new StickyHeaderLayoutManager());
                activity.historyList.setAdapter(activity.adapter);
            }
        }
    }
}
