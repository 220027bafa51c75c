/*
 * Declares the method through which a ScreenFragment receives its injected dependencies.
 */
package com.torreza.ui.screen;

public interface ScreenFragment_GeneratedInjector {
  void injectScreenFragment(ScreenFragment screenFragment);
}
