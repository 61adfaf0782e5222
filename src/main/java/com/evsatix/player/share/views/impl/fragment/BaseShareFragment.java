/*
 * Base for share tabs that holds back each tab's data load until its view exists and it is shown
 * to the user, whichever comes last. Visibility arrives through either setUserVisibleHint or
 * onHiddenChanged. Becoming visible calls unselectAll, which by default runs tryLoad, and becoming
 * hidden calls onInvisible.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.impl.BaseFragment;

public abstract class BaseShareFragment<P extends BasePresenter> extends BaseFragment<P>{
    private boolean created;
    private boolean userVisible;
    protected boolean pendingLoad = true;
    public String title;

    public BaseShareFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState){
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Re-arms the load each time the view is rebuilt, so a recreated view loads its data
        // again.
        pendingLoad = true;
        created = true;
        tryLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if(getUserVisibleHint()){
            userVisible = true;
            unselectAll();
        }else{
            userVisible =false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        if(!hidden){
            userVisible = true;
            unselectAll();
        }else{
            userVisible = false;
            onInvisible();
        }
    }

    /**
     * Subclasses that override this must call super, or a tab created while hidden will not load
     * when it is later shown.
     */
    protected void unselectAll(){
        tryLoad();
    }



    protected void onInvisible(){

    }

    // Loads data once, after the view is created and the fragment is visible
    protected void tryLoad(){
        if(created && userVisible && pendingLoad){
            // Cleared before loading, so later visibility changes do not reload until the view is
            // recreated.
            pendingLoad = false;
            loadData();
        }
    }

    protected abstract void loadData();

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
