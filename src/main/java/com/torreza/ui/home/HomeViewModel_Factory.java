/*
 * Creates HomeViewModel instances by constructor injection. The factory holds one provider per
 * constructor parameter. Each get() resolves all eight providers and passes the results to
 * newInstance, so every call yields a new HomeViewModel. create() builds the factory from
 * providers, and newInstance lets callers construct a view model from already-resolved values.
 */
package com.torreza.ui.home;

import com.torreza.core.Flashlight;
import com.torreza.data.local.FlashSettingsDao;
import com.torreza.data.remote.InAppProductRepository;
import com.torreza.utils.CameraFeatureChecker;
import com.torreza.utils.PermissionHelper;
import com.torreza.utils.SoundAndVibrationUtil;
import com.torreza.utils.providers.BatteryPercentageProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * All eight provider fields are final and set once in the constructor; the dependencies
   * themselves are only resolved when get() runs.
   */
  private final Provider<FlashSettingsDao> flashSettingsDaoProvider;

  private final Provider<CameraFeatureChecker> cameraFeatureCheckerProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  /**
   * This is a Provider wrapping a BatteryPercentageProvider, so its get() yields the provider
   * object, not a battery value.
   */
  private final Provider<BatteryPercentageProvider> batteryPercentageProvider;

  private final Provider<Flashlight> flashlightProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<InAppProductRepository> inAppProductRepositoryProvider;

  private final Provider<SoundAndVibrationUtil> soundAndVibrationUtilProvider;

  /**
   * No null checks are made here; a null provider only fails later, with a NullPointerException,
   * when get() dereferences it.
   */
  public HomeViewModel_Factory(Provider<FlashSettingsDao> flashSettingsDaoProvider,
      Provider<CameraFeatureChecker> cameraFeatureCheckerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<BatteryPercentageProvider> batteryPercentageProvider,
      Provider<Flashlight> flashlightProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<InAppProductRepository> inAppProductRepositoryProvider,
      Provider<SoundAndVibrationUtil> soundAndVibrationUtilProvider) {
    this.flashSettingsDaoProvider = flashSettingsDaoProvider;
    this.cameraFeatureCheckerProvider = cameraFeatureCheckerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.batteryPercentageProvider = batteryPercentageProvider;
    this.flashlightProvider = flashlightProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.inAppProductRepositoryProvider = inAppProductRepositoryProvider;
    this.soundAndVibrationUtilProvider = soundAndVibrationUtilProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are evaluated left to right, so dependencies are resolved in the order DAO, camera
    // checker, permission helper, battery provider, flashlight, analytics, in-app repository,
    // sound utility. No null check is applied because a constructor call cannot yield null.
    return newInstance(flashSettingsDaoProvider.get(), cameraFeatureCheckerProvider.get(), permissionHelperProvider.get(), batteryPercentageProvider.get(), flashlightProvider.get(), firebaseAnalyticsProvider.get(), inAppProductRepositoryProvider.get(), soundAndVibrationUtilProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<FlashSettingsDao> flashSettingsDaoProvider,
      Provider<CameraFeatureChecker> cameraFeatureCheckerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<BatteryPercentageProvider> batteryPercentageProvider,
      Provider<Flashlight> flashlightProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<InAppProductRepository> inAppProductRepositoryProvider,
      Provider<SoundAndVibrationUtil> soundAndVibrationUtilProvider) {
    // Forwards the providers unchanged; the parameter order must match the constructor's, or
    // providers would be stored in the wrong fields.
    return new HomeViewModel_Factory(flashSettingsDaoProvider, cameraFeatureCheckerProvider, permissionHelperProvider, batteryPercentageProvider, flashlightProvider, firebaseAnalyticsProvider, inAppProductRepositoryProvider, soundAndVibrationUtilProvider);
  }

  public static HomeViewModel newInstance(FlashSettingsDao flashSettingsDao,
      CameraFeatureChecker cameraFeatureChecker, PermissionHelper permissionHelper,
      BatteryPercentageProvider batteryPercentageProvider, Flashlight flashlight,
      FirebaseAnalytics firebaseAnalytics, InAppProductRepository inAppProductRepository,
      SoundAndVibrationUtil soundAndVibrationUtil) {
    // The eight parameter types are all distinct, so passing arguments in the wrong order fails to
    // compile rather than silently wiring the wrong dependency.
    return new HomeViewModel(flashSettingsDao, cameraFeatureChecker, permissionHelper, batteryPercentageProvider, flashlight, firebaseAnalytics, inAppProductRepository, soundAndVibrationUtil);
  }
}
