/*
 * Tests CommonMethods' network-backed save helpers and its monthly contract check under
 * Robolectric, against the local FortuneApiServer whose base URL is put in the gushinori.api
 * system property before each test. Every save goes through call, which pumps the main looper
 * until one of its two callbacks fires, and the rows are then read back through RealmManager. The
 * order in the main test matters: contents info is saved first because the menu row it yields is
 * passed to saveResult. The contract test writes contractDate into SharedPreferencesManager and
 * reads isMonthlyContracted back.
 */
package jp.co.jalralio.gushinori.commons

import android.os.Looper
import fortuneapi.FortuneApiServer
import io.realm.Realm
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.model.RealmManager
import jp.co.jalralio.gushinori.model.SharedPreferencesManager
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CommonMethodsTest {

    private lateinit var realmManager: RealmManager
    private lateinit var spm: SharedPreferencesManager

    @Before
    fun setUp() {
        // start reuses a running server, so normally one instance serves every test; after the
        // down-server test stops it, the next setUp starts a new one on a fresh free port. This
        // must run before any save call.
        System.setProperty("gushinori.api", FortuneApiServer.start())
        Realm.getDefaultInstance().deleteAll()
        realmManager = RealmManager()
        spm = SharedPreferencesManager().apply { init(RuntimeEnvironment.getApplication()) }
    }

    @After
    fun tearDown() {
        // This clears only the URL property; the server keeps running for the next test.
        System.clearProperty("gushinori.api")
    }

    /** Runs a save with its two callbacks; true when the success callback ran. */
    private fun call(save: (() -> Unit, () -> Unit) -> Unit): Boolean {
        // This stays null until the success callback sets true or the error callback sets false.
        var answer: Boolean? = null
        save({ answer = true }, { answer = false })
        // The wait is capped at 10 seconds; if neither callback has run by then, answer!! throws
        // and the test fails.
        val end = System.currentTimeMillis() + 10000
        while (answer == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Callbacks posted to the main looper run only when Robolectric's looper is idled, so
            // the looper is drained on every pass.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer!!
    }

    @Test
    fun savesPreviewResultIconAdsAndNewAppAsTheServerComputedThem() {
        assertTrue(call { ok, ng -> CommonMethods.saveContentsInfo(realmManager, "OGN", ok, ng) })
        val menu = realmManager.getContentsInfo("OGN", "ZAAM0007200")
        // person "2" marks a two-person menu, so the server fills motifDataYou and names both
        // people in each body.
        assertEquals("2", menu.person)

        assertTrue(call { ok, ng -> CommonMethods.savePreResult(realmManager, spm, "OGN", "ZAAM0007200", ok, ng) })
        assertEquals("あの人があなたに抱いている本心", realmManager.getPreResult("ZAAM0007200")[0].subMenuTitle)

        // The two profiles differ in every field, and the second has unknown birth times, so the
        // server's hash seeds differ.
        realmManager.saveProfile(ProfileParams().apply {
            fullName = "花子"; birthday = "19900315"; birthtime = "0930"; fromPref = "13"; gender = "女性"
            targetFullName = "太郎"; targetBirthday = "19880101"; targetBirthtime = "1200"; targetFromPref = "27"; targetGender = "男性"
        })
        realmManager.saveProfile(ProfileParams().apply {
            fullName = "陽子"; birthday = "19951224"; birthtimeUnknown = true; fromPref = "1"; gender = "女性"
            targetFullName = "健"; targetBirthday = "19930707"; targetBirthtimeUnknown = true; targetFromPref = "40"; targetGender = "男性"
        })
        val bodies = realmManager.profile.map { profile ->
            assertTrue(call { ok, ng -> CommonMethods.saveResult(realmManager, menu, profile.id, ok, ng) })
            // motifDataYou has the form "<n>_<motif>", where the server computes n as 1 + a hash
            // byte % 12, so n is always between 1 and 12.
            val motif = realmManager.getResultImage("ZAAM0007200")[0].motifDataYou.split("_")[0].toInt()
            assertTrue(motif in 1..12)
            realmManager.getResultSubMenu("ZAAM0007200").joinToString { it.body }
        }
        // Each joined body carries the keyword markers from its even sub-menus and the date
        // markers from its odd ones; each line checks one of them.
        assertTrue(bodies[0].contains("花子さんと太郎さん") && bodies[0].contains(Prefix.textStartingPoint))
        assertTrue(bodies[1].contains("陽子さんと健さん") && bodies[1].contains(Prefix.dateEndPoint))
        // Once the names are removed, the bodies must still differ, which shows the text follows
        // each profile's hash and not only the names.
        assertNotEquals(bodies[0].replace("花子さんと太郎さん", ""), bodies[1].replace("陽子さんと健さん", ""))

        assertTrue(call { ok, ng -> CommonMethods.saveIconAdData(realmManager, ok, ng) })
        assertEquals("星詠みタロット", realmManager.getIconAdData()[1].fortuneName)

        assertTrue(call { ok, ng -> CommonMethods.saveNewAppInfoGenerator(realmManager, ok, ng) })
        assertEquals("3", realmManager.getNewAppInfoGenerator().version)
    }

    @Test
    fun aServerThatIsDownRunsTheErrorCallback() {
        // With the server stopped the request cannot connect, so only the error callback can run
        // and nothing is saved.
        FortuneApiServer.stop()
        assertFalse(call { ok, ng -> CommonMethods.saveContentsInfo(realmManager, "OGN", ok, ng) })
        assertEquals(0, realmManager.getContentsInfo("OGN").size)
    }

    @Test
    fun monthlyContractHoldsOnlyForAMonthFromTheContractDate() {
        // This stores a contract date `days` days before today, at noon Tokyo time; a negative
        // count puts the date in the future.
        fun contractedDaysAgo(days: Int): Boolean {
            val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            cal.add(Calendar.DATE, -days)
            // The date is formatted in the Tokyo zone so that the day written matches the +09:00
            // suffix.
            spm.contractDate = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).apply { timeZone = cal.timeZone }.format(cal.time) + " 12:00:00.000+09:00"
            return CommonMethods.isMonthlyContracted(spm)
        }
        // With no contractDate stored, the check is false.
        assertFalse(CommonMethods.isMonthlyContracted(spm))
        assertFalse(contractedDaysAgo(-2))
        assertTrue(contractedDaysAgo(1))
        assertTrue(contractedDaysAgo(27))
        // 40 days back is past a month, while 27 days stays inside one even when the month is
        // February.
        assertFalse(contractedDaysAgo(40))
    }
}
