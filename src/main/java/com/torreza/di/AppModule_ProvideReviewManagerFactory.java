/*
 * Supplies a ReviewManager built from a Context: get() pulls the Context from its provider, and
 * the static provideReviewManager forwards it to AppModule.INSTANCE and rejects a null result.
 */
package com.torreza.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideReviewManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    // Nothing is cached here; each get() resolves the Context again and asks the module for a
    // ReviewManager.
    return provideReviewManager(contextProvider.get());
  }

  public static AppModule_ProvideReviewManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideReviewManagerFactory(contextProvider);
  }

  public static ReviewManager provideReviewManager(Context context) {
    // Callers holding a Context can use this static method directly, skipping the provider, and
    // still get the same null check.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReviewManager(context));
  }
}
