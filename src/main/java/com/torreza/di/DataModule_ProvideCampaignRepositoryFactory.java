/*
 * Builds a CampaignRepository from three dependencies: a Context, SharedPreferences and
 * FirebaseRemoteConfig. Each get() resolves all three from their providers and passes them to the
 * static provideCampaignRepository, which delegates to DataModule.INSTANCE and rejects a null
 * result. The factory itself only holds the providers and caches nothing.
 */
package com.torreza.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.torreza.data.remote.CampaignRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideCampaignRepositoryFactory implements Factory<CampaignRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Held as a Provider, so the SharedPreferences instance is resolved on each get() rather than at
   * construction.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public DataModule_ProvideCampaignRepositoryFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public CampaignRepository get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order Context,
    // SharedPreferences, FirebaseRemoteConfig on every call; this order must match the parameter
    // order of provideCampaignRepository.
    return provideCampaignRepository(contextProvider.get(), sharedPreferencesProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static DataModule_ProvideCampaignRepositoryFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new DataModule_ProvideCampaignRepositoryFactory(contextProvider, sharedPreferencesProvider, firebaseRemoteConfigProvider);
  }

  /**
   * A static entry point that needs no factory instance; checkNotNullFromProvides throws if
   * DataModule returns null, so callers never receive a null repository.
   */
  public static CampaignRepository provideCampaignRepository(Context context,
      SharedPreferences sharedPreferences, FirebaseRemoteConfig firebaseRemoteConfig) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCampaignRepository(context, sharedPreferences, firebaseRemoteConfig));
  }
}
