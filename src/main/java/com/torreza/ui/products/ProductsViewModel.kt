/*
 * Exposes the repository's products to the view and forwards a clicked product's id to start its
 * purchase.
 */
package com.torreza.ui.products

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.torreza.data.remote.InAppProductRepository
import com.torreza.data.remote.model.InAppProduct
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProductsViewModel @Inject constructor(
    private val inAppProductRepository: InAppProductRepository
) : ViewModel() {
    /**
     * asLiveData starts collecting the flow when the LiveData first gets an active observer.
     */
    val products: LiveData<List<InAppProduct>> = inAppProductRepository.inAppProducts.asLiveData()

    fun onProductItemClicked(activity: Activity, product: InAppProduct) {
        inAppProductRepository.purchaseInAppProduct(activity, product.productID)
    }
}
