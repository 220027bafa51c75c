/*
 * Supplies FirebaseRemoteConfig from DataModule.INSTANCE.provideRemoteConfig, which takes no
 * inputs. For that reason one stateless factory is shared through a holder class, and a null
 * result is rejected.
 */
package com.torreza.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig();
  }

  public static DataModule_ProvideRemoteConfigFactory create() {
    // Every create() call returns the same instance; the holder class is initialized lazily and
    // thread-safely on first use.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final DataModule_ProvideRemoteConfigFactory INSTANCE = new DataModule_ProvideRemoteConfigFactory();
  }
}
