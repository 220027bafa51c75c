/*
 * Checks view binding helpers and view model rules: the battery icon thresholds, the fallback when
 * the design style is unknown, blink and party excluding each other in ScreenViewModel, and how
 * the generated binding mapper treats root tags. Time is advanced on the main looper to sample the
 * blinking colours.
 */
package com.torreza.ui

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.room.Room
import com.torreza.DataBinderMapperImpl
import com.torreza.R
import com.torreza.data.local.AppDatabase
import com.torreza.data.remote.InAppProductRepository
import com.torreza.testing.AppTestRunner
import com.torreza.ui.home.bindBackgroundDesignStyle
import com.torreza.ui.home.bindBatDrawableTop
import com.torreza.ui.screen.ScreenViewModel
import com.torreza.utils.CameraFeatureChecker
import com.torreza.utils.SoundAndVibrationUtil
import com.torreza.utils.providers.BrightnessProvider
import androidx.preference.PreferenceManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class UiRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun batteryIconFollowsThresholdsAndUnknownStyleFallsBackToFlatColour() {
        val text = TextView(app)
        // Boundaries from these pairs: 90 uses bat_100, 51 to 85 use bat_80, 21 to 50 use bat_50
        // and 20 uses bat_min. Index 1 of the compound drawables is the top icon.
        mapOf(90 to R.drawable.bat_100, 85 to R.drawable.bat_80, 51 to R.drawable.bat_80, 50 to R.drawable.bat_50,
            21 to R.drawable.bat_50, 20 to R.drawable.bat_min).forEach { (percentage, icon) ->
            text.bindBatDrawableTop(percentage)
            assertEquals("$percentage%", icon, shadowOf(text.compoundDrawables[1]).createdFromResId)
        }

        val view = View(app)
        view.bindBackgroundDesignStyle(1)
        assertEquals(R.drawable.background_woodland, shadowOf(view.background).createdFromResId)
        // Style 7 has no drawable, so the view falls back to the flat colorPrimaryDark colour.
        view.bindBackgroundDesignStyle(7)
        assertEquals(app.getColor(R.color.colorPrimaryDark), (view.background as ColorDrawable).color)
    }

    @Test
    fun blinkAndPartyExcludeEachOther() {
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        // Opened here, so close() below can't meet Room still opening it on its IO thread.
        db.openHelper.writableDatabase
        val viewModel = ScreenViewModel(
            BrightnessProvider(app), CameraFeatureChecker(app), db.settingsDao(),
            InAppProductRepository(app, PreferenceManager.getDefaultSharedPreferences(app)), SoundAndVibrationUtil(app)
        )
        // The chosen colour is opaque green, which blinking alternates with black.
        viewModel.doOnColorProgressChanged(30, 0xFF00FF00.toInt())

        viewModel.onBlinkButtonClicked()
        // While blink runs, pressing party changes nothing: six samples 150 ms apart show only
        // black and green, and the party button stays hidden.
        viewModel.onPartyButtonClicked()
        val colours = (1..6).map {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            viewModel.state.get()!!.backgroundColor
        }.toSet()
        assertEquals(setOf(0xFF000000.toInt(), 0xFF00FF00.toInt()), colours)
        assertFalse(viewModel.state.get()!!.partyButtonIsVisible)

        // Blink off, then party on, then a blink press while party runs: party holds, so blink
        // stays hidden.
        viewModel.onBlinkButtonClicked()
        viewModel.onPartyButtonClicked()
        viewModel.onBlinkButtonClicked()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        val state = viewModel.state.get()!!
        assertFalse(state.blinkButtonIsVisible)
        assertTrue(state.partyButtonIsVisible)
        db.close()
    }

    @Test
    fun bindingMapperChecksTheRootTag() {
        val mapper = DataBinderMapperImpl()
        val root = LayoutInflater.from(app).inflate(R.layout.item_product, null)
        // A tag naming another layout is rejected with IllegalArgumentException.
        root.tag = "layout/fragment_home_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, root, R.layout.item_product) }
        root.tag = null
        // A root with no tag fails with this message.
        assertEquals("view must have a tag",
            assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, root, R.layout.item_product) }.message)
        // activity_main is not a binding layout here, so the mapper returns null.
        assertNull(mapper.getDataBinder(null, root, R.layout.activity_main))
        assertEquals(R.layout.fragment_home, mapper.getLayoutId("layout/fragment_home_0"))
        // Unknown tags map to layout id 0.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        // With the matching tag, DataBindingUtil can bind the view.
        root.tag = "layout/item_product_0"
        assertTrue(DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(root) != null)
    }
}
