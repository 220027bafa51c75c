/*
 * Lists in-app products in a Hilt-injected dialog. The view model's products LiveData feeds the
 * adapter while the view exists, and item clicks return through the adapter's listener interface
 * to the view model together with the host activity.
 */
package com.torreza.ui.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.torreza.data.remote.model.InAppProduct
import com.torreza.databinding.DialogProductsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class ProductsDialog : Hilt_ProductsDialog(), ProductsAdapter.ProductsAdapterListener {

    private lateinit var binding: DialogProductsBinding
    /**
     * Scoped to this dialog, so it survives view recreation.
     */
    private val viewModel: ProductsViewModel by viewModels()

    /**
     * Built on first use without synchronization; the dialog itself serves as the click listener.
     */
    private val productsAdapter: ProductsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductsAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is released before the superclass tears down the view.
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.productsRecyclerView.adapter = productsAdapter

        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.products.observe(viewLifecycleOwner) {
            productsAdapter.submitList(it)
        }
    }

    override fun onProductItemClicked(inAppProduct: InAppProduct) {
        // Nothing happens when the dialog isn't attached to an activity.
        activity?.let { viewModel.onProductItemClicked(it, inAppProduct) }
    }
}
