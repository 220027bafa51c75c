/*
 * Shows the screen with its brightness and color seekbars, passes their changes to ScreenViewModel
 * and sets the brightness directly on the host window. The binding is created in onCreateView and
 * given its model in onViewCreated. onDestroyView destroys the banner, unbinds the layout and puts
 * back the view model's initialBrightnessProgress.
 */
package com.torreza.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.torreza.databinding.FragmentScreenBinding
import com.torreza.ui.base.BaseActivity
import com.torreza.ui.base.observeBaseEvents

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ScreenFragment : Hilt_ScreenFragment() {

    private val viewModel by viewModels<ScreenViewModel>()
    private lateinit var binding: FragmentScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScreenBinding.inflate(inflater, container, false)

        binding.screenBrightnessSeekbar.setOnProgressChanged { progress ->
            viewModel.doOnBrightnessProgressChanged(progress)
            updateScreenBrightness(progress)
        }

        binding.screenColorSeekbar.setOnColorPicked { color, progress ->
            viewModel.doOnColorProgressChanged(progress, color)
        }

        return binding.root
    }

    override fun onDestroyView() {
        binding.screenBannerView.destroy()
        binding.unbind()

        // Puts the window back to the brightness held as initialBrightnessProgress once the view
        // is torn down.
        updateScreenBrightness(viewModel.initialBrightnessProgress)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.model = viewModel
        // The cast throws if the host activity is not a BaseActivity.
        binding.screenBannerView.setManager((requireActivity() as BaseActivity).mediationManager)

        viewModel.observeBaseEvents(this)

    }

    private fun updateScreenBrightness(progress: Int) {
        // Returns without changing anything when the fragment is detached or the host is not an
        // AppCompatActivity.
        val activity = activity as? AppCompatActivity ?: return

        with(activity.window.attributes) {
            // A zero progress maps to a minimal brightness instead of zero
            screenBrightness = if (progress == 0) {
                0.01f
            } else {
                // Progress is read as a percent, so 50 gives 0.5f.
                progress.toFloat() / 100
            }
            // Assigning the attributes back to the window is what makes it apply the new
            // brightness.
            activity.window.attributes = this
        }
    }
}
