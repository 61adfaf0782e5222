/*
 * Singleton-scoped Dagger component built from NetworkModule; it declares no provision or
 * injection methods.
 */
package com.evsatix.player.di.component;

import com.evsatix.player.module.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = NetworkModule.class)
public interface ApplicationComponent {
}
