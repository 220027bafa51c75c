// Stand-in for Google Mobile Ads' AdView (com.google.android.gms:play-services-ads): only the type of
// the app's unused "loadBanner" binding adapter, a plain View. Not the vendor's code.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The real AdView is a ViewGroup; this one is a plain View.
 */
class AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
