/*
 * Dagger members injector for MoveActivity. injectActivity rejects null, runs the injector for the
 * BaseActivity<FolderListView> base type, then sets playFolderPresenter from the provider.
 * injectMembers casts its untyped argument to MoveActivity, so any other type fails with a
 * ClassCastException; create wraps the constructor.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.view.FolderListView;
import com.evsatix.player.player.presenter.PlayFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveActivity_MembersInjector implements MembersInjector {
   private final MembersInjector<BaseActivity<FolderListView>> injector;
   private final Provider<PlayFolderPresenter> provider;

   @Override
   public void injectMembers(Object instance) {
      this.injectActivity((MoveActivity) instance);
   }

   public MoveActivity_MembersInjector(MembersInjector<BaseActivity<FolderListView>> injector, Provider<PlayFolderPresenter> provider) {
      // Asserts only run with JVM assertions enabled; without them null dependencies are kept and
      // fail on first use.
      assert injector != null;

      this.injector = injector;
      assert provider != null;

      this.provider = provider;
   }

   public void injectActivity(MoveActivity instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         this.injector.injectMembers(instance);
         instance.playFolderPresenter = this.provider.get();
      }
   }

   public static MembersInjector<MoveActivity> create(MembersInjector<BaseActivity<FolderListView>> injector, Provider<PlayFolderPresenter> provider) {
      return new MoveActivity_MembersInjector(injector, provider);
   }
}
