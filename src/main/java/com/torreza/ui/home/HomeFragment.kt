/*
 * Hosts the home screen: it inflates the binding, gives it the view model and the activity's
 * mediation manager for the banner, forwards pause and resume to the view model, and releases the
 * banner and binding when the view goes away.
 */
package com.torreza.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torreza.databinding.FragmentHomeBinding
import com.torreza.ui.base.BaseActivity
import com.torreza.ui.base.observeBaseEvents
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {
    private val viewModel: HomeViewModel by viewModels()

    private lateinit var binding: FragmentHomeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The banner is destroyed before unbind and the super call, while the binding still
        // references it.
        binding.homeBannerView.destroy()
        binding.unbind()
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = viewModel
        // Throws ClassCastException unless the host activity is a BaseActivity.
        binding.homeBannerView.setManager((requireActivity() as BaseActivity).mediationManager)
        viewModel.observeBaseEvents(this)
    }
}
