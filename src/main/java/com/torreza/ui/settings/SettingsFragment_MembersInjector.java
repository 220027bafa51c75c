/*
 * Fills the reviewManager field of a SettingsFragment. Each injectMembers call asks the Provider
 * for a ReviewManager and passes it to the static injectReviewManager, which assigns the field.
 */
package com.torreza.ui.settings;

import com.google.android.play.core.review.ReviewManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ReviewManager> reviewManagerProvider;

  public SettingsFragment_MembersInjector(Provider<ReviewManager> reviewManagerProvider) {
    this.reviewManagerProvider = reviewManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ReviewManager> reviewManagerProvider) {
    return new SettingsFragment_MembersInjector(reviewManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectReviewManager(instance, reviewManagerProvider.get());
  }

  /**
   * Writes the field directly, so reviewManager on SettingsFragment must be accessible from this
   * package.
   */
  public static void injectReviewManager(SettingsFragment instance,
      ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }
}
