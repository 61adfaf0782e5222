/*
 * Empty Dagger module that declares no bindings or provides methods.
 */
package com.evsatix.player.module;

import dagger.Module;

@Module
public class ActivityModule {
}
