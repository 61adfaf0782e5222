/*
 * A share page with a fixed layout and no list. It injects a SharePagePresenter and installs it as
 * the base presenter, and it inflates fragment_share_words.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.share.contract.ShareMarkerContract;
import com.evsatix.player.share.presenters.SharePagePresenter;
import com.evsatix.player.share.views.ShareTagView;

import javax.inject.Inject;

public class ShareWordsFragment extends BaseFragment<ShareMarkerContract> implements ShareTagView {

    @Inject
    SharePagePresenter wordsPresenter;

    public static ShareWordsFragment newInstance() {
        return new ShareWordsFragment();
    }

    @Override
    protected void initView() {
        // inject must run first; wordsPresenter is null until it does.
        component.inject(this);
        presenter = wordsPresenter;
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_share_words, container, false);
    }


    /**
     * This page has nothing selectable, so both ShareTagView selection calls do nothing.
     */
    @Override
    public void setAllSelected(boolean isAllSelected) {

    }

    @Override
    public void finishSelect() {

    }
}
