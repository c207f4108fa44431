/*
 * Robolectric tests that drive each screen through setup, click its views, and read the next
 * started intent or toast. Timed handovers are checked by advancing the paused main looper's clock
 * rather than by sleeping. The shared helpers below are used together, and their order matters:
 * next consumes each recorded intent as it reads it.
 */
package com.quavelia

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.quavelia.ActivityMenu.Loading
import com.quavelia.ActivityMenu.MainActivity
import com.quavelia.CallActivity.CallMenuActivity
import com.quavelia.CallActivity.Calling
import com.quavelia.CallActivity.Dialing
import com.quavelia.PrankUi.Call_Contact
import com.quavelia.PrankUi.Contact
import com.quavelia.PrankUi.Pranks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * setup runs create, start, postCreate, resume and visible, so views and click handlers are
     * ready; a null intent gives the builder's default one.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Gives the screen the same image and name extras that the grids pass on a tap.
     */
    private fun <T : Activity> card(type: Class<T>) =
        start(type, Intent().putExtra("image", R.drawable.imgb).putExtra("name", "Payaso Deep Web 2"))

    /**
     * The !! makes a missing view fail the test at once instead of passing silently.
     */
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    /**
     * Pops one recorded intent per call and gives null when none is left, so two clicks need two
     * calls.
     */
    private fun next(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Runs every main-looper task whose time falls within the next millis milliseconds.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Works only on an ImageView, because of the cast, and reads the resource id its drawable was
     * built from.
     */
    private fun resId(view: View?) = shadowOf((view as ImageView).drawable).createdFromResId

    private fun text(activity: Activity, id: Int) = (activity.findViewById<View>(id) as TextView).text

    @Test
    fun launcherSplashOpensMenuAfterThreeSeconds() {
        val context = RuntimeEnvironment.getApplication()
        // Uses the package manager's launch intent, so Loading has to be the launcher activity.
        val loading = start(Loading::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName))
        assertEquals(View.VISIBLE, loading.findViewById<View>(R.id.spin_kit)!!.visibility)
        // Checked at 2900 and again at 3000 ms in total, which pins the splash delay to more than
        // 2900 and at most 3000 ms.
        idle(2900)
        assertNull(next(loading))
        idle(100)
        assertEquals(MainActivity::class.java.name, next(loading))
        assertTrue(loading.isFinishing)
    }

    @Test
    fun menuOpensCallMenuAndContacts() {
        val menu = start(MainActivity::class.java)
        click(menu, R.id.calls)
        assertEquals(CallMenuActivity::class.java.name, next(menu))
        // Checked right after the first click, because next already consumed the first intent.
        click(menu, R.id.contacts)
        assertEquals(Contact::class.java.name, next(menu))
    }

    /** CallMenuActivity lists imgd before imgc; Contact does not. */
    @Test
    fun gridsShowCallersAndOpenTheTappedOne() {
        // Both grids are checked the same way; only the logo at position 2 differs between them.
        for ((type, target, logo) in listOf(
            Triple(CallMenuActivity::class.java, Calling::class.java, R.drawable.imgd),
            Triple(Contact::class.java, Call_Contact::class.java, R.drawable.imgc))) {
            val activity = start(type)
            val grid = activity.findViewById<View>(R.id.simpleGridView) as GridView
            assertEquals(4, grid.adapter.count)
            // Passing null as convertView forces the adapter to inflate a fresh cell.
            val cell = grid.adapter.getView(2, null, grid)
            assertEquals(logo, resId(cell.findViewById(R.id.icon)))
            assertEquals("Payaso Deep Web 3", (cell.findViewById<View>(R.id.name) as TextView).text)
            // Position 2 and id 2 agree with an adapter whose getItemId returns the position.
            grid.performItemClick(cell, 2, 2)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(target.name, intent.component!!.className)
            assertEquals(logo, intent.getIntExtra("image", 0))
            assertEquals("Payaso Deep Web 3", intent.getStringExtra("name"))
        }
    }

    @Test
    fun incomingCallShowsCallerAndAnswersOrDeclines() {
        val calling = card(Calling::class.java)
        assertEquals(R.drawable.imgb, resId(calling.findViewById(R.id.image)))
        assertEquals("Payaso Deep Web 2", text(calling, R.id.name))
        click(calling, R.id.answer)
        assertEquals(Pranks::class.java.name, next(calling))
        // A second Calling, because the first one finished when it was answered.
        val declined = card(Calling::class.java)
        click(declined, R.id.decline)
        assertTrue(declined.isFinishing)
        assertNull(next(declined))
    }

    @Test
    fun contactCardShowsContactAndDials() {
        val contact = card(Call_Contact::class.java)
        assertEquals(R.drawable.imgb, resId(contact.selectedImage!!))
        assertEquals("Payaso Deep Web 2", text(contact, R.id.name))
        click(contact, R.id.hallo)
        assertEquals(Dialing::class.java.name, next(contact))
        assertTrue(contact.isFinishing)
    }

    @Test
    fun contactCardCloseShowsNoAdToastButBackDoesNot() {
        // Back finishes the card without a toast, whereas the mati close view goes through the
        // failing ad and shows one.
        val back = card(Call_Contact::class.java)
        back.onBackPressed()
        assertTrue(back.isFinishing)
        assertNull(ShadowToast.getLatestToast())
        val closed = card(Call_Contact::class.java)
        click(closed, R.id.mati)
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast())
        assertTrue(closed.isFinishing)
    }

    @Test
    fun dialingOpensPranksAfterItsDelay() {
        val dialing = start(Dialing::class.java)
        assertNull(next(dialing))
        idle(3000)
        assertEquals(Pranks::class.java.name, next(dialing))
        assertTrue(dialing.isFinishing)
    }

    @Test
    fun pranksLoopsTheRawVideoFullScreen() {
        val pranks = start(Pranks::class.java)
        // Kotlin's infix and binds tighter than !=, so this tests that the FLAG_FULLSCREEN bit is
        // set.
        assertTrue(pranks.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        assertNull(pranks.supportActionBar)
        val video = shadowOf(pranks.findViewById<View>(R.id.simpleVideoView) as VideoView)
        assertEquals("android.resource://com.quavelia/" + R.raw.prank, video.videoURIString)
        // Pausing first means the START state below can only come from the completion listener
        // restarting playback.
        pranks.simpleVideoView!!.pause()
        video.onCompletionListener.onCompletion(MediaPlayer())
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        video.onErrorListener.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        assertEquals("Oops An Error Occur While Playing Video...!!!", ShadowToast.getTextOfLatestToast())
        click(pranks, R.id.CloseCall)
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast())
        assertTrue(pranks.isFinishing)
    }

    @Test
    fun storeBarOpensMarketOrToastsWithoutOne() {
        for (type in listOf(CallMenuActivity::class.java, Contact::class.java)) {
            val activity = start(type)
            click(activity, R.id.layoutlin)
            assertEquals("market://details?id=com.quavelia", shadowOf(activity).nextStartedActivity.dataString)
            // With this on, startActivity throws ActivityNotFoundException when nothing resolves
            // the market intent, so the second click must end in the toast.
            shadowOf(activity.application).checkActivities(true)
            click(activity, R.id.layoutlin)
            assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast())
            // Turned off again so that the next grid's first click records its intent.
            shadowOf(activity.application).checkActivities(false)
        }
    }

    @Test
    fun adsLoadTheInterstitialUnitAndFail() {
        val pranks = start(Pranks::class.java)
        // The stub's failure message includes the ad unit id, so this confirms that load received
        // the interstitial unit from resources.
        val logs = ShadowLog.getLogsForTag("ContentValues")
        assertEquals(1, logs.size)
        assertTrue(logs[0].msg.contains(pranks.getString(R.string.interstitial)))
    }
}
