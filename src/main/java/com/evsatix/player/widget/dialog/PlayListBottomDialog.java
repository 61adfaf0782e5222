/*
 * Shows a full-width, untitled dialog pinned to the bottom of the screen with three text actions:
 * delete, lock and move. Each tap is passed to an optional MenuListener. onCreateDialog builds and
 * sizes the window, binds the views and then attaches the click handlers. Each handler reads the
 * listener field only when tapped, so setMenuListener can be called before or after the dialog is
 * shown.
 */
package com.evsatix.player.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bfmovies.R;

public class PlayListBottomDialog extends DialogFragment {

	@BindView(R.id.delete)
	TextView tvDelete;
	@BindView(R.id.lock)
	TextView tvLock;
	@BindView(R.id.move)
	TextView tvMove;

	MenuListener		menuListener;

	public static PlayListBottomDialog newInstance(){

		return new PlayListBottomDialog();

	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){

		Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fragment_play_list_bottom);
		// Tapping outside the dialog does not close it, so it closes only through code or the back
		// key.
		dialog.setCanceledOnTouchOutside(false);
		Window w = dialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// The height is a raw 200 pixels, not a density-scaled value, so the dialog's physical
		// size changes from screen to screen.
		lp.height = 200;
		w.setAttributes(lp);
		// Binding has to follow setContentView so the bound views exist. bindEvent runs after it
		// because the three TextView fields are null until binding.
		ButterKnife.bind(this, dialog);
		bindEvent();

		return dialog;
	}

	private void bindEvent(){

		tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view){
				if(menuListener != null){
					menuListener.onDelete();
				}
			}
		});

		tvLock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view){
				if(menuListener != null){
					menuListener.onLock();
				}
			}
		});

		tvMove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view){
				if(menuListener != null){
					menuListener.onMove();
				}
			}
		});
	}

	public void setMenuListener(MenuListener menuListener){

		this.menuListener = menuListener;
	}

	public void show(FragmentManager fm) {
		// The dialog is shown only when it is not already added, visible or being removed, which
		// avoids adding the same fragment twice. The class's simple name is used as the fragment
		// tag.
		if (!(isAdded() || isVisible() || isRemoving())) {
			show(fm, getClass().getSimpleName());
		}
	}

	public interface MenuListener{

		void onDelete();

		void onLock();

		void onMove();
	}
}
