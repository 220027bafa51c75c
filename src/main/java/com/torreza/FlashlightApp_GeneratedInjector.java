/*
 * Declares one method that injects a FlashlightApp instance; SingletonC implements it.
 */
package com.torreza;

public interface FlashlightApp_GeneratedInjector {
  void injectFlashlightApp(FlashlightApp flashlightApp);
}
