/*
 * Dagger members injector for PlayListActivity. injectActivity rejects null, runs the injector for
 * the BaseActivity<FolderMenuView> base type, then sets folderListPresenter from the provider.
 * injectMembers casts its untyped argument to PlayListActivity, and create is a static factory
 * over the constructor.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.view.FolderMenuView;
import com.evsatix.player.player.presenter.FolderListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayListActivity_MembersInjector implements MembersInjector {
   private final MembersInjector<BaseActivity<FolderMenuView>> injector;
   private final Provider<FolderListPresenter2> provider;

   @Override
   public void injectMembers(Object instance) {
      this.injectActivity((PlayListActivity) instance);
   }

   public PlayListActivity_MembersInjector(MembersInjector<BaseActivity<FolderMenuView>> injector, Provider<FolderListPresenter2> provider) {
      // These asserts only take effect when JVM assertions are enabled.
      assert injector != null;

      this.injector = injector;
      assert provider != null;

      this.provider = provider;
   }

   public void injectActivity(PlayListActivity instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The base-type injector runs before folderListPresenter is assigned, and the provider is
         // asked again on every injection.
         this.injector.injectMembers(instance);
         instance.folderListPresenter = this.provider.get();
      }
   }

   public static MembersInjector<PlayListActivity> create(MembersInjector<BaseActivity<FolderMenuView>> injector, Provider<FolderListPresenter2> provider) {
      return new PlayListActivity_MembersInjector(injector, provider);
   }
}
