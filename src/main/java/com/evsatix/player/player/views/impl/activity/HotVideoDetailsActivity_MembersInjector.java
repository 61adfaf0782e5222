/*
 * Dagger members injector for HotVideoDetailsActivity. injectActivity first runs the injector for
 * the BaseActivity<PlaySourceView> base type, then fills the activity's searchPresenter from the
 * provider. The untyped injectMembers casts its argument and hands it to injectActivity, and
 * create is a static factory over the constructor.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.view.PlaySourceView;
import com.evsatix.player.player.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotVideoDetailsActivity_MembersInjector implements MembersInjector {
   private final MembersInjector<BaseActivity<PlaySourceView>> injector;
   private final Provider<SearchPresenter> provider;

   @Override
   public void injectMembers(Object instance) {
      this.injectActivity((HotVideoDetailsActivity) instance);
   }

   public HotVideoDetailsActivity_MembersInjector(MembersInjector<BaseActivity<PlaySourceView>> injector, Provider<SearchPresenter> provider) {
      // These asserts only check when JVM assertions are enabled; otherwise null arguments are
      // stored as given.
      assert injector != null;

      this.injector = injector;
      assert provider != null;

      this.provider = provider;
   }

   public void injectActivity(HotVideoDetailsActivity instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Base-type members go in before searchPresenter. Each injectActivity call asks the
         // provider again, so whether activities share a presenter depends on the provider.
         this.injector.injectMembers(instance);
         instance.searchPresenter = this.provider.get();
      }
   }

   public static MembersInjector<HotVideoDetailsActivity> create(MembersInjector<BaseActivity<PlaySourceView>> injector, Provider<SearchPresenter> provider) {
      return new HotVideoDetailsActivity_MembersInjector(injector, provider);
   }
}
