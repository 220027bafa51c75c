/*
 * Declares the method through which a SettingsFragment receives its injected dependencies.
 */
package com.torreza.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
