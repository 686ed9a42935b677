/*
 * Drives the top screen's menu rows and result buttons under Robolectric, checking which activity
 * each tap reaches and what the preview and result screens then show. A row is touched without
 * running the app, and AppHost.follow then runs it until the expected activity is in front, or,
 * with no target, returns whatever is in front. The tests change shared state partway through:
 * they stop FortuneApiServer, delete every stored profile and rewrite stored results and
 * sub-menus. Later steps depend on those changes, so the steps must keep their order.
 */
package jp.co.jalralio.gushinori.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import fortuneapi.FortuneApiServer
import io.realm.Realm
import jp.co.jalralio.gushinori.AppHost
import jp.co.jalralio.gushinori.AppHost.click
import jp.co.jalralio.gushinori.AppHost.dialog
import jp.co.jalralio.gushinori.AppHost.texts
import jp.co.jalralio.gushinori.AppHost.top
import jp.co.jalralio.gushinori.AppHost.views
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.model.RealmManager
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Menus on the top screen → preview → result, and the top screen's direct results (issue 7). */
@RunWith(RobolectricTestRunner::class)
class MenuFlowTest {
    @Before
    fun setUp() = AppHost.prepare()

    /** Taps the menu row titled name (its touch listener) without letting the app run. */
    private fun touch(a: Activity, name: String) {
        // The title TextView is matched on its exact text, and its parent is the view that gets
        // touched, because the row's listener is on the parent. first throws
        // NoSuchElementException when no title matches.
        val row = views(a.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == name }.parent as View
        // A DOWN then UP at (1,1) with time 0 is what the row's touch listener sees as a tap. No
        // click is performed and the looper is not run, so the app only reacts when AppHost.follow
        // is called.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
    }
    /**
     * A null until follows the app without expecting a new screen; the error-dialog case passes
     * null because that tap must leave the caller in front.
     */
    private fun tap(a: Activity, name: String, until: Class<out Activity>?): Activity = touch(a, name).let { AppHost.follow(a, until) }

