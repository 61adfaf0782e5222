/*
 * Dagger factory for ShareFilesScanner. The injector is stored once, and each get call builds and
 * injects a fresh scanner.
 */
package com.evsatix.player.share.models.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShareFilesScannerFactory implements Factory<ShareFilesScanner> {
  private final MembersInjector<ShareFilesScanner> membersInjector;

  public ShareFilesScannerFactory(MembersInjector<ShareFilesScanner> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareFilesScanner get() {
    // Each call yields a new scanner, so callers that want one shared instance must keep it
    // themselves.
    ShareFilesScanner instance = new ShareFilesScanner();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShareFilesScanner> create(MembersInjector<ShareFilesScanner> membersInjector) {
    return new ShareFilesScannerFactory(membersInjector);
  }
}
