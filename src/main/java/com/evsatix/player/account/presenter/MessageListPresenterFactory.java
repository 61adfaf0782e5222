/*
 * Dagger factory that returns a newly constructed MessageListPresenter on each get(). The
 * presenter wraps the model the provider returns and has its injectable members filled afterwards.
 */
package com.evsatix.player.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.evsatix.player.account.model.impl.MessageListModel;

public final class MessageListPresenterFactory implements Factory<MessageListPresenter> {
    private final MembersInjector<MessageListPresenter> membersInjector;
    private final Provider<MessageListModel> provider;

    @Override
    public MessageListPresenter get() {
        return createInstance();
    }

    public MessageListPresenterFactory(
            MembersInjector<MessageListPresenter> membersInjector,
            Provider<MessageListModel> provider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    public MessageListPresenter createInstance() {
        // Construction comes before injectMembers, so the presenter's constructor cannot rely on
        // member-injected fields.
        MessageListPresenter instance = new MessageListPresenter(provider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MessageListPresenter> create(
            MembersInjector<MessageListPresenter> membersInjector,
            Provider<MessageListModel> provider) {
        return new MessageListPresenterFactory(membersInjector, provider);
    }
}
