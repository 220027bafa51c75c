/*
 * Supplies a FirebaseAnalytics instance to the dependency graph: get() pulls a Context from its
 * provider and passes it through the static provideAnalytics, which delegates to
 * AppModule.INSTANCE and rejects a null result with Preconditions.checkNotNullFromProvides.
 */
package com.torreza.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context provider is queried on every call and nothing is cached in this class, so each
    // get() asks the module again.
    return provideAnalytics(contextProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics provideAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalytics(context));
  }
}
