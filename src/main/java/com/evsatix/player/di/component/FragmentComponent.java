/*
 * Declares one inject overload per fragment type as the entry points for filling fragment fields.
 * DaggerFragmentComponent implements it by forwarding each call to the members injector built for
 * that type, and each fragment calls the overload for its own class.
 */
package com.evsatix.player.di.component;

import com.evsatix.player.di.PerFragment;
import com.evsatix.player.module.ActivityModule;
import com.evsatix.player.module.NetworkModule;
import com.evsatix.player.own.views.impl.fragment.CenterFragment;
import com.evsatix.player.own.views.impl.fragment.DownLoadAllFragment;
import com.evsatix.player.own.views.impl.fragment.DownLoadedFragment;
import com.evsatix.player.own.views.impl.fragment.DownLoadingFragment;
import com.evsatix.player.player.views.impl.fragment.HotVideoFragment;
import com.evsatix.player.player.views.impl.fragment.MainFragment;
import com.evsatix.player.player.views.impl.fragment.PlayListFragment;
import com.evsatix.player.player.views.impl.fragment.TdVideoFragment;
import com.evsatix.player.resource.views.impl.fragment.HotUserFragment;
import com.evsatix.player.resource.views.impl.fragment.SearchFragment;
import com.evsatix.player.resource.views.impl.fragment.UserStationFragment;
import com.evsatix.player.resource.views.impl.fragment.WebNaviFragment;
import com.evsatix.player.share.views.impl.fragment.ShareAppsFragment;
import com.evsatix.player.share.views.impl.fragment.ShareContactsFragment;
import com.evsatix.player.share.views.impl.fragment.ShareImagesFragment;
import com.evsatix.player.share.views.impl.fragment.ShareMainFragment;
import com.evsatix.player.share.views.impl.fragment.ShareMusicsFragment;
import com.evsatix.player.share.views.impl.fragment.ShareVideosFragment;
import com.evsatix.player.share.views.impl.fragment.ShareWordsFragment;

import dagger.Component;

@PerFragment
@Component(
    modules = ActivityModule.class,
    dependencies = NetworkModule.class)
public interface FragmentComponent {
    /**
     * Overloads are resolved at compile time from the argument's declared type. A caller must
     * therefore pass a reference typed as one of these exact fragment classes; a reference typed
     * as a base class absent from this list does not compile.
     */
    void inject(MainFragment fragment);

    void inject(SearchFragment fragment);

    void inject(CenterFragment fragment);

    void inject(DownLoadedFragment fragment);

    void inject(DownLoadingFragment fragment);

    void inject(HotUserFragment fragment);

    void inject(WebNaviFragment fragment);

    void inject(DownLoadAllFragment fragment);

    void inject(ShareAppsFragment fragment);

    void inject(ShareContactsFragment fragment);

    void inject(ShareImagesFragment fragment);

    void inject(ShareMainFragment fragment);

    void inject(ShareMusicsFragment fragment);

    void inject(ShareVideosFragment fragment);

    void inject(ShareWordsFragment fragment);

    void inject(UserStationFragment fragment);

    void inject(PlayListFragment fragment);

    void inject(HotVideoFragment fragment);

    void inject(TdVideoFragment fragment);
}
