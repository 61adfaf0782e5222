/*
 * Declares the unscoped Dagger component that injects six list adapters. It depends on
 * NetworkModule and installs RepositoryModule, and DaggerViewComponent implements it.
 */
package com.evsatix.player.di.component;

import com.evsatix.player.account.views.adapter.AreaCodeAdapter;
import com.evsatix.player.module.NetworkModule;
import com.evsatix.player.module.RepositoryModule;
import com.evsatix.player.own.views.adapter.CoreNumAdapter;
import com.evsatix.player.player.views.adapter.PlayFolderAdapter;
import com.evsatix.player.player.views.adapter.SelectFolderAdapter;
import com.evsatix.player.resource.views.adapter.SearchHistoryAdapter;
import com.evsatix.player.share.views.adapters.AppShareAdapter;

import dagger.Component;

@Component(dependencies = NetworkModule.class, modules = RepositoryModule.class)
public interface ViewComponent {

    /**
     * The overload is chosen by the adapter's static type, so an adapter class not listed here
     * cannot be injected through this component.
     */
    void inject(AreaCodeAdapter view);

    void inject(CoreNumAdapter view);

    void inject(PlayFolderAdapter view);

    void inject(SelectFolderAdapter view);

    void inject(SearchHistoryAdapter view);

    void inject(AppShareAdapter view);
}
