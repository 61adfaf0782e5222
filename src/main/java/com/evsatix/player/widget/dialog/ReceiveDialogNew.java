/*
 * Full-screen dialog fragment that asks the user to accept or decline an incoming transfer.
 * onCreateView inflates the layout and caches its views, then bindEvent wires their clicks to the
 * OnReceiveListener given through setOnReceiveListener. The setters for sender name, file info and
 * avatar write into those cached views, so they only take effect once the view has been created.
 */
package com.evsatix.player.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.utils.DurationFormatter;

public class ReceiveDialogNew extends BaseDialogFragment{

	TextView tvAccepte;
	private TextView tvCancle;
	private TextView tvinfo;
	private TextView sendName;
	private ImageView sendHeader;
	private FrameLayout flContent;
	
	OnReceiveListener onReceiveListener;

	/**
	 * Does not call super, so nothing is written to the bundle.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState){
	}
	

	/**
	 * Each time the dialog starts, it stretches the window to the display's width and height,
	 * removes decor padding and clears the background so the layout draws edge to edge.
	 * setCancelable(false) stops outside touches and the back key from cancelling it by default.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		Display display = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.width = display.getWidth(); // 宽度
		wlp.height = display.getHeight(); 
		window.setAttributes(wlp);
		setCancelable(false);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}

	public static ReceiveDialogNew newInstance() {
			return new ReceiveDialogNew();
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view =LayoutInflater.from(getContext()).inflate(R.layout.view_receive_dialog_new, null);
		sendName=(TextView) view.findViewById(R.id.send_name);
		tvCancle=(TextView) view.findViewById(R.id.btn_cancle);
		tvAccepte=(TextView) view.findViewById(R.id.btn_accept);
		tvinfo=(TextView) view.findViewById(R.id.tv_file_info);
		sendHeader=(ImageView) view.findViewById(R.id.sender_header);
		flContent=(FrameLayout) view.findViewById(R.id.fl_content);
		bindEvent();
		return view;
	}

	private void bindEvent(){
		// A tap on the backdrop reports a cancel but leaves the dialog open.
		flContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onReceiveListener!=null){
					onReceiveListener.onCacnle();
				}
			}
		});
		tvCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onReceiveListener!=null){
					onReceiveListener.onCacnle();
					// Cancel hides the accept button and closes the dialog only when a listener is
					// set; without one the click does nothing.
					tvAccepte.setVisibility(View.GONE);
					dismiss();
				}
			}
		});
		tvAccepte.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onReceiveListener!=null)	{
					onReceiveListener.onAccpte();
					dismiss();
				}
				// The accept button is hidden whether or not a listener exists, so it cannot be
				// tapped twice.
				tvAccepte.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected void onBackPressed(int keyCode, KeyEvent event) {
		// Closes only for the back key, and only while the fragment is still added.
		if(keyCode== KeyEvent.KEYCODE_BACK){
			if(isAdded()){
				dismiss();
			}
		}
	}

	public void setOnReceiveListener(OnReceiveListener onReceiveListener){
		this.onReceiveListener = onReceiveListener;
	}

	public void show(FragmentManager fm) {
        // Skips showing when the fragment is already added, visible or being removed, so repeated
        // calls do not add a second instance under the same class-name tag.
        if (!(isAdded() || isVisible() || isRemoving())) {
            super.show(fm, getClass().getSimpleName());
        }
    }

	public void setSenderName(String senderName) {
		// Ignored for an empty name or before onCreateView has found the view; otherwise shows the
		// "from" string followed by the name.
		if(!TextUtils.isEmpty(senderName)&&sendName!=null){
			sendName.setText(AppHelper.getContext().getString(R.string.from)+senderName);
		}
	}
	public void setSendInfo(int count,long length) {
		if(sendName!=null){
			// The text is the count, "files (", the formatted byte size and ")"; with a count of 3
			// it starts "3files (".
			tvinfo.setText(count+"files ("+DurationFormatter.formatSize(length)+")");
		}
	}

	public void setHeader(int size) {
		int id=size;
		// Clamps the index into headImageResIds to the range 0 to 11: -3 becomes 0, 15 becomes 11
		// and 5 stays 5.
		if(size<0){
			id=0;
		}if(size>11){
			id=11;
		}
		if(sendHeader!=null){
			sendHeader.setImageResource(AppConstants.headImageResIds[id]);
		}
	}

	public interface OnReceiveListener{
		void onCacnle();
		void onAccpte();
	}
	
}
