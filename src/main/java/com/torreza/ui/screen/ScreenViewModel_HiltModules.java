/*
 * Registers ScreenViewModel with Hilt's view model maps. KeyModule puts a true entry under the
 * ScreenViewModel class key into the key set, which marks the class as a Hilt view model.
 * BindsModule maps the same key to the concrete ScreenViewModel as a ViewModel, and the two keys
 * must match for the lookup to succeed.
 */
package com.torreza.ui.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class ScreenViewModel_HiltModules {
  private ScreenViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScreenViewModel vm);
  }
}
