/*
 * Fills MainActivity's mediationManager field. injectMembers fetches one MediationManager from the
 * provider per call and writes it through the static injectMediationManager.
 */
package com.torreza.ui;

import com.cleversolutions.ads.MediationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MediationManager> mediationManagerProvider;

  public MainActivity_MembersInjector(Provider<MediationManager> mediationManagerProvider) {
    this.mediationManagerProvider = mediationManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MediationManager> mediationManagerProvider) {
    return new MainActivity_MembersInjector(mediationManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Calling this again on the same activity replaces the field with a new get() result.
    injectMediationManager(instance, mediationManagerProvider.get());
  }

  public static void injectMediationManager(MainActivity instance,
      MediationManager mediationManager) {
    // This direct write from another class means the field cannot be private.
    instance.mediationManager = mediationManager;
  }
}
