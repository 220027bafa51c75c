/*
 * Builds InAppProductRepository instances for Dagger. The factory keeps the Context and
 * SharedPreferences providers it is given, and each get() call pulls a value from both and passes
 * them to newInstance, which calls the constructor. create() wraps the two providers, and
 * newInstance lets callers that already hold both values skip the providers.
 */
package com.torreza.data.remote;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppProductRepository_Factory implements Factory<InAppProductRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public InAppProductRepository_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InAppProductRepository get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static InAppProductRepository_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new InAppProductRepository_Factory(contextProvider, preferencesProvider);
  }

  public static InAppProductRepository newInstance(Context context,
      SharedPreferences preferences) {
    return new InAppProductRepository(context, preferences);
  }
}
