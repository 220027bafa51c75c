/*
 * Builds ScreenViewModel instances for Dagger from five Providers: brightness, camera feature
 * checks, the flash settings DAO, the in-app product repository and sound and vibration. The
 * constructor and create only store the Providers and call none of them. Each get call then asks
 * every Provider for a value and forwards the five results through newInstance to the
 * ScreenViewModel constructor, so every call yields a new view model.
 */
package com.torreza.ui.screen;

import com.torreza.data.local.FlashSettingsDao;
import com.torreza.data.remote.InAppProductRepository;
import com.torreza.utils.CameraFeatureChecker;
import com.torreza.utils.SoundAndVibrationUtil;
import com.torreza.utils.providers.BrightnessProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenViewModel_Factory implements Factory<ScreenViewModel> {
  /**
   * Holds a Provider that yields BrightnessProvider objects. It is not itself the brightness
   * source.
   */
  private final Provider<BrightnessProvider> brightnessProvider;

  private final Provider<CameraFeatureChecker> cameraFeatureCheckerProvider;

  private final Provider<FlashSettingsDao> flashSettingsDaoProvider;

  private final Provider<InAppProductRepository> inAppProductRepositoryProvider;

  private final Provider<SoundAndVibrationUtil> soundAndVibrationUtilProvider;

  public ScreenViewModel_Factory(Provider<BrightnessProvider> brightnessProvider,
      Provider<CameraFeatureChecker> cameraFeatureCheckerProvider,
      Provider<FlashSettingsDao> flashSettingsDaoProvider,
      Provider<InAppProductRepository> inAppProductRepositoryProvider,
      Provider<SoundAndVibrationUtil> soundAndVibrationUtilProvider) {
    this.brightnessProvider = brightnessProvider;
    this.cameraFeatureCheckerProvider = cameraFeatureCheckerProvider;
    this.flashSettingsDaoProvider = flashSettingsDaoProvider;
    this.inAppProductRepositoryProvider = inAppProductRepositoryProvider;
    this.soundAndVibrationUtilProvider = soundAndVibrationUtilProvider;
  }

  @Override
  public ScreenViewModel get() {
    // Each Provider is called once per get, in the order the arguments are listed. The results are
    // passed by position, so this argument list must stay in step with the newInstance parameters
    // and with the ScreenViewModel constructor.
    return newInstance(brightnessProvider.get(), cameraFeatureCheckerProvider.get(), flashSettingsDaoProvider.get(), inAppProductRepositoryProvider.get(), soundAndVibrationUtilProvider.get());
  }

  /**
   * Static alternative to the constructor that does no work beyond it.
   */
  public static ScreenViewModel_Factory create(Provider<BrightnessProvider> brightnessProvider,
      Provider<CameraFeatureChecker> cameraFeatureCheckerProvider,
      Provider<FlashSettingsDao> flashSettingsDaoProvider,
      Provider<InAppProductRepository> inAppProductRepositoryProvider,
      Provider<SoundAndVibrationUtil> soundAndVibrationUtilProvider) {
    return new ScreenViewModel_Factory(brightnessProvider, cameraFeatureCheckerProvider, flashSettingsDaoProvider, inAppProductRepositoryProvider, soundAndVibrationUtilProvider);
  }

  /**
   * Builds a view model from dependencies the caller already holds, without going through any
   * Provider.
   */
  public static ScreenViewModel newInstance(BrightnessProvider brightnessProvider,
      CameraFeatureChecker cameraFeatureChecker, FlashSettingsDao flashSettingsDao,
      InAppProductRepository inAppProductRepository,
      SoundAndVibrationUtil soundAndVibrationUtil) {
    return new ScreenViewModel(brightnessProvider, cameraFeatureChecker, flashSettingsDao, inAppProductRepository, soundAndVibrationUtil);
  }
}
