/*
 * Registers HomeViewModel with Hilt's view-model lookup through two modules. BindsModule puts the
 * injected HomeViewModel into a ViewModel map keyed by its class. KeyModule contributes the same
 * class key to a separate key set. Private constructors keep both holders from being instantiated.
 */
package com.torreza.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.LazyClassKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only gives the map entry a value; the KeySet multibinding records the key
      // itself.
      return true;
    }
  }
}
