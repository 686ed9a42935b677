/*
 * Checks the list screens reached from the top screen. Each list must show exactly the released
 * OGN menus its section selects, in that section's order, and tapping rows must open the preview,
 * the additional-update screen or a stored result. names builds the expected list from
 * RealmManager using the same release check that TopActivity applies. shown reads a container's
 * texts, and row with tap find and press a row by its only text. Every test begins with prepare,
 * so the store is empty and unpaid before a profile is saved.
 */
package jp.co.jalralio.gushinori.activity

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import billing.BillingService
import jp.co.jalralio.gushinori.AppHost
import jp.co.jalralio.gushinori.AppHost.click
import jp.co.jalralio.gushinori.AppHost.texts
import jp.co.jalralio.gushinori.AppHost.top
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.model.RealmManager
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list screens (issue 10), each reached from the top screen's own buttons. */
@RunWith(RobolectricTestRunner::class)
class ListsTest {
    /**
     * One manager serves all of a test's reads and writes, so the profiles and history it saves go
     * to the store the app reads.
     */
    private val rm = RealmManager()

    @Before
    fun setUp() = AppHost.prepare()

    private fun shown(a: Activity, id: Int) = texts(a.findViewById(id))
    /**
     * OGN menus kept by `keep` and released per TopActivity.checkMenuReleased, sorted ascending by
     * key; negating a numeric key, as with -orderNum, gives the descending order.
     */
    private fun <T : Comparable<T>> names(top: TopActivity, key: (ContentsInfoParams) -> T, keep: (ContentsInfoParams) -> Boolean) =
        rm.getContentsInfo("OGN").filter { keep(it) && top.checkMenuReleased(it) }.sortedBy(key).map { it.name }
    private fun tap(a: Activity, row: View, until: Class<out Activity>?): Activity {
        // Rows respond to a touch down and up rather than performClick, so both events are sent at
        // (1, 1) with times 0.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        return AppHost.follow(a, until)
    }
    /**
     * The first child whose only text is the name; first throws when no row matches, which fails
     * the test.
     */
    private fun row(a: Activity, list: Int, name: String) = a.findViewById<ViewGroup>(list).let { g -> (0 until g.childCount).map(g::getChildAt).first { texts(it) == listOf(name) } }

    @Test
    fun menuListFromShowNext() {
        val top = top() as TopActivity
        // These codes are excluded from the expected free list: three fixed codes and both
        // animation selectors' codes.
        val fixed = listOf("ZAAM0007000", "ZAAM0007100", "ZAAM0007200") + Prefix.tarotRecommendItemcds + Prefix.seeThroughRecommendItemcd
        // Child 5 of the free list opens the free MenuListActivity.
        val free = click(top, top.binding.topFreeMenuList.getChildAt(5), MenuListActivity::class.java)
        // Menus whose category contains 無料, highest orderNum first.
        assertEquals(names(top, { -it.orderNum }) { it.category.contains("無料") && it.itemcd !in fixed }, shown(free, R.id.menuList))
        assertTrue(click(free, free.findViewById(R.id.backButton), TopActivity::class.java) is TopActivity)
        // The love section's last child opens its list.
        val love = click(top, top.binding.topPremiumMenuLove.let { it.getChildAt(it.childCount - 1) }, MenuListActivity::class.java)
        val loveCategories = listOf("不倫", "恋愛", "復縁", "片想い", "2人の宿縁", "官能", "恋の行方", "苦しい恋", "あの人の気持ち")
        // Only recommend-flagged menus in the nine love categories, lowest orderNum first.
        assertEquals(names(top, { it.orderNum }) { m -> m.category in loveCategories && m.flags.contains("recommend") }, shown(love, R.id.menuList))
        // Tapping the named row opens the preview and records its code as the selected one.
        assertTrue(tap(love, row(love, R.id.menuList, "片想いの行方"), PreResultActivity::class.java) is PreResultActivity && rm.selectedData.itemcd == "ZAAM0000700")
        // special (newest first), the first category (oldest first), additional (newest first): only that section's menus
        val b = top.binding
        var list: Activity = top
        // Each show-more row is the child whose only text is 続きを見る. openedAt strings in
        // yyyy-MM-ddTHH:mm:ss sort by time, so reversing gives newest first for the special and
        // additional sections.
        for ((section, keep) in listOf<Pair<ViewGroup, (ContentsInfoParams) -> Boolean>>(b.topSpecialMenuBackgroundCenter to { it.flags.contains("popular") },
                b.topCategoryMenuList to { it.category.contains(TopActivity.menuCategories[0]) }, b.topAdditionalUpdateMenuBackgroundCenter to { it.flags.contains("hot") })) {
            list = click(top, (0 until section.childCount).map(section::getChildAt).first { texts(it) == listOf("続きを見る") }, MenuListActivity::class.java)
            assertEquals(names(top, { it.openedAt }, keep).let { if (section == b.topCategoryMenuList) it else it.reversed() }, shown(list, R.id.menuList))
        }
        // a hot menu opened from the additional list goes back to that list
        val hot = tap(list, list.findViewById<ViewGroup>(R.id.menuList).getChildAt(0), AdditionalUpdateActivity::class.java) as AdditionalUpdateActivity
        // Going back from the hot menu must land on a list with the same rows, read again from the
        // activity that the back click reaches.
        assertEquals(shown(list, R.id.menuList), shown(click(hot, hot.binding.backButton, MenuListActivity::class.java) as MenuListActivity, R.id.menuList))
    }

