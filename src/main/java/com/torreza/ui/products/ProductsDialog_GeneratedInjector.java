/*
 * Declares the method through which a ProductsDialog receives its injected dependencies.
 */
package com.torreza.ui.products;

public interface ProductsDialog_GeneratedInjector {
  void injectProductsDialog(ProductsDialog productsDialog);
}
