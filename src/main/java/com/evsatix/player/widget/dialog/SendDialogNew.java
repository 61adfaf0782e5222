/*
 * Full-screen dialog fragment that shows an outgoing transfer: status, file names, size, speed and
 * a NumberProgressBar. The host activity must implement CallBack, which onAttach enforces, and a
 * tap on the backdrop calls it and closes the dialog. The caller pushes values through the
 * setters, which write straight into views cached in onCreateView, so they must run after the view
 * exists.
 */
package com.evsatix.player.widget.dialog;

import android.app.Activity;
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
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.widget.numberprogress.NumberProgressBar;

public class SendDialogNew extends BaseDialogFragment{

	private TextView sendStatus;
	private TextView tvFilesNames;
	private TextView tvFileSize;
	private FrameLayout flContent;
	private TextView tvSpeed;
	private NumberProgressBar sendBar;
	private Neighbor p2PNeighbor;
	CallBack callBack;
	
	

	@Override
	public void onSaveInstanceState(Bundle outState){
	}
	
	/**
	 * Stretches the window over the whole display with no decor padding and a transparent
	 * background; setCancelable(false) keeps outside touches and the back key from cancelling it
	 * by default.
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

	public static SendDialogNew newInstance() {
			return new SendDialogNew();
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view =LayoutInflater.from(getContext()).inflate(R.layout.view_send_dialog, null);
		sendStatus= (TextView) view.findViewById(R.id.tv_send_status);
		tvFilesNames = (TextView) view.findViewById(R.id.tv_send_file_names);
		tvFileSize  = (TextView) view.findViewById(R.id.tv_send_file_size);
		sendBar = (NumberProgressBar) view.findViewById(R.id.send_progress);
		tvSpeed = (TextView) view.findViewById(R.id.tv_send_speed);
		// Starts the speed readout at zero until the first setSpeed call.
		tvSpeed.setText("0 KB/s");
		flContent=(FrameLayout) view.findViewById(R.id.fl_content);
		flContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// callBack is set here because onAttach throws for any host that is not a
				// CallBack; dismissAllowingStateLoss lets the tap close the dialog even after the
				// host's state has been saved.
				callBack.click();
				dismissAllowingStateLoss();
			}
		});
		return view;
	}

	@Override
	public void onAttach(Activity activity){

		super.onAttach(activity);
		// Refuses to attach to an activity that does not implement CallBack by throwing an
		// IllegalStateException.
		if(activity instanceof CallBack){
			callBack=(CallBack) activity;
		}else{
			throw new IllegalStateException("");
		}
	}

	@Override
	protected void onBackPressed(int keyCode, KeyEvent event) {
		// Closes only for the back key, and only while the fragment is still added.
		if(keyCode== KeyEvent.KEYCODE_BACK){
			if(isAdded()){
				dismiss();
				if(p2PNeighbor!=null){
				}
			}
		}
	}

	public void show(FragmentManager fm) {
        if (!(isAdded() || isVisible() || isRemoving())) {
            super.show(fm, getClass().getSimpleName());
        }
    }
	public void setSendStatus(String status) {
		// A null or empty string leaves the previous text in place; the file-name and size setters
		// behave the same way.
		if(!TextUtils.isEmpty(status)){
			sendStatus.setText(status);
		}
	}
	public void setSendFileNames(String names) {
		if(!TextUtils.isEmpty(names)){
			tvFilesNames.setText(names);
		}
	}
	public void setSendFileSize(String size) {
		if(!TextUtils.isEmpty(size)){
			tvFileSize.setText(size);
		}
	}
	public void setMax(float max) {
		sendBar.setMax(max);
	}

	public void setSpeed(long speed) {
		// The value is taken as kilobytes per second: 5 becomes formatSize(5120) followed by "/s".
		String speedHint = DurationFormatter.formatSize(speed * 1024) + "/s";
		tvSpeed.setText(speedHint);
	}

	public void setProgress(float progress) {
		sendBar.setProgress(progress);
	}

	public void seNeighbor(Neighbor neighbor) {
		this.p2PNeighbor=neighbor;
	}
	
	public interface CallBack{
		void click();
	}
}
