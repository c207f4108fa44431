/*
 * Shows who is calling, taken from the image and name extras, with two outcomes: answering opens
 * Pranks and declining opens nothing. Both finish this screen, so Back never lands on the ringing
 * call.
 */
package com.quavelia.CallActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quavelia.PrankUi.Pranks
import com.quavelia.R

/**
 * The incoming call of the caller in the "image" and "name" extras.
 */
class Calling : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calling)
        (findViewById<View>(R.id.image) as ImageView).setImageResource(intent.getIntExtra("image", 0))
        (findViewById<View>(R.id.name) as TextView).text = intent.getStringExtra("name")
    }

    fun answer(view: View) {
        startActivity(Intent(this@Calling, Pranks::class.java))
        // Finished after Pranks is started, so leaving Pranks skips past this screen.
        finish()
    }

    fun decline(view: View) {
        finish()
    }
}
