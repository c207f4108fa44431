// A stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls.
// There is no ad network here, so every ad load fails and the app takes its "Ad did not load" path.
package com.google.android.gms.ads

import android.content.Context

/**
 * Runs the listener synchronously; the real initialize reports asynchronously.
 */
object MobileAds {
    /** Nothing to set up without an ad network: reports that initialization is complete. */
    fun initialize(context: Context, listener: () -> Unit) = listener()
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView

class LoadAdError(val message: String)
