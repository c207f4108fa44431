/*
 * Shows a loading screen, then after a fixed delay opens MainActivity and finishes itself, so
 * pressing back from MainActivity does not return here.
 */
package com.quavelia.ActivityMenu

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.quavelia.R

class Loading : AppCompatActivity() {

    companion object {
        /**
         * Delay in milliseconds, so the screen stays for three seconds.
         */
        private const val SPLASH_TIME_OUT = 3000
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        val progress = findViewById<View>(R.id.spin_kit) as ProgressBar


        Handler().postDelayed({
            startActivity(Intent(this@Loading, MainActivity::class.java))
            finish()
        }, SPLASH_TIME_OUT.toLong())
    }



}
