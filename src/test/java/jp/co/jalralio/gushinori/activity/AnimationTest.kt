/*
 * Checks that the tarot and see-through animations on the top screen keep a fixed timeline and end
 * in ResultActivity, with results stored for the chosen menu and its recommended menus. choose
 * drives a menu selector and its drop-down list. result starts an animation and moves the looper
 * clock in steps, checking at set times which card views carry an animation and that nothing opens
 * early. Choreographer frames are paused in setUp, so time moves only through advance and follow.
 * alerts covers starting with no menu chosen and a two-person menu without a partner.
 */
package jp.co.jalralio.gushinori.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.jalralio.gushinori.AppHost
import jp.co.jalralio.gushinori.AppHost.dialog
import jp.co.jalralio.gushinori.AppHost.texts
import jp.co.jalralio.gushinori.AppHost.top
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.model.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The tarot and see-through animations on the top screen end in their results (issue 8). */
@RunWith(RobolectricTestRunner::class)
class AnimationTest {
    @Before
    fun setUp() {
        AppHost.prepare()
        ShadowChoreographer.setPaused(true)  // frames only as the clock is advanced, so a drawn animation can't run it ahead
    }

    /** Advances the main looper's clock by ms in small steps, letting background answers arrive. */
    private fun advance(ms: Long) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(2) }
    /**
     * Takes the oldest started intent not yet taken, or null when none remain; each call consumes
     * one.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    private fun <T : View> v(a: Activity, id: Int) = a.findViewById<T>(id)

    /** Opens the selector, checks it lists the three menus, picks the one at index and checks the list closes. */
    private fun choose(a: Activity, selector: Int, list: Int, itemcds: List<String>, index: Int) {
        v<View>(a, selector).performClick()
        val items = v<LinearLayout>(a, list).let { l -> (0 until l.childCount).map { l.getChildAt(it) }.filterIsInstance<TextView>() }
        // The rows must show the stored names of the given OGN item codes, in the same order.
        assertEquals(itemcds.map { RealmManager().getContentsInfo("OGN", it).name }, items.map { it.text.toString() })
        items[index].performClick()
        assertEquals(items[index].text.toString(), v<TextView>(a, selector).text.toString())
        // After a pick, the list is faded to alpha 0 and emptied of rows.
        assertEquals(0f, v<View>(a, list).alpha)
        assertEquals(0, v<LinearLayout>(a, list).childCount)
    }

    /** Runs the animation: the last step not before stepsAt - 100, all steps by stepsAt, nothing opened before sendAt, then ResultActivity for itemcd. */
    private fun result(a: Activity, start: Int, steps: List<Int>, stepsAt: Long, sendAt: Long, itemcd: String) {
        // Draining the intents already started means the later null check sees only what the
        // animation itself starts.
        while (started() != null) continue  // the top screen's permission request
        v<View>(a, start).performClick()
        advance(stepsAt - 100)
        // Just before stepsAt the last card has no animation yet, and at stepsAt every card has
        // one; for the tarot that is at 1650 ms and then at 1750 ms.
        assertNull(v<View>(a, steps.last()).animation)
        advance(100)
        steps.forEach { assertTrue(a.resources.getResourceEntryName(it), v<View>(a, it).animation != null) }
        // Stops 100 ms short of sendAt, for the tarot 6000 - 1750 - 100 = 4150 ms more, and by
        // then no activity may have been started.
        advance(sendAt - stepsAt - 100)
        assertNull(started())
        // follow stops on ResultActivity or after 1500 quiet ms, so the type check below catches a
        // result that never opened.
        val result = AppHost.follow(a, ResultActivity::class.java)
        assertTrue(result is ResultActivity)
        val menu = RealmManager().getContentsInfo("OGN", itemcd)
        // Stored names mark line breaks with <br>, which the screen shows as newlines.
        assertTrue(texts(result.window.decorView).contains(menu.name.replace("<br>", "\n")))
        // Results must exist for the chosen code and each code in its underscore-separated
        // recommends, and every body must start with the profile's nickname followed by さんの.
        for (cd in listOf(itemcd) + menu.recommends.split("_"))
            assertTrue(cd, RealmManager().getResultSubMenu(cd).let { r -> r.isNotEmpty() && r.all { it.body.startsWith("みらいさんの") } })
    }

    @Test
    fun tarotEndsInResult() {
        val top = top()
        // Index 1 of the tarot codes; its timeline is 1750 ms until all eight cards animate and
        // 6000 ms before anything opens.
        choose(top, R.id.topTarotSelectedMenu, R.id.topTarotAnimationSelectMenuList, Prefix.tarotRecommendItemcds, 1)
        val cards = listOf(R.id.tarots1, R.id.tarots2, R.id.tarots3, R.id.tarots4, R.id.tarots5, R.id.tarots6, R.id.tarots7, R.id.tarots8)
        result(top, R.id.tarotsFirst, cards, 1750, 6000, Prefix.tarotRecommendItemcds[1])
    }

    @Test
    fun seeThroughEndsInResult() {
        val top = top()
        choose(top, R.id.seeThroughSelectedMenu, R.id.topSeeThroughAnimationSelectMenuList, Prefix.seeThroughRecommendItemcd, 2)
        // The twelve card ids are looked up by their names, topSeeThrough1_1 to topSeeThrough1_12.
        val cards = (1..12).map { top.resources.getIdentifier("topSeeThrough1_$it", "id", top.packageName) }
        result(top, R.id.topSeeThroughStart, cards, 1750, 6200, Prefix.seeThroughRecommendItemcd[2])
    }

    @Test
    fun alerts() {
        val top = top()
        // With no menu chosen, each start button only shows the alert asking for an item.
        for (start in listOf(R.id.tarotsFirst, R.id.topSeeThroughStart)) {
            v<View>(top, start).performClick()
            assertEquals("占う項目を選択してください。", shadowOf(dialog()).title)
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // two-person menus without the partner ask for the profile
        for ((sel, list, start, codes) in listOf(
            listOf(R.id.topTarotSelectedMenu, R.id.topTarotAnimationSelectMenuList, R.id.tarotsFirst, Prefix.tarotRecommendItemcds),
            listOf(R.id.seeThroughSelectedMenu, R.id.topSeeThroughAnimationSelectMenuList, R.id.topSeeThroughStart, Prefix.seeThroughRecommendItemcd))) {
            @Suppress("UNCHECKED_CAST") codes as List<String>
            // This is the first code whose menu needs two people; the profile from top() has no
            // partner, so starting it asks for the profile.
            val two = codes.indexOfFirst { RealmManager().getContentsInfo("OGN", it).person == "2" }
            choose(top, sel as Int, list as Int, codes, two)
            v<View>(top, start as Int).performClick()
            assertEquals("プロフィール情報が不足しています。", shadowOf(dialog()).title)
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Answering OK opens RegisterActivity, and its back button returns to the same top
            // activity for the next turn of the loop.
            val register = AppHost.follow(top, RegisterActivity::class.java)
            assertTrue(register is RegisterActivity)
            register.findViewById<View>(R.id.backButton).performClick()
        }
        // back without registering: a one-person see-through start still ends in its result
        val codes = Prefix.seeThroughRecommendItemcd
        // A menu whose person is not "2" needs no partner, so this top screen still runs to its
        // result after leaving the register screen.
        val one = codes.indexOfFirst { RealmManager().getContentsInfo("OGN", it).person != "2" }
        choose(top, R.id.seeThroughSelectedMenu, R.id.topSeeThroughAnimationSelectMenuList, codes, one)
        result(top, R.id.topSeeThroughStart, (1..12).map { top.resources.getIdentifier("topSeeThrough1_$it", "id", top.packageName) }, 1750, 6200, codes[one])
    }
}
