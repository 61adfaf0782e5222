/*
 * Adapter for a locale chooser list: row 0 is a fixed automatic-locale entry, followed by one row
 * per ServerInfoBean area. Selection state lives in autoLocale and currentAreaCode.
 * LocaleClickListener changes that state through setAutoLocale or setCurrentAreaCode, and both
 * call notifyDataSetChanged so every row's check image is redrawn from it.
 */
package com.evsatix.player.own.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.bean.ServerInfoBean;

import java.util.ArrayList;
import java.util.List;

public class LocaleSettingAdapter extends RecyclerView.Adapter {
    private LocaleSelectListener listener;
    /**
     * Starts in automatic mode, so only row 0 is checked until an area is picked.
     */
    private Boolean autoLocale = true;
    List<ServerInfoBean> areas = new ArrayList<>();
    /**
     * Read once when the adapter is constructed. Later changes in the application are not seen
     * here.
     */
    private String currentAreaCode = PlayerApplication.getInstance().getAreaCode();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createHolder always returns a LocaleViewHolder, which keeps this cast valid.
        bindHolder((LocaleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // 事件回调监听
    public interface LocaleSelectListener {
        void onLocaleSelected(int position, ServerInfoBean serverInfoBean);
    }

    public LocaleSelectListener getListener() {
        return listener;
    }

    public void setListener(LocaleSelectListener listener) {
        this.listener = listener;
    }


    public LocaleViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_adapter_locale_setting, parent, false);
        return new LocaleViewHolder(view);
    }

    public void bindHolder(LocaleViewHolder holder, int position) {
        // Rebound each time with the current position, so a recycled container never keeps a stale
        // row index.
        holder.container.setOnClickListener(new LocaleClickListener(this, position));
        // position 0 is the automatic locale entry
        if (position == 0) {
            holder.nameView.setText(holder.nameView.getResources().getText(R.string.locale_setting_auto));
            if (autoLocale) {
                holder.checkView.setImageResource(R.drawable.download_image_sel);
            } else {
                holder.checkView.setImageResource(R.drawable.download_image_nor);
            }
        } else {
            holder.nameView.setText(areas.get(position - 1).getAreaName());
            // An area row is checked only when automatic mode is off and its code matches. While
            // automatic mode is on, no area row is checked even if its code matches.
            if (!autoLocale && currentAreaCode.equals(areas.get(position -1).getAreaCode())) {
                holder.checkView.setImageResource(R.drawable.download_image_sel);
            } else {
                holder.checkView.setImageResource(R.drawable.download_image_nor);
            }
        }
    }


    void setAutoLocale(Boolean autoLocale) {
        this.autoLocale = autoLocale;
        notifyDataSetChanged();
    }

    void setCurrentAreaCode(String currentAreaCode) {
        this.currentAreaCode = currentAreaCode;
        // Picking an area also leaves automatic mode, so the auto row loses its check on redraw.
        this.autoLocale = false;
        notifyDataSetChanged();
    }

    public Boolean getAutoLocale() {
        return autoLocale;
    }

    public String getCurrentAreaCode() {
        return currentAreaCode;
    }

    @Override
    public int getItemCount() {
        // The extra row is the automatic entry. An empty area list still gives one row.
        return areas.size() + 1;
    }

    public void setAreas(List<ServerInfoBean> areas) {
        this.areas.clear();
        // A null argument leaves the list empty, so only the automatic row is shown. The adapter
        // keeps its own list rather than the caller's.
        if (areas != null) {
            this.areas.addAll(areas);
        }
        notifyDataSetChanged();
    }

    class LocaleViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;
        TextView nameView;
        ImageView checkView;

        public LocaleViewHolder(View view) {
            super(view);
            // These ids must exist in view_adapter_locale_setting, and fl_content must be a
            // FrameLayout for the cast.
            container = (FrameLayout) view.findViewById(R.id.fl_content);
            nameView = (TextView) view.findViewById(R.id.tv_country);
            checkView = (ImageView) view.findViewById(R.id.iv_selected);
        }
    }
}
