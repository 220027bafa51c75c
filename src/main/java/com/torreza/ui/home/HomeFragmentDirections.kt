/*
 * Builds the navigation commands the home screen passes to the navigator. The rationale-dialog
 * command carries one boolean argument in a Bundle, and the other three carry only an action id.
 * The private constructor leaves the companion factories as the only way to get these objects.
 */
package com.torreza.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torreza.R

class HomeFragmentDirections private constructor() {
    private data class ActionOpenRationaleDialog(
        val permanentlyDenied: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_open_rationale_dialog

        /**
         * A fresh Bundle is built on each read, and the key "permanently_denied" has to match the
         * argument name the destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("permanently_denied", this.permanentlyDenied)
            return result
        }
    }

    companion object {
        fun actionOpenRationaleDialog(permanentlyDenied: Boolean = false): NavDirections =
                ActionOpenRationaleDialog(permanentlyDenied)

        fun actionOpenSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_open_settings)

        fun actionOpenWhiteScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_open_white_screen)

        fun actionOpenWhiteScreenSingleTop(): NavDirections =
                ActionOnlyNavDirections(R.id.action_open_white_screen_single_top)
    }
}
