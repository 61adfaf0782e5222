/*
 * Creates SearchResourceRemote instances for injection. Each get() builds a new object with the
 * no-argument constructor, then runs the MembersInjector on it, so injected fields are set only
 * after construction.
 */
package com.evsatix.player.resource.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchResourceRemoteFactory implements Factory {
  private final MembersInjector<SearchResourceRemote> membersInjector;

  public SearchResourceRemoteFactory(MembersInjector<SearchResourceRemote> membersInjector) {  
    // The assert runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {  
    return createInstance();
  }

  public SearchResourceRemote createInstance() {
    SearchResourceRemote instance = new SearchResourceRemote();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that returns the factory typed as Factory<SearchResourceRemote>.
   */
  public static Factory<SearchResourceRemote> create(MembersInjector<SearchResourceRemote> membersInjector) {  
    return new SearchResourceRemoteFactory(membersInjector);
  }
}
