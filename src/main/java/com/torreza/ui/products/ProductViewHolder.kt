/*
 * Holds one product row; its listener is fixed when the holder is created, and each bind swaps in
 * another product.
 */
package com.torreza.ui.products

import androidx.recyclerview.widget.RecyclerView
import com.torreza.data.remote.model.InAppProduct
import com.torreza.databinding.ItemProductBinding

class ProductViewHolder(
    private val binding: ItemProductBinding,
    listener: ProductsAdapter.ProductsAdapterListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.listener = listener
    }

    fun bind(item: InAppProduct) {
        binding.item = item
        // Applies bindings immediately, so a recycled row shows the new item at once.
        binding.executePendingBindings()
    }
}
