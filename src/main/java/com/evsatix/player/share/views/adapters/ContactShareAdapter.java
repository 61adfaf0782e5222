/*
 * Lists phone contacts with a check icon each. A ContactItemClickListener on every row toggles
 * selection and reports back through selectListener. setAllSelected and isAllSelected act on the
 * whole list, and getItems exposes the backing list itself.
 */
package com.evsatix.player.share.views.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;

import java.util.ArrayList;
import java.util.List;

public class ContactShareAdapter extends BaseRecyclerAdapter<ShareContactItem> {

    /**
     * Package-private so ContactItemClickListener can reach it; it may stay null.
     */
    OnContactSelectedListener selectListener;

    public interface OnContactSelectedListener {
        void onItemSelected(ShareContactItem item, boolean isSelected);
    }

    public ContactShareAdapter(List<ShareContactItem> datas) {
        // The base class always gets the application context, so this constructor takes no context
        // argument.
        super(AppHelper.getContext(), R.layout.view_share_contact_item, datas);
    }

    @Override
    protected void convert(int position, ViewHolder holder, ShareContactItem shareContactItem) {
        // Captured for the click listener, which writes the contact back at this index.
        final int pos = holder.getPosition();
        holder.setText(R.id.tv_contact_name, shareContactItem.getName());
        // String.valueOf renders the phone value as text whatever its type.
        holder.setText(R.id.tv_contact_number, String.valueOf(shareContactItem.getPhone()));
        final ImageView selectImage = (ImageView) holder.findViewById(R.id.cb_select);
        if (shareContactItem.isSelected()) {
            selectImage.setImageResource(R.drawable.download_image_sel);
        } else {
            selectImage.setImageResource(R.drawable.sendapp_image_unsel);
        }
        LinearLayout contentContainer = (LinearLayout) holder.findViewById(R.id.ll_content);
        contentContainer.setOnClickListener(new ContactItemClickListener(this, shareContactItem, pos));
    }

    /**
     * Marks each contact, then passes a fresh list of the same objects to replaceAll. With no
     * data, it returns before changing anything.
     */
    public void setAllSelected(boolean isSelected) {
        List<ShareContactItem> contactItems = new ArrayList<>();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (ShareContactItem item : datas) {
            item.setSelected(isSelected);
            contactItems.add(item);
        }
        replaceAll(contactItems);
    }

    /**
     * Returns false at the first unselected contact; an empty list yields true.
     */
    public boolean isAllSelected() {
        Boolean selected = true;
        for (ShareContactItem item : datas) {
            if (!item.isSelected()) {
                selected = false;
                break;
            }
        }
        return selected;
    }

    public List<ShareContactItem> getItems() {
        return datas;
    }

    public void setSelectListener(OnContactSelectedListener listener) {
        this.selectListener = listener;
    }
}
