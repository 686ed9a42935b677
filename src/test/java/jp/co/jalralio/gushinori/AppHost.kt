/*
 * Drives the app under Robolectric the way a host would. prepare sets the gushinori.api property
 * to the address FortuneApiServer.start returns and can empty the Realm store and billing state;
 * launch builds LaunchActivity; follow steps the main looper and turns each intent the app starts
 * into a created activity through open. prepare must come before launch or top, because the app
 * reads that property and the store while it starts. top saves a profile through RealmManager
 * before launching, and the remaining helpers read a view tree, fetch the latest dialog or click
 * and then follow.
 */
package jp.co.jalralio.gushinori

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import billing.BillingService
import fortuneapi.FortuneApiServer
import io.realm.Realm
import jp.co.jalralio.gushinori.activity.LaunchActivity
import jp.co.jalralio.gushinori.activity.TopActivity
import jp.co.jalralio.gushinori.model.RealmManager
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The host's part, as Android does it: starts the stand-in server and points the app at it,
 * launches the launcher activity, and opens each activity the app starts.
 */
object AppHost {

    /** Starts the stand-in server and points the app at it; with fresh = true the store starts empty and unpaid. */
    fun prepare(fresh: Boolean = true) {
        // The property is set before any activity is built, so the app's first requests already go
        // to this server.
        System.setProperty("gushinori.api", FortuneApiServer.start())
        if (fresh) {
            // Wiping every Realm object and resetting BillingService happen only when fresh is
            // true; StartApp passes false so that it keeps what an earlier run stored.
            Realm.getDefaultInstance().executeTransaction { it.deleteAll() }
            BillingService.reset()
        }
    }

    /** Launches LaunchActivity (the manifest's launcher) and follows the app until it rests. */
    fun launch(until: Class<out Activity>? = null): Activity =
        follow(Robolectric.buildActivity(LaunchActivity::class.java).setup().get(), until)

    /** Creates, starts and resumes the activity an intent names. */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Lets the main looper run in step with real time, so the app's background requests answer and
     * its delayed steps run, opening each activity the app starts. Stops once `until` is on top,
     * or when nothing was started for quietMillis; returns the activity on top.
     */
    fun follow(start: Activity, until: Class<out Activity>? = null, quietMillis: Long = 1500): Activity {
        var top = start
        var lastChange = System.currentTimeMillis()
        // The loop ends at whichever comes first: `until` is on top, or quietMillis of real time
        // pass with no new activity. With `until` null, only the quiet period ends it, so every
        // call takes at least 1500 ms by default.
        while (System.currentTimeMillis() - lastChange < quietMillis && (until == null || !until.isInstance(top))) {
            // The real sleep lets background threads deliver their answers between the 10 ms clock
            // steps of the looper.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // Robolectric only records started intents; this takes one per step, and an intent
            // with no component is skipped without resetting the quiet timer.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue
            if (intent.component == null) continue
            // Each opened activity restarts the quiet period, so a chain of screens, each started
            // within quietMillis of the last, is followed to its end.
            top = open(intent)
            lastChange = System.currentTimeMillis()
        }
        return top
    }

    /**
     * Stores the standard profile (みらい, 1985-03-07 09:30, 東京都, 女性), with a partner when one is
     * named (born 1983-07-12, time unknown, 大阪府, 男性), and launches until the top screen.
     */
    fun top(partner: String = ""): Activity {
        val profile = ProfileParams(fullName = "みらい", birthday = "19850307", birthtime = "0930", fromPref = "13", gender = "女性")
        // An empty partner leaves every target field at its default, so two-person menus find no
        // partner.
        if (partner != "") profile.apply { targetFullName = partner; targetBirthday = "19830712"; targetBirthtimeUnknown = true; targetFromPref = "27"; targetGender = "男性" }
        RealmManager().saveProfile(profile)
        // Naming TopActivity stops the follow as soon as the top screen is reached, without
        // waiting out the quiet period.
        return launch(TopActivity::class.java)
    }

    /** The view and every view below it, each parent before its children. */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The non-blank texts of the TextViews in a view's tree, in layout order. */
    fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** The dialog shown last, as the app's alerts are. */
    fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Clicks a view (or the activity's view with that id), then follows the app until `until` is on top. */
    fun click(a: Activity, v: View, until: Class<out Activity>?): Activity = v.performClick().let { follow(a, until) }
    /**
     * Like the view overload, following starts from `a`, so any activity the click starts is found
     * among the app's started intents.
     */
    fun click(a: Activity, id: Int, until: Class<out Activity>?) = click(a, a.findViewById<View>(id), until)
}
