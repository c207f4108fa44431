/*
 * Plays a bundled raw video fullscreen, restarting it each time it ends, while an interstitial ad
 * loads in the background. The close handler tries to show that ad and then finishes the screen.
 * The ad field stays null until the load callback succeeds and is set back to null on failure;
 * showInterstitial checks it to choose between showing the ad and a toast.
 */
package com.quavelia.PrankUi

import android.content.ContentValues
import android.media.MediaPlayer.OnErrorListener
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quavelia.R

class Pranks : AppCompatActivity() {
    var simpleVideoView: VideoView? = null
    var mInterstitialAd: InterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, or Android throws. The
        // fullscreen flag hides the status bar while the video plays.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_pranks)
        simpleVideoView = findViewById<View>(R.id.simpleVideoView) as VideoView

        // raw video resource played in a loop
        val path = "android.resource://" + packageName + "/" + R.raw.prank
        // The android.resource URI combines this package name with the raw resource id, so the
        // VideoView loads the file from the app's own resources.
        simpleVideoView!!.setVideoURI(Uri.parse(path))

        simpleVideoView!!.start()

        // Calls start() again from the beginning on each completion, so playback only stops when
        // the screen closes.
        simpleVideoView!!.setOnCompletionListener{ simpleVideoView!!.start() }
        simpleVideoView!!.setOnErrorListener(OnErrorListener { mp, what, extra ->
            Toast.makeText(applicationContext, "Oops An Error Occur While Playing Video...!!!", Toast.LENGTH_LONG).show()
            // Returning false leaves the error unhandled, so the VideoView's own default error
            // handling still runs after the toast.
            false
        })
        MobileAds.initialize(this) { }
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            resources.getString(R.string.interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i(ContentValues.TAG, adError.message)
                    // Reset on failure, so a later CloseCall shows the toast instead of calling
                    // show on a missing ad.
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {

                    mInterstitialAd = interstitialAd
                }
            })
    }

    /**
     * Tries to show the ad, then finishes right away; when the ad never loaded, only the toast
     * appears before the screen closes.
     */
    fun CloseCall(view: View) {
        showInterstitial()
        finish()
    }

    private fun showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this@Pranks)
        } else {
            Toast.makeText(this@Pranks, "Ad did not load", Toast.LENGTH_SHORT).show()
        }
    }
}