    @Test
    fun premiumMenuFromDrawerAndGifText() {
        val top = top() as TopActivity
        // The third drawer category opens menus whose category contains 人生, oldest first.
        val life = click(top, top.binding.naviCategoryList.getChildAt(2), PremiumMenuActivity::class.java)
        assertEquals(names(top, { it.openedAt }) { it.category.contains("人生") }, shown(life, R.id.menuList))
        val hot = tap(life, row(life, R.id.menuList, "毎日更新：あなたの運命の書"), AdditionalUpdateActivity::class.java)
        // Back on the additional-update screen finishes it rather than starting another activity.
        hot.findViewById<View>(R.id.backButton).performClick()
        assertTrue(hot.isFinishing)
        val word = top.binding.topGitMenuRecommendWord2
        val gif = click(top, word, PremiumMenuActivity::class.java)
        // The word's index in Prefix.gifMenuSecondText picks the category in
        // TopActivity.menuCategories, so the two lists must line up.
        val category = TopActivity.menuCategories[Prefix.gifMenuSecondText.indexOf(word.text.toString())]
        assertEquals(names(top, { it.openedAt }) { it.category.contains(category) }, shown(gif, R.id.menuList))
        // The first row of that list opens the preview.
        assertTrue(tap(gif, gif.findViewById<ViewGroup>(R.id.menuList).getChildAt(0), PreResultActivity::class.java) is PreResultActivity)
    }

    /** A free menu's full result seen from the top screen: its row, the preview, the appraisal button. */
    private fun see(top: Activity, name: String) = tap(top, row(top, R.id.topFreeMenuList, name), PreResultActivity::class.java)
        .let { click(it, it.findViewById(R.id.preResultAppraisalButton), ResultActivity::class.java) }

    @Test
    fun appraisalHistoryByProfile() {
        // A profile with an unknown birth time and no partner, saved before launch so the top
        // screen starts with it.
        rm.saveProfile(ProfileParams(fullName = "あおい", birthday = "19900105", birthtimeUnknown = true, fromPref = "1", gender = "女性"))
        val top = AppHost.launch(TopActivity::class.java) as TopActivity
        val history = top.binding.appraisalHistoryButton
        // With no history stored, the list shows a single no-history message.
        val empty = click(top, history, AppraisalHistoryActivity::class.java)
        assertEquals(listOf("鑑定履歴はございません。"), shown(empty, R.id.appraisalHistoryLinearLayout))
        assertTrue(click(empty, empty.findViewById(R.id.backButton), TopActivity::class.java) is TopActivity)
        // the first profile sees a menu twice; a second profile, with a partner, sees another and that one
        see(top, "無料：あなたの恋愛傾向")
        // The last argument is the profile number, 1 here and 2 below, matching the order in which
        // the profiles were saved.
        rm.saveAppraisalHistory("OGN", "ZAAM0003100", 1)
        rm.saveProfile(ProfileParams(fullName = "みらい", birthday = "19850307", birthtime = "0930", fromPref = "13", gender = "女性",
            targetFullName = "かいと", targetBirthday = "19830712", targetBirthtimeUnknown = true, targetFromPref = "27", targetGender = "男性"))
        see(top, "無料：2人の縁の強さ")
        rm.saveAppraisalHistory("OGN", "ZAAM0003100", 2)
        val list = click(top, history, AppraisalHistoryActivity::class.java)
        // History is grouped by profile in save order. Each group opens with its profile summary,
        // with the partner's summary next when there is one, and then that profile's menus. Dates
        // show as yyyy年MM月dd日, unknown birth times as 不明 and prefecture numbers as names.
        assertEquals(listOf("ニックネーム：あおい\n生年月日：1990年01月05日\n出生時間：不明\n出生地：北海道\n性別：女性", "無料：あなたの恋愛傾向",
            "ニックネーム：みらい\n生年月日：1985年03月07日\n出生時間：09時30分\n出生地：東京都\n性別：女性",
            "ニックネーム：かいと\n生年月日：1983年07月12日\n出生時間：不明\n出生地：大阪府\n性別：男性", "無料：2人の縁の強さ", "無料：あなたの恋愛傾向"),
            shown(list, R.id.appraisalHistoryLinearLayout))
        // the first profile's entry: its result fetched again for that profile, not the last one
        val result = tap(list, row(list, R.id.appraisalHistoryLinearLayout, "無料：あなたの恋愛傾向"), ResultActivity::class.java)
        val shownResult = texts(result.window.decorView)
        // The reopened result must belong to the first profile: its name and birth date appear,
        // bodies start with its nickname plus さんの, and the later profile's name is absent.
        assertTrue(shownResult.toString(), shownResult.containsAll(listOf("あおい", "1990年01月05日")) && shownResult.any { it.startsWith("あおいさんの") } && "みらい" !in shownResult)
        // Opening from history stores that entry's number, 1 here, in the selected data.
        assertEquals(1, rm.selectedData.selectedAppraisalHistoryIndexNumber)
        assertTrue(click(list, list.findViewById(R.id.backButton), TopActivity::class.java) is TopActivity)
    }

