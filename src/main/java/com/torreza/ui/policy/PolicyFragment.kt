/*
 * Shows the bundled privacy policy in a WebView, under a toolbar whose navigation button pops the
 * navigation back stack. The binding is created in onCreateView, used in onViewCreated and
 * released in onDestroyView.
 */
package com.torreza.ui.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.torreza.R
import com.torreza.databinding.FragmentPolicyBinding

class PolicyFragment : Fragment() {

    private lateinit var binding: FragmentPolicyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is released before the superclass tears down the view.
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.policyToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        with(binding.policyWebView) {
            // Forced dark rendering is requested only when the installed WebView reports the
            // feature.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
            }
            // The URL is built from the resource's entry name, so renaming the raw resource
            // changes the loaded URL.
            loadUrl("file:///android_res/raw/" + this.resources.getResourceEntryName(R.raw.privacy_policy))
        }
    }
}
