/*
 * Gives the settings screen's three navigation actions as NavDirections. Each one wraps only an
 * action id and passes no arguments. The private constructor leaves the companion functions as the
 * only entry point.
 */
package com.torreza.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torreza.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionOpenPolicy(): NavDirections =
        ActionOnlyNavDirections(R.id.action_open_policy)

    fun actionOpenRatingDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_open_rating_dialog)

    fun actionOpenProductsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_open_products_dialog)
  }
}
