/*
 * Supplies FirebaseCrashlytics from AppModule.INSTANCE.provideCrashlytics, which takes no inputs.
 * Because of that, one stateless factory instance is shared through a holder class, and a null
 * result from the module is rejected.
 */
package com.torreza.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics();
  }

  public static AppModule_ProvideCrashlyticsFactory create() {
    // The holder class is initialized on first access to INSTANCE, which by JVM
    // class-initialization rules gives a lazy, thread-safe singleton without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics provideCrashlytics() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCrashlytics());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideCrashlyticsFactory INSTANCE = new AppModule_ProvideCrashlyticsFactory();
  }
}
