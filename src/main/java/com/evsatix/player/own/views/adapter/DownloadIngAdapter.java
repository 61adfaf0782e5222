/*
 * Shows download tasks as RecyclerView rows. Each bind picks the row's labels, progress and
 * colours from the task's cached status and source type, and attaches an ItemClickHandler to the
 * row and an ActionClickHandler to the start/pause label. Those handlers read the package-private
 * context, actionListener and itemClickListener fields, so both listeners need to be set before
 * rows are tapped. The task list is held by reference, and the add, remove and set methods change
 * it in place; some send item notifications, one refreshes everything and some notify nothing.
 */
package com.evsatix.player.own.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.downloader.core.DownloadStatus;
import com.evsatix.downloader.core.DownloadInfoManager;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.downloader.entity.DownloadInfo;
import com.evsatix.player.utils.FileUtils2;
import com.evsatix.player.widget.Progressbar;

import java.util.ArrayList;
import java.util.List;

public class DownloadIngAdapter extends RecyclerView.Adapter {
    private static String TAG = "DownloadAllAdapter";
    /**
     * The list starts empty so getItemCount and the mutators work when the constructor gets null.
     */
    private List<DownloadTask> tasks = new ArrayList<>();
    Context context;
    private boolean selectMode = true;
    OnTaskActionListener actionListener;
    OnItemClickListener itemClickListener;

    public DownloadIngAdapter(Context mContext, List<DownloadTask> list) {
        if (null != list) {
            // The caller's list is kept, not copied, so changes made through this adapter also
            // change that list, and the other way round.
            this.tasks = list;
        }
        this.context = mContext;
    }


