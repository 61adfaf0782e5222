/*
 * Shows a small frameless popup with edit and add icons near the right edge of the screen, placed
 * just below the top of the anchor view passed to newInstance. Taps are forwarded to an optional
 * OnPrivaeOpertionListener. onCreate sets the frameless style, onCreateView inflates the layout,
 * places the window and wires the clicks, and onStart dims what lies behind it. show and dismiss
 * use transactions that tolerate state loss.
 */
package com.evsatix.player.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;

@SuppressLint("ValidFragment")
public class PrivateScopeMenuDialog extends DialogFragment{

	private ImageView editFolder;
	private ImageView addFolder;
	private View showView;
	/**
	 * This field holds whatever listener was passed to setOnPrivaeOpertionListener. It stays null
	 * until that call, and a null listener makes the taps do nothing.
	 */
	OnPrivaeOpertionListener onDownloadOpertionListener; 


	 public static PrivateScopeMenuDialog newInstance(View anchor) {
		return new PrivateScopeMenuDialog(anchor);
    }

    public PrivateScopeMenuDialog(){
    }

    public PrivateScopeMenuDialog(View showView){
    	// The anchor is kept only in a field, so the no-argument constructor leaves showView null.
    	this.showView=showView;
    }
    @Override 
    public void onCreate(@Nullable Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog); 
    } 

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getDialog().setCanceledOnTouchOutside(false);
    	View view = inflater.inflate(R.layout.view_private_scope_menu, container,false);

    	editFolder=(ImageView)view.findViewById(R.id.ll_editFolder);
    	addFolder=(ImageView)view.findViewById(R.id.ll_addFolder);

    	Window window = getDialog().getWindow(); 
    	// Top-left gravity makes params.x and params.y offsets measured from the top-left corner
    	// of the screen.
    	window.setGravity(Gravity.TOP | Gravity.LEFT);
    	WindowManager.LayoutParams params = window.getAttributes();
		// If there is no anchor, location stays at {0, 0}, and the popup sits 10 dp below the top
		// of the screen.
		int []location=new int[2];
		int x = DensityUtil.getScreenWidth();
		if(showView!=null){
			showView.getLocationOnScreen(location);
		}
		// Worked example: if DensityUtil.getScreenWidth returns 1080 and dp2px(47f) returns 141,
		// then x is 939. This keeps the popup's left edge a fixed distance from the right edge of
		// the screen.
		params.x=x-DensityUtil.dp2px(47f);
		// Worked example: with the anchor's top at screen y 200 and dp2px(10f) returning 30, the
		// popup's top is placed at y 230.
		params.y= location[1]+DensityUtil.dp2px(10f);
		window.setAttributes(params);
    	bindEvent();
    	return view;
    }

    private void bindEvent(){

    	editFolder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(onDownloadOpertionListener!=null){
					onDownloadOpertionListener.onEditor();
				}
			}
		});

    	addFolder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(onDownloadOpertionListener!=null){
					onDownloadOpertionListener.onAdd();
				}
				
			}
		});

    }

    @Override
    public void onStart() {
    	super.onStart();
    	Window window = getDialog().getWindow(); 
    	WindowManager.LayoutParams params = window.getAttributes();
    	// A dim amount of 0.6 darkens the activity behind the popup. The transparent background
    	// leaves only the layout's own drawing visible.
    	params.dimAmount = 0.6f;
    	window.setAttributes(params);
    	window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	return super.onCreateDialog(savedInstanceState);
    }

	public void setOnPrivaeOpertionListener(OnPrivaeOpertionListener onDownloadOpertionListener){
		this.onDownloadOpertionListener =onDownloadOpertionListener;
	}

	public interface OnPrivaeOpertionListener {

    	void onEditor();

    	void onAdd();


    }

	///重写show和dismiss方法，避免奔溃的问题
	public void show(FragmentManager fm) {
        if (!(isAdded() || isVisible() || isRemoving())) {
            // The fragment is added through commitAllowingStateLoss, so a show after the activity
            // has saved its state does not throw for that reason. Any IllegalStateException that
            // still arises is caught and printed instead of crashing.
            try {
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(this, getClass().getSimpleName());
                ft.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void dismiss() {
    	// Every dismiss call goes through dismissAllowingStateLoss, so closing the popup after the
    	// state has been saved does not throw.
    	super.dismissAllowingStateLoss();
    	
    }
}
