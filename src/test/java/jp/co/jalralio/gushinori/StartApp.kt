/*
 * Runs the app once from its launcher without clearing the store. If a nickname property is set,
 * it completes the register screen. It then prints the visible texts of the screen it reached, and
 * those of a dialog still showing, and draws that screen into a PNG. Native graphics mode lets the
 * decor view be drawn into a bitmap with real pixels.
 */
package jp.co.jalralio.gushinori

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import jp.co.jalralio.gushinori.activity.RegisterActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start (not part of the test run): starts the stand-in server, points the app at it,
 * launches the launcher activity and follows the app's own navigation; prints the visible texts of
 * the screen reached and saves a PNG of it to target/start-screen.png. The store is kept in the
 * file that -Dgushinori.realm names, so a later run starts from what an earlier one stored. With
 * -Dgushinori.nickname=NAME, a register screen reached is filled in with that nickname and
 * submitted (its confirm dialog answered OK), as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Keeping the Realm contents and billing state means a registration stored by one run is
        // seen by the next.
        AppHost.prepare(fresh = false)
        var activity = AppHost.launch()
        val nickname = System.getProperty("gushinori.nickname")
        // The form is filled only when the launch came to rest on RegisterActivity and the
        // property is set; otherwise the reached screen is reported as it is.
        if (activity is RegisterActivity && nickname != null) {
            activity.findViewById<EditText>(R.id.fullName).setText(nickname)
            activity.findViewById<View>(R.id.submitButton).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // After the confirm dialog's positive button, following from the register activity
            // picks up whatever screen the app opens next.
            activity = AppHost.follow(activity)
        }
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}")
        texts(root).forEach { println(it) }
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { dialog ->
            println("== dialog")
            texts(dialog.window!!.decorView).forEach { println(it) }
        }
        // The bitmap takes the decor view's laid-out size, so the whole window is drawn and not
        // only its content view.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved ${file.absolutePath}")
    }

    /**
     * Unlike AppHost.texts, this uses isShown to drop hidden views along with their whole
     * subtrees, so only what a user would see is printed.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
