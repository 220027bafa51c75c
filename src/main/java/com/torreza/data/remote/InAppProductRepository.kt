/*
 * Wraps the Play Billing client to list the build's in-app products, launch purchases and record
 * which products the user owns. Owned product ids are stored as a string set in SharedPreferences.
 * The public StateFlow is rebuilt from that set plus the cached SkuDetails titles. startConnection
 * must run first. Once setup succeeds, it loads product details into the cache that
 * purchaseInAppProduct needs and queries existing purchases. Both those results and new purchases
 * from the client listener pass through handlePurchases.
 */
package com.torreza.data.remote

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.torreza.BuildConfig
import com.torreza.data.remote.model.InAppProduct
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class InAppProductRepository @Inject constructor(
    context: Context,
    private val preferences: SharedPreferences
) {
    private companion object {
        @Deprecated("Legacy key for the purchased product ids")
        const val PURCHASED_IDS_PREF_KEY = "my_purchased_product_ids"
    }

    /**
     * Filled only by queryInAppProductsDetails. Until then, product names fall back to their ids
     * and purchaseInAppProduct refuses every id.
     */
    private val productDetailsMap = mutableMapOf<String, SkuDetails>()

    /**
     * The initializer reads productDetailsMap, so that field must be declared above this one.
     * Seeding from preferences lets recorded purchases show before billing connects.
     */
    private val _inAppProducts: MutableStateFlow<List<InAppProduct>> =
        MutableStateFlow(getInAppProductsFromPrefs())
    val inAppProducts: StateFlow<List<InAppProduct>> = _inAppProducts.asStateFlow()

    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener { billingResult, purchases ->
            if (purchases != null && billingResult.isOk()) {
                handlePurchases(purchases)
            }
        }
        .build()

    private fun getInAppProductsFromPrefs(): List<InAppProduct> {
        val purchasedProductIds =
            preferences.getStringSet(PURCHASED_IDS_PREF_KEY, emptySet()) ?: setOf()
        // Yields one entry per id in BuildConfig.PRODUCT_IDS, in that order. For example, an id
        // with no cached details that is absent from the set appears with its id as the name and
        // isPurchased false.
        return BuildConfig.PRODUCT_IDS.map { productID ->
            InAppProduct(
                productID = productID,
                name = productDetailsMap[productID]?.title ?: productID,
                isPurchased = productID in purchasedProductIds
            )
        }
    }

    private fun BillingResult.isOk(): Boolean {
        return responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun queryInAppProductsDetails() {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(BuildConfig.PRODUCT_IDS.toList())
            .setType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
            if (skuDetailsList != null && billingResult.isOk()) {
                skuDetailsList.forEach { skuDetails ->
                    productDetailsMap[skuDetails.sku] = skuDetails
                }
            }
            // Republishes even when the query failed, so the flow shows whatever titles are cached
            // at that point.
            _inAppProducts.value = getInAppProductsFromPrefs()
        }
    }

    private fun queryPurchasedInAppProducts() {
        val purchasesListener = PurchasesResponseListener { _, purchases ->
            if (purchases.isNotEmpty()) {
                handlePurchases(purchases)
            }
        }
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, purchasesListener)
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        // The stored set is replaced with exactly the ids collected here from this call's
        // purchases. Pending and unspecified states are left out.
        val myPurchasedProductIds = mutableSetOf<String>()
        purchases.forEach { purchase: Purchase ->
            // The purchase signature is not verified here; all purchases are taken as valid
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (purchase.skus.isNotEmpty()) {
                    // Only the first sku of each purchase is recorded.
                    val productId = purchase.skus[0]
                    myPurchasedProductIds.add(productId)
                    // Unacknowledged purchases are acknowledged here, and the acknowledgement
                    // result is ignored. Play refunds purchases that stay unacknowledged for three
                    // days.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) {}
                    }
                }
            }
        }
        preferences.edit {
            putStringSet(PURCHASED_IDS_PREF_KEY, myPurchasedProductIds)
        }
        _inAppProducts.value = getInAppProductsFromPrefs()
    }

    /**
     * Returns true when any id is stored, whether or not that id is still in
     * BuildConfig.PRODUCT_IDS.
     */
    fun hasPurchasedInAppProducts(): Boolean {
        return preferences.getStringSet(PURCHASED_IDS_PREF_KEY, emptySet())?.isNotEmpty()
            ?: false
    }

    /**
     * Returns false without launching when the client is not ready or the details for this id were
     * never loaded. True only means the flow was launched; the outcome arrives through the client
     * listener.
     */
    fun purchaseInAppProduct(activity: Activity, productId: String): Boolean {
        val skuDetails = productDetailsMap[productId]
        if (billingClient.isReady && skuDetails != null) {
            val billingFlowParams =
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            billingClient.launchBillingFlow(activity, billingFlowParams)
            return true
        }
        return false
    }

    /**
     * The queries run only after a successful setup. onBillingServiceDisconnected does nothing, so
     * after a disconnect startConnection must be called again before queries or purchases work.
     */
    fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.isOk()) {
                    queryInAppProductsDetails()
                    queryPurchasedInAppProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }
}
