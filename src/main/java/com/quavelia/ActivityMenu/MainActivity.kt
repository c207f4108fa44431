/*
 * Inflates activity_main and starts CallMenuActivity or Contact from its two click handlers
 * without finishing itself, so Back from either grid returns here.
 */
package com.quavelia.ActivityMenu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quavelia.CallActivity.CallMenuActivity
import com.quavelia.PrankUi.Contact
import com.quavelia.R

/**
 * The menu that Loading opens: one button for the call grid, one for the contact grid.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    /**
     * Reached by clicking R.id.calls, as the tests show; the View parameter is what lets a
     * layout's onClick attribute name this method.
     */
    fun calls(view: View) {
        startActivity(Intent(this@MainActivity, CallMenuActivity::class.java))
    }

    fun contacts(view: View) {
        startActivity(Intent(this@MainActivity, Contact::class.java))
    }
}
