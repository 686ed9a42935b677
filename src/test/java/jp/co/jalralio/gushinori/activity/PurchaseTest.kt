/*
 * Exercises monthly membership and paid menus. BillingService.markPaid decides which product a tap
 * can buy, and each outcome is read back from FortuneApiServer's purchase log, SharedPreferences
 * and the Realm appraisal history. setUp records the log's length so that each test counts only
 * the purchase URLs it caused. Reports reach the server in the background, so sent polls the log
 * instead of reading it once. Each unpaid tap is checked first to leave the screen, history and
 * log unchanged; then the product is marked paid and the same tap must succeed.
 */
package jp.co.jalralio.gushinori.activity

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import billing.BillingService
import fortuneapi.FortuneApiServer
import jp.co.jalralio.gushinori.AppHost
import jp.co.jalralio.gushinori.AppHost.texts
import jp.co.jalralio.gushinori.AppHost.top
import jp.co.jalralio.gushinori.AppHost.views
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.model.RealmManager
import jp.co.jalralio.gushinori.model.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Membership and paid menus through BillingManager and the billing stand-in (issue 9). */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    /**
     * Product id of the monthly membership; it also appears as purchase_id in the logged report
     * queries.
     */
    private val monthly = "jp.co.jalralio.gushinori.monthly"
    /**
     * Title of the menu row that a non-member reaches through InductionActivity and a member
     * reaches through PreResultActivity.
     */
    private val popular = "特別鑑定：あなたの人生のすべて"

    /**
     * Purchase log size at the start of the test; log drops that many entries so that earlier
     * purchases are not counted.
     */
    private var logStart = 0

    @Before
    fun setUp() {
        AppHost.prepare()
        logStart = FortuneApiServer.purchases().size
    }

    private fun tap(a: Activity, name: String, until: Class<out Activity>?): Activity {
        // The parent of the exact-title TextView is the touched row, as in the other tests; a
        // DOWN/UP pair triggers its touch listener before AppHost.follow runs the app.
        val row = views(a.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == name }.parent as View
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        return AppHost.follow(a, until)
    }
    /** Clicks id twice (the second while the bar shows) and follows the app. */
    private fun click(a: Activity, id: Int, until: Class<out Activity>?): Activity {
        repeat(2) { a.findViewById<View>(id).performClick() }
        return AppHost.follow(a, until)
    }
    private fun log() = FortuneApiServer.purchases().drop(logStart)
    /**
     * The & on both sides makes the id match whole, so counting "zaam0000400" does not also count
     * "&purchase_id=member.zaam0000400&".
     */
    private fun bought(purchaseId: String) = log().count { it.contains("&purchase_id=$purchaseId&") }
    /** The purchase URL was reached with a query ending in tail (sent in the background). */
    private fun sent(tail: String): Boolean {
        // Polls up to 100 times, 20 ms apart, for about two seconds in all, and returns true as
        // soon as any logged query ends with tail.
        repeat(100) { if (log().any { it.endsWith(tail) }) return true else Thread.sleep(20) }
        return false
    }
    /**
     * Uses Tokyo time with the Japanese locale, so the computed dates match the +09:00 offset
     * written into the contract date.
     */
    private fun tokyo() = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    private fun spm(a: Activity) = SharedPreferencesManager().apply { init(a) }
    private fun contractedDaysAgo(a: Activity, days: Int) {
        val cal = tokyo().apply { add(Calendar.DATE, -days) }
        // Writes the date that is `days` days before today, at noon Tokyo time; for example, 32
        // gives a contract older than any one-month period.
        spm(a).contractDate = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).apply { timeZone = cal.timeZone }.format(cal.time) + " 12:00:00.000+09:00"
    }

    @Test
    fun membershipThroughInduction() {
        val top = top()
        val buttons = listOf(R.id.contractButton1, R.id.contractButton2, R.id.contractButton3, R.id.contractButton4,
            R.id.contractButton5, R.id.contractButton6, R.id.contractButton7)
        // unpaid: the bar hides, the screen stays, nothing stored or sent
        val induction = tap(top, popular, InductionActivity::class.java)
        assertTrue(induction is InductionActivity)
        // Without a paid product the contract tap keeps the induction screen in front, and
        // membership stays off.
        assertSame(induction, click(induction, R.id.contractButton1, null))
        assertFalse(induction.findViewById<View>(R.id.progressBar).isShown)
        assertFalse(CommonMethods.isMonthlyContracted(spm(top)))
        assertEquals(0, bought(monthly))
        // a hot menu shows its locked sub-menus to non-members
        val hot = tap(top, "毎日更新：あなたの運命の書", AdditionalUpdateActivity::class.java)
        assertTrue(texts(hot.window.decorView).contains("月額会員登録で閲覧可能"))
        // paid (test only): from the hot menu's contract button, back to the hot menu, once per button
        BillingService.markPaid(monthly)
        val fromHot = click(hot, R.id.contractButton, InductionActivity::class.java)
        // Each of the seven contract buttons buys again and returns to the hot menu, which is why
        // bought counts seven.
        for (button in buttons) assertTrue(click(fromHot, button, AdditionalUpdateActivity::class.java) is AdditionalUpdateActivity)
        // The report carries the hot menu's key, ZAAM0002800, and the membership price of 300.
        assertTrue(sent("content_key=OGN&menu_key=ZAAM0002800&purchase_id=$monthly&price=300"))
        assertEquals(7, bought(monthly))
        assertTrue(CommonMethods.isMonthlyContracted(spm(top)))
        val member = AppHost.launch(TopActivity::class.java)
        val until = tokyo().apply { add(Calendar.MONTH, 1) }
        // The end date is one calendar month after today in Tokyo, shown with month + 1 because
        // Calendar.MONTH counts from zero. Calendar.add clamps the day, so the 31st of a month
        // followed by a shorter one gives that month's last day.
        assertEquals("月額会員 ${until[Calendar.YEAR]}年${until[Calendar.MONTH] + 1}月${until[Calendar.DAY_OF_MONTH]}日まで",
            member.findViewById<TextView>(R.id.navigationContractDescription).text.toString())
        assertFalse(texts(tap(member, "毎日更新：あなたの運命の書", AdditionalUpdateActivity::class.java).window.decorView).contains("月額会員登録で閲覧可能"))
        // a hot menu with no sub-menus stored: a member sees the all-see button
        RealmManager().savePreResult(RealmManager().selectedData.itemcd, emptyList())
        assertTrue(AppHost.open(Intent(member, AdditionalUpdateActivity::class.java)).findViewById<View>(R.id.appraisalButtonAllSee).isShown)
        // A member skips the induction screen and reaches the popular menu's preview directly.
        assertTrue(tap(member, popular, PreResultActivity::class.java) is PreResultActivity)
        // expiry: contracted more than a month ago → not a member, the popular menu asks to join again
        contractedDaysAgo(member, 32)
        val expired = AppHost.launch(TopActivity::class.java)
        assertEquals("月額会員に登録されていません", expired.findViewById<TextView>(R.id.navigationContractDescription).text.toString())
        val again = tap(expired, popular, InductionActivity::class.java)
        assertTrue(again is InductionActivity)
        // on that one screen: an unpaid tap, then paid (test only), a second tap reaches the store
        BillingService.reset()
        assertSame(again, click(again, R.id.contractButton4, null))
        BillingService.markPaid(monthly)
        assertTrue(click(again, R.id.contractButton4, PreResultActivity::class.java) is PreResultActivity)
        assertTrue(CommonMethods.isMonthlyContracted(spm(top)))
    }

    @Test
    fun paidMenuOnPreview() {
        val top = top()
        // Checks the appraisal history for content OGN, the given menu code and the last stored
        // profile.
        val history = { itemcd: String -> RealmManager().getAppraisalHistoryFound("OGN", itemcd, RealmManager().lastProfile.id) }
        // unpaid: nothing recorded or sent, the preview stays locked
        val pre = tap(top, "あなたの人生の転換期", PreResultActivity::class.java)
        assertSame(pre, click(pre, R.id.preResultAppraisalButton, null))
        assertFalse(pre.findViewById<View>(R.id.progressBar).isShown)
        // The partial-appraisal button stays visible, so the preview is still locked.
        assertTrue(pre.findViewById<View>(R.id.preResultAppraisalPartlyButton).isShown)
        assertFalse(history("ZAAM0000100"))
        // paid (test only): recorded, sent at the normal price, the result opens
        BillingService.markPaid("zaam0000100")
        assertTrue(click(pre, R.id.preResultAppraisalButton, ResultActivity::class.java) is ResultActivity)
        assertTrue(history("ZAAM0000100"))
        // The report carries the normal price, 2400, because this user has no membership.
        assertTrue(sent("content_key=OGN&menu_key=ZAAM0000100&purchase_id=zaam0000100&price=2400"))
        assertEquals(1, bought("zaam0000100"))
        // a member buys a cheaper menu under its member code, at the member price
        contractedDaysAgo(top, 0)
        BillingService.markPaid("zaam0000400")
        val cheaper = tap(top, "あなたの結婚運命", PreResultActivity::class.java)
        // Marking the plain product paid does not let a member buy: the tap stays on the preview
        // and no history is written.
        assertSame(cheaper, click(cheaper, R.id.preResultAppraisalButton, null))
        assertFalse(history("ZAAM0000400"))
        BillingService.markPaid("member.zaam0000400")
        assertTrue(click(cheaper, R.id.preResultAppraisalButton, ResultActivity::class.java) is ResultActivity)
        assertTrue(sent("menu_key=ZAAM0000400&purchase_id=member.zaam0000400&price=2000"))
        // The member buys under "member." plus the code at 2000, and nothing is logged under the
        // plain id.
        assertEquals(0, bought("zaam0000400"))
    }
}
