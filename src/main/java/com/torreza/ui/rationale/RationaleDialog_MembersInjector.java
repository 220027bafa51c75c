/*
 * Fills the permissionHelper field of a RationaleDialog. Each injectMembers call asks the Provider
 * for a PermissionHelper and hands it to the static injectPermissionHelper, which assigns the
 * field.
 */
package com.torreza.ui.rationale;

import com.torreza.utils.PermissionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RationaleDialog_MembersInjector implements MembersInjector<RationaleDialog> {
  private final Provider<PermissionHelper> permissionHelperProvider;

  public RationaleDialog_MembersInjector(Provider<PermissionHelper> permissionHelperProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<RationaleDialog> create(
      Provider<PermissionHelper> permissionHelperProvider) {
    return new RationaleDialog_MembersInjector(permissionHelperProvider);
  }

  @Override
  public void injectMembers(RationaleDialog instance) {
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  /**
   * Assigns the field directly, so the permissionHelper field on RationaleDialog cannot be
   * private.
   */
  public static void injectPermissionHelper(RationaleDialog instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