    @Test
    fun additionalUpdateOfHotMenu() {
        val top = top() as TopActivity
        val menu = rm.getContentsInfo("OGN", "ZAAM0002800")
        val hot = tap(top, row(top, R.id.topAdditionalUpdateMenuBackgroundCenter, menu.name), AdditionalUpdateActivity::class.java) as AdditionalUpdateActivity
        // Caption, regular price and member price, with 2400円 and →2000円 expected from this menu's
        // stored prices.
        assertEquals(listOf(menu.caption, "2400円", "→2000円"), shown(hot, R.id.attractivinessRelativeLayout))
        assertEquals(listOf(menu.name), shown(hot, R.id.titleRelativeLayout))
        assertEquals(listOf("みらい", "1985年03月07日", "09時30分", "東京都", "女性"), listOf(R.id.fullName, R.id.birthday, R.id.birthtime, R.id.fromPref, R.id.gender).flatMap { shown(hot, it) })
        // The first sub-heading reads as viewable with a monthly membership, and each later one i
        // reads as opening i days later; the third, i = 2, shows 2日後公開.
        assertEquals(rm.getPreResult(menu.itemcd).mapIndexed { i, p -> listOf(if (i == 0) "月額会員登録で閲覧可能" else "${i}日後公開", p.subMenuTitle) }.flatten(),
            shown(hot, R.id.additionalUpdateSubMenuBackgroundCenter))
        // unpaid: the purchase fails, the screen stays, nothing is recorded
        assertSame(hot, click(hot, hot.binding.appraisalButton, null))
        // The progress bar must not stay shown, and no history entry for profile 1 may be written.
        assertFalse(hot.binding.progressBar.isShown || rm.getAppraisalHistoryFound("OGN", menu.itemcd, 1))
        // The partial view opens a result with the menu name, the profile name and the first
        // day-later label.
        val partly = click(hot, hot.binding.partlyAppraisalButton, ResultActivity::class.java)
        assertTrue(texts(partly.window.decorView).containsAll(listOf(menu.name, "みらい", "1日後公開")))
        // The partial view still records no history.
        assertFalse(rm.getAppraisalHistoryFound("OGN", menu.itemcd, 1))
        assertTrue(click(hot, hot.binding.backButton, TopActivity::class.java) is TopActivity)
        // paid (test only): the result opens; opened again, the bought menu's sub-menus carry no labels
        BillingService.markPaid(menu.itemcd.lowercase())
        val again = tap(top, row(top, R.id.topAdditionalUpdateMenuBackgroundCenter, menu.name), AdditionalUpdateActivity::class.java) as AdditionalUpdateActivity
        assertTrue(click(again, again.binding.appraisalButton, ResultActivity::class.java) is ResultActivity)
        val bought = tap(top, row(top, R.id.topAdditionalUpdateMenuBackgroundCenter, menu.name), AdditionalUpdateActivity::class.java)
        // Once bought, the sub-menus show only their titles, without the membership or day labels.
        assertEquals(rm.getPreResult(menu.itemcd).map { it.subMenuTitle }, shown(bought, R.id.additionalUpdateSubMenuBackgroundCenter))
    }
}
