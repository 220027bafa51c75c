/*
 * Supplies a MediationManager built from the Application: get() fetches the Application from its
 * provider and hands it to the static provideMediationManager, which calls AppModule.INSTANCE and
 * rejects a null result.
 */
package com.torreza.di;

import android.app.Application;

import com.cleversolutions.ads.MediationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMediationManagerFactory implements Factory<MediationManager> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideMediationManagerFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public MediationManager get() {
    // A fresh Application lookup and module call happen on every get(); this class keeps no
    // instance of its own.
    return provideMediationManager(appProvider.get());
  }

  public static AppModule_ProvideMediationManagerFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvideMediationManagerFactory(appProvider);
  }

  public static MediationManager provideMediationManager(Application app) {
    // checkNotNullFromProvides throws instead of returning null, so a module method that yields
    // null fails here at injection time.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMediationManager(app));
  }
}
