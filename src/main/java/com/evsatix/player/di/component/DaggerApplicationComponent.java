/*
 * Implements ApplicationComponent through a builder that records a NetworkModule and creates a
 * default one when none is supplied. The component keeps nothing from the builder, since
 * ApplicationComponent declares no methods to serve.
 */
package com.evsatix.player.di.component;

import com.evsatix.player.module.NetworkModule;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ApplicationComponent create() {
    return builder().build();
  }

  public static final class Builder {
    private NetworkModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new NetworkModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Null is refused here because build() treats a null field as unset. The method returns the
     * same builder so calls can chain.
     */
    public Builder applicationModule(NetworkModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
