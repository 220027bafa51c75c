/*
 * Shows products in a list whose updates DiffUtil works out off the main thread. Each holder gets
 * the listener, so a click reaches it with that row's product.
 */
package com.torreza.ui.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torreza.data.remote.model.InAppProduct
import com.torreza.databinding.ItemProductBinding

class ProductsAdapter(
    private val listener: ProductsAdapterListener
) : ListAdapter<InAppProduct, ProductViewHolder>(DIFF_CALLBACK) {

    interface ProductsAdapterListener {
        fun onProductItemClicked(inAppProduct: InAppProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(
        ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        listener
    )

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InAppProduct>() {
            // Rows match by product id, so a product whose purchase flag changes keeps its row.
            override fun areItemsTheSame(oldItem: InAppProduct, newItem: InAppProduct) =
                oldItem.productID == newItem.productID

            // Data class equality: the id, name and purchased flag must all match for the row to
            // skip rebinding.
            override fun areContentsTheSame(oldItem: InAppProduct, newItem: InAppProduct) =
                oldItem == newItem
        }
    }
}
