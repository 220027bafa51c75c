/*
 * Launches MainActivity, waits for the home timer text, then prints the visible view tree,
 * followed by any dialog windows found by walking fragments and their child fragments. Each line
 * shows the class name, then, where present, the resource id, the text and the checked state,
 * indented two spaces per depth.
 */
package com.torreza.launch

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import com.torreza.testing.AppTestRunner
import com.torreza.testing.Device
import com.torreza.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The app's start, run by LaunchMain (not a Surefire test name): FlashlightApp on a device with a
 * back camera and a flash, permissions as on a fresh install, then the launcher activity. Prints
 * what the screen shows.
 */
@RunWith(AppTestRunner::class)
class LaunchSmoke {
    @Test
    fun start() {
        Device.withBackCameraAndFlash(RuntimeEnvironment.getApplication())
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                Device.waitFor("the home screen") { activity.findViewById<View>(com.torreza.R.id.home_timer_text) != null }
                println("== ${activity.javaClass.simpleName}")
                print(activity.window.decorView, "  ")
                // Dialogs have their own windows outside the activity's decor view, so they are
                // printed separately.
                activity.supportFragmentManager.fragments.forEach { printDialogs(it) }
            }
        }
    }

    private fun printDialogs(fragment: Fragment) {
        if (fragment is DialogFragment) {
            fragment.dialog?.window?.let {
                println("== dialog ${fragment.javaClass.simpleName}")
                print(it.decorView, "  ")
            }
        }
        // Dialog destinations live in child fragment managers, such as the nav host's, so the
        // search recurses.
        fragment.childFragmentManager.fragments.forEach { printDialogs(it) }
    }

    private fun print(view: View, indent: String) {
        // Hidden views and their whole subtrees are skipped.
        if (!view.isShown) return
        // Some view ids have no resource entry name, so a lookup failure is treated as no name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        val checked = (view as? CompoundButton)?.isChecked
        println(indent + listOfNotNull(
            view.javaClass.simpleName,
            id?.let { "#$it" },
            text?.let { "\"$it\"" },
            checked?.let { if (it) "checked" else "unchecked" }
        ).joinToString(" "))
        // Children are printed two spaces deeper than their parent.
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