    public void setActionListener(OnTaskActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Receives the task and its holder when ActionClickHandler does not simply pause or play the
     * task itself.
     */
    public interface OnTaskActionListener {
        void onTaskAction(DownloadTask task, DownloadIngViewHolder holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder through createHolder.
        bindHolder((DownloadIngViewHolder) holder, position);
    }


    private String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        filePath = filePath.trim();
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }


    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public DownloadIngViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_download_ing_item, viewGroup, false);
        return new DownloadIngViewHolder(itemView);
    }

    public void bindHolder(DownloadIngViewHolder viewHolder, int position) {
        final DownloadTask task = tasks.get(position);
        // Listeners are replaced on each bind because a recycled holder still carries the ones for
        // its previous task. ItemClickHandler keeps the position as it was at this bind.
        viewHolder.rootLayout.setOnClickListener(new ItemClickHandler(this, position, task));
        // Any exception in this block is only printed. The row is then left partly bound, for
        // example still showing the colours of the task this recycled holder showed before.
        try {
            Glide.with(viewHolder.iconView.getContext())
                    .load(task.getUrl())
                    .placeholder(R.drawable.icon_img_none)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(viewHolder.iconView);
            viewHolder.nameView.setText(task.getTitle());
            // A total size of zero or less leaves the size text empty.
            if (task.getTotalSize() > 0L) {
                viewHolder.sizeView.setText(FileUtils2.formatSize(task.getTotalSize()));
            } else {
                viewHolder.sizeView.setText("");
            }
            viewHolder.startPauseView.setOnClickListener(new ActionClickHandler(this, task, viewHolder));
            // The status comes from the cached task, not from DownloadManager2 as in
            // ActionClickHandler, so a row shows the state as of its last bind. A status with no
            // case here keeps the texts from the holder's previous use.
            switch (task.getStatus()) {
                case -3:
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.startPauseView.setText(context.getString(R.string.download_status_play));
                    viewHolder.speedView.setText(context.getString(R.string.download_status_completed));
                    viewHolder.leftTimeView.setText("");
                    break;
                case 1:
                    viewHolder.speedView.setText("");
                    viewHolder.leftTimeView.setText("");
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.startPauseView.setText(context.getString(R.string.download_status_waite));
                    viewHolder.progressBar.setMax(task.getTotalSize());
                    viewHolder.progressBar.setProgress(task.getProgress());
                    viewHolder.leftTimeView.setText(task.getRemainTime());
                    break;
                case 0:
                case 2:
                case 3:
                case 5:
                case 6: {
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    DownloadInfo info = DownloadInfoManager.getInstance().getDownloadInfo(task.getTaskId());
                    // A literal "null" string counts as no speed. With a speed of "512", the value
                    // becomes 524288 and formatSize gets that, followed by "/S". A non-numeric
                    // string throws, which ends the bind in the catch below.
                    if (task.getSpeed() != null && !"null".equals(task.getSpeed())) {
                        viewHolder.startPauseView.setText(context.getString(R.string.pause));
                        // task speed is given in KB per second
                        long speed = Long.valueOf(task.getSpeed()) * 1024L;
                        viewHolder.speedView.setText(FileUtils2.formatSize(speed) + "/S");
                    } else {
                        // With no speed, a stored DownloadInfo selects the pause label with empty
                        // speed text. Without one, the row shows the paused text and offers the
                        // download label.
                        if (info == null) {
                            viewHolder.speedView.setText(context.getString(R.string.download_paused));
                            viewHolder.startPauseView.setText(context.getString(R.string.download_status_download));
                        } else {
                            viewHolder.startPauseView.setText(context.getString(R.string.pause));
                            viewHolder.speedView.setText("");
                        }
                    }
                    viewHolder.progressBar.setMax(task.getTotalSize());
                    viewHolder.progressBar.setProgress(task.getProgress());
                    viewHolder.leftTimeView.setText(task.getRemainTime());
                    break;
                }
                // Status -2 shows progress with the paused text and the download label, and no
                // remaining time.
                case -2:
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.startPauseView.setText(context.getString(R.string.download_status_download));
                    viewHolder.progressBar.setMax(task.getTotalSize());
                    viewHolder.progressBar.setProgress(task.getProgress());
                    viewHolder.speedView.setText(context.getString(R.string.download_paused));
                    viewHolder.leftTimeView.setText("");
                    break;
                case -1: {
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    // Within status -1, the source type is compared with DownloadStatus constants.
                    // Both named values show the paused text, and the second also adds the
                    // pause-by-mobile note. Any other value shows the retry label and the error
                    // text.
                    if (task.getSourceType() == DownloadStatus.PAUSED) {
                        viewHolder.startPauseView.setText(context.getString(R.string.download_status_download));
                        viewHolder.speedView.setText(context.getString(R.string.download_paused));
                        viewHolder.leftTimeView.setText("");
                    } else if (task.getSourceType() == DownloadStatus.PAUSED_BY_MOBILE) {
                        viewHolder.startPauseView.setText(context.getString(R.string.download_status_download));
                        viewHolder.speedView.setText(context.getString(R.string.download_paused));
                        viewHolder.leftTimeView.setText(context.getString(R.string.download__pause_by_mobile));
                    } else {
                        viewHolder.startPauseView.setText(context.getString(R.string.download_status_retry));
                        viewHolder.speedView.setText(context.getString(R.string.download_status_error));
                        viewHolder.leftTimeView.setText("");
                    }
                    break;
                }
            }
            // This runs after the status switch, so for source type 2 its label and speed text
            // replace whatever the switch set. The else branch restores the default colours, which
            // a recycled holder may not have.
            if (task.getSourceType() == 2) {
                viewHolder.sizeView.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
                viewHolder.speedView.setTextColor(context.getResources().getColor(R.color.download_localfile_remove));
                viewHolder.startPauseView.setText(context.getString(R.string.download_status_download));
                viewHolder.speedView.setText(context.getString(R.string.download_loacl_file_remove));
            } else {
                viewHolder.sizeView.setTextColor(context.getResources().getColor(R.color.download_item_file_size_text_color));
                viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.speedView.setTextColor(context.getResources().getColor(R.color.download_item_file_size_text_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return tasks != null ? tasks.size() : 0;
    }

    /**
     * Empties the held list and copies the new items into it instead of replacing the reference,
     * so a list passed to the constructor sees the change; passing null just clears it. No notify
     * call is made, so the rows change only after a later notification.
     */
    public void setTasks(List<DownloadTask> tasks) {
        if (this.tasks != null) {
            this.tasks.clear();
            if (tasks != null) {
                this.tasks.addAll(tasks);
            }
        }
    }

    public void addTask(DownloadTask task) {
        if (task != null) {
            // The size before adding is the new item's index. With three tasks, the new one goes
            // to index 3 and notifyItemInserted(3) is sent.
            int position = this.tasks.size();
            this.tasks.add(task);
            notifyItemInserted(position);
        }
    }

    public void addTasksAndRefresh(List<DownloadTask> newTasks) {
        if (newTasks != null && !newTasks.isEmpty()) {
            int pos = this.tasks.size();
            this.tasks.addAll(newTasks);
            // Refreshes every row instead of sending a range insert. An empty or null list changes
            // nothing.
            notifyDataSetChanged();
        }
    }

    /**
     * Adds without any notification, so the rows stay as they are until something triggers a
     * refresh.
     */
    public void appendTasks(List<DownloadTask> newTasks) {
        if (newTasks != null && !newTasks.isEmpty()) {
            this.tasks.addAll(newTasks);
        }
    }

    public void removeTask(DownloadTask task) {
        if (tasks != null && task != null) {
            // The index is looked up before removal because it cannot be found afterwards. The
            // task's equals decides which element matches.
            int index = this.tasks.indexOf(task);
            this.tasks.remove(task);
            notifyItemRemoved(index);
        }
    }


    public void removeTaskAt(int position) {
        if (tasks != null) {
            // List.remove throws for a position outside the list, before any notification is sent.
            this.tasks.remove(position);
            notifyItemRemoved(position);
        }
    }



    /**
     * Holds the row views from view_download_ing_item. The fields are public because
     * ActionClickHandler sets the label and speed text directly on a tap.
     */
    public class DownloadIngViewHolder extends RecyclerView.ViewHolder {
        public TextView startPauseView;
        public TextView sizeView;
        public TextView nameView;
        public TextView speedView;
        public TextView leftTimeView;
        public Progressbar progressBar;
        public ImageView iconView;
        public RelativeLayout rootLayout;

        public DownloadIngViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_contacts);
            startPauseView = (TextView) itemView.findViewById(R.id.is_start_pause);
            sizeView = (TextView) itemView.findViewById(R.id.tv_size);
            nameView = (TextView) itemView.findViewById(R.id.tv_file_name);
            speedView = (TextView) itemView.findViewById(R.id.tv_file_speed);
            leftTimeView = (TextView) itemView.findViewById(R.id.tv_left_time);
            progressBar = (Progressbar) itemView.findViewById(R.id.pb);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }




    /**
     * ItemClickHandler calls this with the position captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, DownloadTask task);
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
