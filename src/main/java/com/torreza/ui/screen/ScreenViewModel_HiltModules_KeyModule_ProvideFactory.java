/*
 * Serves the KeyModule flag as a Dagger Factory of Boolean. Both get and the static provide
 * delegate to ScreenViewModel_HiltModules.KeyModule.provide, which returns true.
 */
package com.torreza.ui.screen;

import dagger.internal.Factory;

public final class ScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScreenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes the holder on the first create call, so one shared instance is built
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
