/*
 * Builds SettingsViewModel instances for Dagger from nine Providers: camera checks, campaigns,
 * remote config, in-app products, review flow, permissions, flash settings storage, analytics and
 * Android Resources. The constructor and create only store the Providers. Each get call asks every
 * Provider for a value once and passes the nine results, in a fixed order, through newInstance to
 * the SettingsViewModel constructor. Every call therefore produces a new view model, and the
 * argument order in get, newInstance and the constructor must agree.
 */
package com.torreza.ui.settings;

import android.content.res.Resources;

import com.torreza.data.local.FlashSettingsDao;
import com.torreza.data.remote.CampaignRepository;
import com.torreza.data.remote.InAppProductRepository;
import com.torreza.utils.CameraFeatureChecker;
import com.torreza.utils.PermissionHelper;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<CameraFeatureChecker> cameraFeatureCheckerProvider;

  /**
   * Supplies the CampaignRepository that get passes as newInstance's campaignHandler argument.
   */
  private final Provider<CampaignRepository> campaignHandlerProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<InAppProductRepository> inAppProductRepositoryProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<FlashSettingsDao> flashSettingsDaoProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Provides the Android Resources object that the view model receives as its last constructor
   * argument.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * Stores the Providers without calling them, so no dependency is created until get runs.
   */
  public SettingsViewModel_Factory(Provider<CameraFeatureChecker> cameraFeatureCheckerProvider,
      Provider<CampaignRepository> campaignHandlerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<InAppProductRepository> inAppProductRepositoryProvider,
      Provider<ReviewManager> reviewManagerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<FlashSettingsDao> flashSettingsDaoProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Resources> resourcesProvider) {
    this.cameraFeatureCheckerProvider = cameraFeatureCheckerProvider;
    this.campaignHandlerProvider = campaignHandlerProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.inAppProductRepositoryProvider = inAppProductRepositoryProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.flashSettingsDaoProvider = flashSettingsDaoProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Arguments are positional. Swapping two Providers of different types fails to compile, but
    // the order must still match the parameter list of newInstance.
    return newInstance(cameraFeatureCheckerProvider.get(), campaignHandlerProvider.get(), firebaseRemoteConfigProvider.get(), inAppProductRepositoryProvider.get(), reviewManagerProvider.get(), permissionHelperProvider.get(), flashSettingsDaoProvider.get(), firebaseAnalyticsProvider.get(), resourcesProvider.get());
  }

  /**
   * Static equivalent of the constructor that performs no extra work.
   */
  public static SettingsViewModel_Factory create(
      Provider<CameraFeatureChecker> cameraFeatureCheckerProvider,
      Provider<CampaignRepository> campaignHandlerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<InAppProductRepository> inAppProductRepositoryProvider,
      Provider<ReviewManager> reviewManagerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<FlashSettingsDao> flashSettingsDaoProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Resources> resourcesProvider) {
    return new SettingsViewModel_Factory(cameraFeatureCheckerProvider, campaignHandlerProvider, firebaseRemoteConfigProvider, inAppProductRepositoryProvider, reviewManagerProvider, permissionHelperProvider, flashSettingsDaoProvider, firebaseAnalyticsProvider, resourcesProvider);
  }

  /**
   * Builds a view model directly from dependencies the caller already holds, bypassing the
   * Providers.
   */
  public static SettingsViewModel newInstance(CameraFeatureChecker cameraFeatureChecker,
      CampaignRepository campaignHandler, FirebaseRemoteConfig firebaseRemoteConfig,
      InAppProductRepository inAppProductRepository, ReviewManager reviewManager,
      PermissionHelper permissionHelper, FlashSettingsDao flashSettingsDao,
      FirebaseAnalytics firebaseAnalytics, Resources resources) {
    return new SettingsViewModel(cameraFeatureChecker, campaignHandler, firebaseRemoteConfig, inAppProductRepository, reviewManager, permissionHelper, flashSettingsDao, firebaseAnalytics, resources);
  }
}
