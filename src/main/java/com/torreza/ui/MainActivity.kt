package com.torreza.ui

import android.os.Bundle
import com.cleversolutions.ads.MediationManager
import com.torreza.R
import com.torreza.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher: hosts the navigation graph, which starts at the home screen.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Overrides the superclass property; Hilt fills it before the body of onCreate runs.
     */
    @Inject
    override lateinit var mediationManager: MediationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
