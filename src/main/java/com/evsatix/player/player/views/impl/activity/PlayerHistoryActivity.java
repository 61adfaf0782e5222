/*
 * Shows the play history as groups in a RecyclerView, with a placeholder view when there is
 * nothing to show. onCreate looks up the views directly, attaches the back, clear and item-touch
 * listeners, and records the start of today and yesterday as epoch seconds. Each onResume
 * subscribes a new HistoryLoadSubscriber to the HistoryRepository singleton. The fields are
 * package-visible, and each listener class receives this activity, so historyItems, the adapter
 * and setEmptyState form the state they work with. Clearing goes through confirmClearAll, which
 * asks for confirmation in a two-button HUD dialog.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayHistoryGroup;
import com.evsatix.player.player.util.HistoryRepository;
import com.evsatix.player.player.views.adapter.HistoryAdapter;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlayerHistoryActivity extends AppCompatActivity {
    RecyclerView historyList;
    LinearLayout emptyView;
    List<PlayHistoryGroup> historyItems;
    HistoryAdapter adapter;

    /**
     * Day boundaries in epoch seconds, computed once in onCreate, so they keep the values of the
     * day the screen was created.
     */
    Long yesterdayStart;
    Long todayStart;
    MoProgressHUD progressHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why this call comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_player_history);
        emptyView = (LinearLayout) findViewById(R.id.history_empty);

        findViewById(R.id.iv_return).setOnClickListener(new BackClickListener(this));

        findViewById(R.id.player_clean).setOnClickListener(new RetryClickListener(this));

        this.historyList = (RecyclerView) findViewById(R.id.recHistoryList);

        this.historyList.addOnItemTouchListener(new HistoryItemTouchListener(this, historyList));

        historyItems = new ArrayList<>();
        todayStart = getTodayStart();
        yesterdayStart = getYesterdayStart();
        progressHud = new MoProgressHUD(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh subscriber is registered on every resume, so returning to the screen reloads the
        // history.
        HistoryRepository.getInstance().subscribe(new HistoryLoadSubscriber(this));
    }

    /**
     * INVISIBLE rather than GONE, so the hidden view keeps its space in the layout.
     */
    public void setEmptyState(boolean empty) {
        if (empty) {
            emptyView.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
            historyList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Steps back one day, then zeroes the time-of-day fields in the device time zone; called at
     * 15:30 on the 10th, it returns midnight of the 9th, and on the 1st it rolls back into the
     * previous month. Dividing by 1000 turns milliseconds into seconds.
     */
    public Long getYesterdayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Long time = calendar.getTimeInMillis() / 1000;
        return time;
    }

    /**
     * Same as getYesterdayStart without the one-day step, giving local midnight of the current day
     * in seconds.
     */
    public Long getTodayStart(){
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Long time = calendar.getTimeInMillis()/1000;
        return time;
    }

    public void confirmClearAll() {
        // With no history items, no dialog is shown and nothing happens.
        if (historyItems.size() > 0) {
            progressHud.showTwoButton(getString(R.string.player_history_del_all),getString(R.string.cancel),
                    new CloseDialogClickListener(this),
                    getString(R.string.confirm),new ClearHistoryClickListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        historyItems.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; an empty result array, as after a cancelled request,
        // counts as a denial and shows the same toast.
        if (requestCode == 1) {
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
