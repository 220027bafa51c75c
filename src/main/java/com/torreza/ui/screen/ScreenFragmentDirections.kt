/*
 * Builds the navigation actions from this screen to the main and settings destinations, each as an
 * ActionOnlyNavDirections that carries no arguments.
 */
package com.torreza.ui.screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torreza.R

class ScreenFragmentDirections private constructor() {
  companion object {
    fun actionOpenMain(): NavDirections = ActionOnlyNavDirections(R.id.action_open_main)

    fun actionOpenSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_open_settings)
  }
}