    @Test
    fun menuTapRoutes() {
        val top = top()
        touch(top, "無料：あなたの恋愛傾向")
        touch(top, "無料：あなたの恋愛傾向")  // while the bar shows: ignored
        val pre = AppHost.follow(top, PreResultActivity::class.java)
        assertTrue(pre is PreResultActivity)
        // Following again with no target returns the same preview, which shows that the ignored
        // second touch queued no further screen.
        assertSame(pre, AppHost.follow(pre))
        assertTrue(tap(top, "特別鑑定：あなたの人生のすべて", InductionActivity::class.java) is InductionActivity)
        assertTrue(tap(top, "毎日更新：2人の恋の物語", AdditionalUpdateActivity::class.java) is AdditionalUpdateActivity)
        // a two-person menu without the partner asks for the profile
        val two = tap(top, "無料：2人の縁の強さ", PreResultActivity::class.java)
        two.findViewById<View>(R.id.preResultAppraisalButton).performClick()
        // The partner's details are missing, so the appraisal button shows this dialog instead of
        // a result, and its OK leads to registration.
        assertEquals("プロフィール情報が不足しています。", shadowOf(dialog()).title)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.follow(two, RegisterActivity::class.java) is RegisterActivity)
        // server down: the error dialog, the bar hidden on OK
        FortuneApiServer.stop()
        assertSame(top, tap(top, "無料：あなたの恋愛傾向", null))
        assertEquals(Prefix.connectionErrorMainMessage, shadowOf(dialog()).title)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the OK handler that hides the progress bar, so the visibility check sees its
        // effect.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(top.findViewById<View>(R.id.progressBar).isShown)
        // no profile stored
        AppHost.prepare(fresh = false)
        // All ProfileParams rows are deleted in one Realm transaction, so the next menu tap finds
        // no profile and routes to RegisterActivity.
        Realm.getDefaultInstance().executeTransaction { it.where(ProfileParams::class.java).findAll().deleteAllFromRealm() }
        assertTrue(tap(top, "無料：あなたの恋愛傾向", RegisterActivity::class.java) is RegisterActivity)
        // a hot menu without a profile: the screen opens, its appraisal asks for the profile
        val hot = tap(top, "毎日更新：2人の恋の物語", AdditionalUpdateActivity::class.java)
        hot.findViewById<View>(R.id.appraisalButton).performClick()
        assertEquals("プロフィールが登録されていません。", shadowOf(dialog()).title)
    }

    @Test
    fun fullResultOfTwoPersonMenu() {
        // top is given the name that the preview and result later show among the partner's
        // details.
        val top = top("かいと")
        val pre = tap(top, "無料：2人の縁の強さ", PreResultActivity::class.java)
        val preview = texts(pre.window.decorView)
        // The preview must list both profiles' name, birth date, birth time, prefecture and
        // gender, plus the numbered sub-menu titles 1. and 4.
        assertTrue(preview.toString(), preview.containsAll(listOf("無料：2人の縁の強さ", "みらい", "1985年03月07日", "09時30分", "東京都", "女性",
            "かいと", "1983年07月12日", "不明", "大阪府", "男性", "1.", "あの人があなたに抱いている本心", "4.", "この恋を実らせるためのアドバイス")))
        val result = click(pre, R.id.preResultAppraisalButton, ResultActivity::class.java)
        val shown = texts(result.window.decorView)
        val titles = listOf("あの人があなたに抱いている本心", "2人の相性と縁の深さ", "2人の関係が動き出す日", "この恋を実らせるためのアドバイス")
        // Each of the four titles must appear as a heading and also as the start of a body naming
        // both users, and no body may still contain a double underscore.
        for (title in titles) assertTrue(title, shown.contains(title) && shown.any { it.startsWith("みらいさんとかいとさんの「$title」。") && !it.contains("__") })
        assertTrue(shown.toString(), shown.containsAll(listOf("かいと", "2人を結ぶ前世からの縁", "あなたとあの人の恋愛相性", "月読みの館")))
        assertEquals(2, shown.count { it.endsWith("...") })  // both recommended menus fetched and previewed
        assertNotNull(result.findViewById<ImageView>(R.id.motif23).drawable)
        // Opening the full result records an appraisal history entry under content OGN, this menu
        // code and the last profile's id.
        assertTrue(RealmManager().getAppraisalHistoryFound("OGN", "ZAAM0003300", RealmManager().lastProfile.id))
        // shown again with no motif stored, sub-menus carrying an image URL, a recommend with one sub-menu
        val rm = RealmManager()
        rm.saveResultImage("ZAAM0003300", emptyList())
        rm.saveResultSubMenu("ZAAM0003300", rm.getResultSubMenu("ZAAM0003300").map { it.apply { imageUrl = "https://127.0.0.1/sub.png" } })
        rm.saveResultSubMenu("ZAAM0001000", rm.getResultSubMenu("ZAAM0001000").take(1))
        rm.savePreResult("ZAAM0001000", rm.getPreResult("ZAAM0001000").take(1))
        // A new ResultActivity is started from the result's intent, so it reads the rewritten
        // Realm data rather than what the first screen built.
        val again = AppHost.open(Intent(result, ResultActivity::class.java))
        // ZAAM0001000's preview was cut to one entry, so only one recommended-menu excerpt ending
        // in "..." is left, down from two.
        assertEquals(1, texts(again.window.decorView).count { it.endsWith("...") })
        val bodies = views(again.window.decorView).filterIsInstance<TextView>().filter { it.text.startsWith("みらいさんとかいとさんの「") }
        assertEquals(5, bodies.size)
        // Every body is laid out BELOW a view id, and that id must resolve to a view in the same
        // parent, so no body hangs on a missing anchor.
        for (body in bodies) assertNotNull((body.parent as View).findViewById((body.layoutParams as RelativeLayout.LayoutParams).rules[RelativeLayout.BELOW]))
        assertTrue(click(result, R.id.backButton, TopActivity::class.java) is TopActivity)
        // a recommended menu opens its preview
        val next = tap(result, "2人を結ぶ前世からの縁", PreResultActivity::class.java)
        assertTrue(texts(next.window.decorView).containsAll(listOf("2人を結ぶ前世からの縁", "あの人があなたに抱いている本心")))
    }

    @Test
    fun partialResultOfPaidMenu() {
        val pre = tap(top(), "あなたの人生の転換期", PreResultActivity::class.java)
        // A paid menu's preview shows both the member price and the normal price.
        assertTrue(texts(pre.window.decorView).containsAll(listOf("会員価格 : 2000円", "通常価格 : 2400円")))
        val result = click(pre, R.id.preResultAppraisalPartlyButton, ResultActivity::class.java)
        val bodies = texts(result.window.decorView).filter { it.startsWith("みらいさんの") }
        // The partial appraisal shows three bodies, each cut off with "...". The first hides words
        // with Prefix.hiddenWords and the second hides days with Prefix.hiddenDays.
        assertEquals(3, bodies.size)
        assertTrue(bodies.toString(), bodies.all { it.endsWith("...") && !it.contains("__") } &&
            bodies[0].contains(Prefix.hiddenWords) && bodies[1].contains(Prefix.hiddenDays))
        // Exactly three visible image buttons with click listeners remain on the partial result.
        assertEquals(3, views(result.window.decorView).count { it is ImageButton && it.isShown && it.hasOnClickListeners() })
    }

    @Test
    fun dailyAndGifResults() {
        val top = top()
        val daily = click(top, R.id.topDailyShowNext, ResultActivity::class.java)
        assertTrue(texts(daily.window.decorView).containsAll(listOf("今日のあなたの運勢", "今日の総合運", "今日の恋愛運")))
        // The daily result hides the profile view that menu results show.
        assertFalse(daily.findViewById<View>(R.id.profile).isShown)
        val gif = click(top, R.id.topGifMenuAnimationGif, ResultActivity::class.java)
        assertTrue(texts(gif.window.decorView).containsAll(listOf("GIF特別鑑定：あなたの運命", "みらい", "あなたの本質と隠された才能")))
    }
}
