/*
 * A Hilt-injected dialog driven by one boolean argument. When the argument is false, OK asks for
 * the camera permission through the activity-result API; when it is true, OK opens the system
 * details page for this package. The dialog closes itself once the permission is granted, either
 * from the request result or, on resume, from the permission helper's check.
 */
package com.torreza.ui.rationale

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.torreza.databinding.DialogRationaleBinding
import com.torreza.utils.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Explains why the camera is needed, then asks for it, or sends the user to the app's system
 * settings once the permission was denied for good.
 */
@AndroidEntryPoint(DialogFragment::class)
class RationaleDialog : Hilt_RationaleDialog() {

    @Inject
    lateinit var permissionHelper: PermissionHelper

    private lateinit var binding: DialogRationaleBinding

    /**
     * Registered as a field so it exists before the fragment starts, as the activity-result API
     * requires; a refusal leaves the dialog open.
     */
    private val requestCameraPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRationaleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or key counts as not permanently denied, so OK requests the
        // permission.
        val permanentlyDenied = arguments?.getBoolean(ARG_PERMANENTLY_DENIED) ?: false

        binding.rationaleOkButton.setOnClickListener {
            if (permanentlyDenied) {
                // The URI is package: followed by this app's package name, which selects the app's
                // details page.
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            } else {
                requestCameraPermission.launch(Manifest.permission.CAMERA)
            }
        }
        binding.rationaleCancelButton.setOnClickListener { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // Back from the system settings with the permission granted: nothing left to explain.
        if (!permissionHelper.isCameraPermissionRequired()) dismiss()
    }

    override fun onDestroyView() {
        // Releases the binding before the base class tears down the view.
        binding.unbind()
        super.onDestroyView()
    }

    private companion object {
        const val ARG_PERMANENTLY_DENIED = "permanently_denied"
    }
}
