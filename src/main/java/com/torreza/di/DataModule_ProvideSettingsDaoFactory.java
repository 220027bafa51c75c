/*
 * Supplies a FlashSettingsDao by resolving the AppDatabase from its provider and asking
 * DataModule.INSTANCE for the DAO, rejecting a null result.
 */
package com.torreza.di;

import com.torreza.data.local.AppDatabase;
import com.torreza.data.local.FlashSettingsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSettingsDaoFactory implements Factory<FlashSettingsDao> {
  private final Provider<AppDatabase> dbProvider;

  public DataModule_ProvideSettingsDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FlashSettingsDao get() {
    // The database is fetched from dbProvider on every call, so whether the same AppDatabase is
    // reused depends on that provider, not on this class.
    return provideSettingsDao(dbProvider.get());
  }

  public static DataModule_ProvideSettingsDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DataModule_ProvideSettingsDaoFactory(dbProvider);
  }

  public static FlashSettingsDao provideSettingsDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSettingsDao(db));
  }
}
