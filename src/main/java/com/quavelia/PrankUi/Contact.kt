/*
 * Shows a grid of four named entries built from two parallel arrays and opens Call_Contact for the
 * tapped one. The entry's drawable id is passed as "image" and its name as "name"; Call_Contact
 * reads those same keys back to fill in its image and name. A linear layout opens this app's store
 * page, and a toast replaces it when no app handles the market link. The logos order here is imga,
 * imgb, imgc, imgd.
 */
package com.quavelia.PrankUi

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.quavelia.CallActivity.CustomAdapter
import com.quavelia.R

class Contact : AppCompatActivity() {
    var simpleGrid: GridView? = null

    private var mAdView: AdView? = null
    /**
     * name[n] and logos[n] describe the same grid entry, so adding an entry means adding to both
     * arrays at the same index.
     */
    var name = arrayOf(
        "Payaso Deep Web 1", "Payaso Deep Web 2", "Payaso Deep Web 3", "Payaso Deep Web 4"
    )

    var logos = intArrayOf(
        R.drawable.imga,

        R.drawable.imgb,
        R.drawable.imgc,
        R.drawable.imgd
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)

        val layoutlin = findViewById<View>(R.id.layoutlin) as LinearLayout

        layoutlin.setOnClickListener {
            val uri: Uri = Uri.parse("market://details?id=" + this.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
            }
        }
        simpleGrid = findViewById<View>(R.id.simpleGridView) as GridView // init GridView
        // Create an object of CustomAdapter and set Adapter to GridView
        val customAdapter = CustomAdapter(applicationContext, logos, name)
        simpleGrid!!.adapter = customAdapter
        // implement setOnItemClickListener event on GridView
        simpleGrid!!.onItemClickListener =
            OnItemClickListener { view, v, position, id ->
                val handler = Handler()

                handler.postDelayed({

                }, 500)
                // Each of positions 0 to 3 is handled by its own branch. A tap on any position
                // beyond 3 starts nothing.
                if (position == 0) {
                    // v.context is the tapped item view's context. For example, position 0 sends
                    // imga together with "Payaso Deep Web 1".
                    val intent = Intent(v.context, Call_Contact::class.java)
                    intent.putExtra("image", logos[position])
                    intent.putExtra("name", name[position])
                    startActivity(intent)
                }
                if (position == 1) {
                    val intent = Intent(v.context, Call_Contact::class.java)
                    intent.putExtra("image", logos[position])
                    intent.putExtra("name", name[position])
                    startActivity(intent)
                }
                if (position == 2) {
                    val intent = Intent(v.context, Call_Contact::class.java)
                    intent.putExtra("image", logos[position])
                    intent.putExtra("name", name[position])
                    startActivity(intent)
                }
                if (position == 3) {
                    val intent = Intent(v.context, Call_Contact::class.java)
                    intent.putExtra("image", logos[position])
                    intent.putExtra("name", name[position])
                    startActivity(intent)
                }
            }
    }
}
