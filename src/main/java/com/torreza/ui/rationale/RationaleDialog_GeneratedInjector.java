/*
 * Declares the method through which a RationaleDialog receives its injected dependencies.
 */
package com.torreza.ui.rationale;

public interface RationaleDialog_GeneratedInjector {
  void injectRationaleDialog(RationaleDialog rationaleDialog);
}
