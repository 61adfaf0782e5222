/*
 * Shows a share dialog and passes taps to the hosting activity through OnShareListener. onAttach
 * requires the activity to implement that interface. onCreateView inflates the layout, shows the
 * facebook and twitter rows and the divider only when type is nonzero, and ties each row to one
 * callback. Tapping the background or pressing back dismisses the dialog, and type is kept in
 * saved state across recreation.
 */
package com.evsatix.player.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bfmovies.R;

/**
 * The lint check is suppressed because of the int constructor; on recreation the no-arg
 * constructor runs, so type comes back from the saved bundle instead.
 */
@SuppressLint("ValidFragment")
public class PlayShareDialog extends BaseDialogFragment{

	private FrameLayout bg;
	private LinearLayout faceToface;
	private LinearLayout facebook;
	private LinearLayout twitter;
	OnShareListener onShareListener;
	private int type;
	private View line;

	@Override
	public void onStart(){

		super.onStart();
		 // The window background is made transparent here because the dialog window exists by
		 // onStart, leaving only the layout's own visuals.
		 getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){

		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity){

		super.onAttach(activity);
		
			// Failing at attach time means the click handlers can rely on the listener once the
			// dialog is shown.
			if (activity instanceof OnShareListener) {
				onShareListener = (OnShareListener) activity;
			} else {
				throw new IllegalStateException("分享显示表接口未实现！");
			}
	}



	public static PlayShareDialog newInstance(final int type) {
			return new PlayShareDialog(type);
	}

	/**
	 * Recreation uses this constructor, so type is 0 until onCreateView reads the saved value.
	 */
	public PlayShareDialog() {
		this(0);
	}

	public PlayShareDialog(final int type) {
		this.type=type;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The "type" key must match the one read back in onCreateView.
		outState.putInt("type", type);
	}

	private View view;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			type = savedInstanceState.getInt("type");
		}
		// The window feature must be requested before the inflated content is attached to the
		// dialog.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		view =LayoutInflater.from(getContext()).inflate(R.layout.moprogress_dialog_playshare, null);
		bg=(FrameLayout) view.findViewById(R.id.bg);
		bg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		facebook=(LinearLayout) view.findViewById(R.id.facebook_share);
		twitter=(LinearLayout) view.findViewById(R.id.twitter_share);
		faceToface=(LinearLayout) view.findViewById(R.id.faceToface_share);
		line=view.findViewById(R.id.share_line);
		// For example, newInstance(0) shows only the face-to-face row, while 1 or any other
		// nonzero value shows all three rows and the divider.
		if(type==0){
			facebook.setVisibility(View.GONE);
			twitter.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}else{
			facebook.setVisibility(View.VISIBLE);
			twitter.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
		}
		facebook.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(onShareListener!=null){
					onShareListener.shareFB();
				}
			}
		});
		twitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onShareListener!=null){
					onShareListener.shareTW();
				}
			}
		});
		faceToface.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onShareListener!=null){
					onShareListener.shareFTF();
				}
			}
		});
				
		return view;
	}

	@Override
	protected void onBackPressed(int keyCode, KeyEvent event) {
		// isAdded prevents dismissing a fragment that is not attached to an activity.
		if(isAdded()){
			dismiss();
		}
	}



	/**
	 * The host activity implements this interface, and each method matches one share row.
	 */
	public interface OnShareListener {

		 void shareFB();
		 void shareTW();
		 void shareFTF();
		

	}
}
