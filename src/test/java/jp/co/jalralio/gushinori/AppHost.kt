package jp.co.jalralio.gushinori

import android.app.Activity
import android.content.Intent
import android.os.Looper
import billing.BillingService
import fortuneapi.FortuneApiServer
import io.realm.Realm
import jp.co.jalralio.gushinori.activity.LaunchActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part, as Android does it: starts the stand-in server and points the app at it,
 * launches the launcher activity, and opens each activity the app starts.
 */
object AppHost {

    /** Starts the stand-in server and points the app at it; with fresh = true the store starts empty and unpaid. */
    fun prepare(fresh: Boolean = true) {
        System.setProperty("gushinori.api", FortuneApiServer.start())
        if (fresh) {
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
        while (System.currentTimeMillis() - lastChange < quietMillis && (until == null || !until.isInstance(top))) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue
            if (intent.component == null) continue
            top = open(intent)
            lastChange = System.currentTimeMillis()
        }
        return top
    }
}
