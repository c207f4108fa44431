/*
 * Shows a dialing screen that needs no input: a timer on the main looper swaps it for Pranks once
 * the delay ends.
 */
package com.quavelia.CallActivity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.quavelia.PrankUi.Pranks
import com.quavelia.R

class Dialing : AppCompatActivity() {

    companion object {
        /**
         * In milliseconds; the test advances the clock by exactly this much to see Pranks start.
         */
        private const val DIALING_TIME_OUT = 3000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialing)

        // The call is picked up after DIALING_TIME_OUT (3000 ms): opens Pranks, then finishes this
        // screen so Back does not return to it.
        Handler().postDelayed({
            startActivity(Intent(this@Dialing, Pranks::class.java))
            finish()
        }, DIALING_TIME_OUT.toLong())
    }
}
