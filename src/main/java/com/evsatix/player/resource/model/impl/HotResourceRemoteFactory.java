/*
 * Creates HotResourceRemote instances for injection. Each get() builds a new object with the
 * no-argument constructor, then lets the MembersInjector fill its injected fields, so field
 * injection always comes after construction.
 */
package com.evsatix.player.resource.model.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HotResourceRemoteFactory implements Factory {
  private final MembersInjector<HotResourceRemote> membersInjector;

  public HotResourceRemoteFactory(MembersInjector<HotResourceRemote> membersInjector) {  
    // The assert runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {  
    return createInstance();
  }

  public HotResourceRemote createInstance() {
    HotResourceRemote instance = new HotResourceRemote();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that returns the factory typed as Factory<HotResourceRemote>.
   */
  public static Factory<HotResourceRemote> create(MembersInjector<HotResourceRemote> membersInjector) {  
    return new HotResourceRemoteFactory(membersInjector);
  }
}
