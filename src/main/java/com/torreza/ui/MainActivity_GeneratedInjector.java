/*
 * Declares the single hook through which a MainActivity receives its injected members.
 */
package com.torreza.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
