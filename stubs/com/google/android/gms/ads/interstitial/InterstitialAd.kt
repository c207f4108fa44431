// A stand-in for Google Mobile Ads' interstitials, which no registry here serves: only the members the
// app calls. There is no ad network here, so load always answers onAdFailedToLoad.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract fun show(activity: Activity)

    companion object {
        // Fails synchronously inside load; the real load answers later, on the main thread.
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            callback.onAdFailedToLoad(LoadAdError("No ad network to serve $adUnitId"))
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
