/*
 * Inflates its binding in onCreateView, wires both buttons in onViewCreated and unbinds in
 * onDestroyView, so the binding field is usable only between those calls.
 */
package com.torreza.ui.rating

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torreza.BuildConfig
import com.torreza.databinding.DialogRatingBinding

/**
 * Asks for a star rating: a high one opens the app's store page, a lower one an e-mail to support.
 */
class RatingDialog : DialogFragment() {

    private lateinit var binding: DialogRatingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ratingOkButton.setOnClickListener {
            // Ratings of 4 and above count as high: 4.0 and 5.0 open the store page, while 3.5
            // opens mail.
            val intent = if (binding.ratingCompatRatingBar.rating >= HIGH_RATING) {
                Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + BuildConfig.APPLICATION_ID))
            } else {
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + BuildConfig.SUPPORT_EMAIL))
            }
            startActivity(intent)
            // Closes the dialog once the chosen screen is started.
            dismiss()
        }
        binding.ratingCancelButton.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        // Releases the binding before the base class tears down the view.
        binding.unbind()
        super.onDestroyView()
    }

    private companion object {
        const val HIGH_RATING = 4f
        const val STORE_PAGE = "market://details?id="
    }
}
