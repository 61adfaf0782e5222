/*
 * Collects a folder name for one of two operations. show stores the operation and index before
 * displaying; onCreateView picks the title from the operation and fills the EditText from name.
 * Confirm passes the trimmed text, the operation and the index to the listener without dismissing,
 * while cancel and back call onCancel and dismiss.
 */
package com.evsatix.player.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bfmovies.R;

/**
 * Name input for a new folder (operation 1001) or a rename (1002, item at index); confirm hands
 * the name to the listener, which closes the dialog when it accepts it.
 */
public class PlayFolderDialog extends BaseDialogFragment {

    /**
     * 1001 selects the new-folder title, and any other value selects the rename title.
     */
    private int operation;
    private int index;
    /**
     * Never null, because setName maps null to empty, so the setSelection call can read its
     * length.
     */
    private String name = "";
    private EditText etNewFolder;
    NewFolderListener newFolderListener;

    public static PlayFolderDialog newInstance() {
        return new PlayFolderDialog();
    }

    public void setNewFolderListener(NewFolderListener listener) {
        this.newFolderListener = listener;
    }

    public void show(int operation, int index, FragmentManager fm) {
        this.operation = operation;
        this.index = index;
        // Shows the dialog only when it is not already added, visible or being removed; a repeat
        // call just updates operation and index.
        if (!(isAdded() || isVisible() || isRemoving())) {
            show(fm, getClass().getSimpleName());
        }
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
        if (etNewFolder != null) {
            etNewFolder.setText(this.name);
            // Puts the cursor after the text; e.g. at 6 for a six-letter name.
            etNewFolder.setSelection(this.name.length());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_play_folder_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(operation == 1001
                ? R.string.playfolder_new_title : R.string.playfolder_rename_title);
        etNewFolder = (EditText) view.findViewById(R.id.et_new_folder);
        // Applies a name that was set before the view existed.
        setName(name);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newFolderListener != null) {
                    // The dialog stays open here. The listener gets the EditText along with the
                    // trimmed name; e.g. "  Movies " arrives as "Movies".
                    newFolderListener.opeart(etNewFolder, operation, index, etNewFolder.getText().toString().trim());
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        return view;
    }

    private void cancel() {
        if (newFolderListener != null) {
            newFolderListener.onCancel(etNewFolder);
        }
        dismiss();
    }

    @Override
    protected void onBackPressed(int keyCode, KeyEvent event) {
        cancel();
    }

    public interface NewFolderListener {
        void opeart(EditText view_stub, int operation, int index, String name);

        void onCancel(EditText et_new_folder);
    }
}
