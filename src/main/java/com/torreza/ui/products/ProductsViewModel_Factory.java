/*
 * Builds ProductsViewModel instances for Dagger. The factory keeps a Provider of
 * InAppProductRepository, and each get call asks that Provider for a repository and passes it
 * through newInstance to the view model constructor.
 */
package com.torreza.ui.products;

import com.torreza.data.remote.InAppProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  private final Provider<InAppProductRepository> inAppProductRepositoryProvider;

  public ProductsViewModel_Factory(
      Provider<InAppProductRepository> inAppProductRepositoryProvider) {
    this.inAppProductRepositoryProvider = inAppProductRepositoryProvider;
  }

  @Override
  public ProductsViewModel get() {
    // A new view model is built on every call. Whether the repository is shared between calls
    // depends on how its Provider is bound.
    return newInstance(inAppProductRepositoryProvider.get());
  }

  public static ProductsViewModel_Factory create(
      Provider<InAppProductRepository> inAppProductRepositoryProvider) {
    return new ProductsViewModel_Factory(inAppProductRepositoryProvider);
  }

  public static ProductsViewModel newInstance(InAppProductRepository inAppProductRepository) {
    return new ProductsViewModel(inAppProductRepository);
  }
}
