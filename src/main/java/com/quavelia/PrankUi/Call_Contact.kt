/*
 * Shows the contact picked in Contact, filling in its image and name from the launching intent,
 * while an interstitial ad loads in the background. Two click handlers end the screen: one moves
 * on to Dialing, and the other tries to show the ad and then finishes. The ad reference stays null
 * until the load callback succeeds, so the close path checks it before showing anything.
 */
package com.quavelia.PrankUi

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quavelia.CallActivity.Dialing
import com.quavelia.R

class Call_Contact : AppCompatActivity() {
    var selectedImage: ImageView? = null
    var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call__contact)
        selectedImage = findViewById<View>(R.id.image) as ImageView
        // If the intent has no "image" extra, getIntExtra returns the default 0, and that value is
        // what gets set.
        selectedImage!!.setImageResource(intent.getIntExtra("image", 0))
        (findViewById<View>(R.id.name) as TextView).text = intent.getStringExtra("name")

        MobileAds.initialize(this) { }
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i(ContentValues.TAG, adError.message)
                    // Cleared on failure, so showInterstitial falls back to the "Ad did not load"
                    // toast.
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {

                    mInterstitialAd = interstitialAd
                }
            })
    }



    /**
     * Opens Dialing and finishes this screen, so Dialing is not stacked on top of it. No ad is
     * shown on this path.
     */
    fun hallo(view: View) {
        val i = Intent(this@Call_Contact, Dialing::class.java)
        startActivity(i)
        finish()
    }

    fun mati(view: View) {
        showInterstitial()
        finish()
    }

    /**
     * Finishes directly, which skips the ad attempt that mati makes.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this@Call_Contact)
        } else {
            Toast.makeText(this@Call_Contact, "Ad did not load", Toast.LENGTH_SHORT).show()
        }
    }
}
