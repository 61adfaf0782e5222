/*
 * Provides a base for adapters built on RecyclerRefreshAdapter that also act as the view of a
 * presenter. Each constructor runs the base adapter setup first and then three steps in fixed
 * order: build a Dagger view component, let the subclass set up its views, and attach the
 * presenter to this adapter. Every BaseView dialog, toast and finish callback is an empty method,
 * so presenter feedback through them has no visible effect. The owner has to call detachPresenter
 * to release the presenter.
 */
package com.evsatix.player.base.view.adapter;

import android.content.Context;

import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.di.component.DaggerViewComponent;
import com.evsatix.player.di.component.ViewComponent;
import com.evsatix.player.module.NetworkModule;
import com.evsatix.player.module.RepositoryModule;
import com.evsatix.player.widget.dialog.ConfirmDialog;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;

import java.util.List;

public abstract class BaseRefreshAdapter<T, P extends BasePresenter>
    extends RecyclerRefreshAdapter<T>
    implements BaseView
{
    protected P presenter;
    /**
     * This field is private and is not read anywhere in this class, so subclasses cannot inject
     * from it.
     */
    private ViewComponent component;


    public BaseRefreshAdapter(Context context, int mLayoutId, List<T> mData)
    {
        super(context, mLayoutId, mData);
        // The order matters. setupViews runs before the subclass's field initializers and
        // constructor body, so the presenter has to be assigned in setupViews. Otherwise
        // attachPresenter sees null and the presenter is never attached.
        initComponent();
        setupViews();
        attachPresenter();
    }


    public BaseRefreshAdapter(Context context, List<T> mData, AdapterConfig config)
    {
        super(context, mData, config);
        initComponent();
        setupViews();
        attachPresenter();
    }

    private void initComponent()
    {
        component = DaggerViewComponent.builder()
            .networkModule(new NetworkModule())
            .repositoryModule(new RepositoryModule())
            .build();
    }


    private void attachPresenter()
    {
        if (presenter != null)
        {
            presenter.attachView(this);
        }
    }


    /**
     * Nothing in this class detaches automatically; with a null presenter this call is a no-op.
     */
    public void detachPresenter()
    {
        if (presenter != null)
        {
            presenter.detachView();
        }
    }


    @Override
    public void finish()
    {

    }


    @Override
    public void hideConfirmDialog()
    {

    }


    @Override
    public void showProgressDialog(String text)
    {

    }


    @Override
    public void hideProgressDialog()
    {

    }


    @Override
    public void showLoadingDialog(String text)
    {

    }


    @Override
    public void showConfirmDialog(String title, String message, ConfirmDialog.ConfirmDialogListner listener)
    {

    }


    @Override
    public void hideLoadingDialog()
    {

    }


    @Override
    public void showSaveDialog(String title, String message, ConfirmDialog.ConfirmDialogListner listener)
    {

    }


    @Override
    public void showToast(String text)
    {

    }


    @Override
    public void showToast(String text, int duration)
    {

    }

    protected abstract void setupViews();
}
