/*
 * Dagger factory for MessageListModel. get creates a new model, lets the members injector fill it
 * and returns it, so each request receives its own instance.
 */
package com.evsatix.player.account.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MessageListModelFactory implements Factory<MessageListModel> {
    private final MembersInjector<MessageListModel> membersInjector;

    public MessageListModelFactory(MembersInjector<MessageListModel> membersInjector) {
        // Enforced only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public MessageListModel get() {
        MessageListModel instance = new MessageListModel();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MessageListModel> create(MembersInjector<MessageListModel> membersInjector) {
        return new MessageListModelFactory(membersInjector);
    }
}
