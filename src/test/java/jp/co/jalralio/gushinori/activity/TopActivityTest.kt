/*
 * Rebuilds the top screen's expected sections from the Realm catalogue and compares them with the
 * views TopActivity laid out. It then checks the start-up notice dialogs, the ads, the drawer and
 * the drawer's links. The expected lists repeat the screen's selection rules through small
 * helpers: released decides which menus are out, five limits a section to five rows plus a more
 * row, and day builds the date label. The top screen shows different content after the user has
 * viewed menus, so sectionsAreFilledFromTheCatalogue registers first, then views menus and reopens
 * TopActivity, and its steps depend on that order.
 */
package jp.co.jalralio.gushinori.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.GravityCompat
import jp.co.jalralio.gushinori.AppHost
import jp.co.jalralio.gushinori.AppHost.click
import jp.co.jalralio.gushinori.AppHost.dialog
import jp.co.jalralio.gushinori.AppHost.texts
import jp.co.jalralio.gushinori.AppHost.top
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.model.RealmManager
import jp.co.jalralio.gushinori.model.SharedPreferencesManager
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.NewAppInfoGeneratorParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TopActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new SharedPreferencesManager is created on each access, so every read goes back to stored
     * preferences.
     */
    private val spm get() = SharedPreferencesManager().apply { init(app) }
    /**
     * Formatted so that released can compare it as a string against openedAt. It is fixed once,
     * when the test instance is created.
     */
    private val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.JAPAN).format(Date())

    @Before
    fun setUp() = AppHost.prepare()

    private fun tap(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        .forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
    /** Lets a slide or smooth scroll run to its end (Robolectric draws no frames, which would step it). */
    private fun settle(view: View) {
        // Advancing the clock 500 ms lets an animation pass its end time, computeScroll applies
        // the scroller's final position, and the last idle runs the callbacks that were posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * nextStartedActivity removes the intent it returns, so each started() call must match one
     * start.
     */
    private fun started() = shadowOf(app).nextStartedActivity
    /**
     * An openedAt that starts with "1" counts as released whatever it holds; any other value is
     * released when it sorts before now as a string.
     */
    private fun released(m: ContentsInfoParams) = m.openedAt.startsWith("1") || m.openedAt < now
    /** A section's first five rows, then its 続きを見る when there are five or more. */
    private fun five(names: List<String>) = names.take(5) + listOf("続きを見る").filter { names.size >= 5 }
    /**
     * The year, month and day go through toInt, so leading zeros are dropped and a month of 05 is
     * shown as 5.
     */
    private fun day(m: ContentsInfoParams) = m.openedAt.substring(0, 10).split("-").map { it.toInt() }.let { "${it[0]}年${it[1]}月${it[2]}日" }

    @Test
    fun sectionsAreFilledFromTheCatalogue() {
        // registered as a user does, so the first show has ZAAM0007100's result and preview
        val register = AppHost.launch(RegisterActivity::class.java)
        register.findViewById<EditText>(R.id.fullName).setText("みらい")
        register.findViewById<View>(R.id.submitButton).performClick()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var top = AppHost.follow(register, TopActivity::class.java) as TopActivity
        val rm = RealmManager()
        val ogn = rm.getContentsInfo("OGN").toList()
        var b = top.binding
        assertEquals(listOf(rm.getContentsInfo("OGN", "ZAAM0007100").name), texts(b.titleRelativeLayout))
        assertTrue(b.motif18.drawable != null && rm.getResultSubMenu("ZAAM0007100").size == b.subMenuLinearLayout.childCount)
        val daily = rm.getResultSubMenu("ZAAM0007000")[0]!!.body
        // A body longer than 74 characters is cut to 74; otherwise it is cut to 80% of its length,
        // rounded down, so 50 characters give 40. Either way "..." is appended.
        assertEquals(daily.take(if (daily.length > 74) 74 else (daily.length * 0.8).toInt()) + "...", b.topDailyText.text.toString())

        val free = ogn.filter { it.category.contains("無料") }.sortedBy { it.orderNum }
        // Menus with a fixed place elsewhere on the screen are left out of the free list.
        val fixed = listOf("ZAAM0007000", "ZAAM0007100", "ZAAM0007200") + Prefix.tarotRecommendItemcds + Prefix.seeThroughRecommendItemcd
        // Here the more row is expected after the first five menus even if fewer than five are
        // released.
        assertEquals(free.filter { it.itemcd !in fixed && released(it) }.take(5).map { it.name } + "続きを見る", texts(b.topFreeMenuList))
        // Unreleased free menus are taken in reversed orderNum order, at most two, and each
        // becomes a date label row followed by a name row.
        assertEquals(free.filter { !released(it) }.reversed().take(2).flatMap { listOf(day(it) + "公開予定", it.name) }, texts(b.noticeFreeMenu))
        // Every released menu flagged new is listed, newest first, with no limit and no more row.
        assertEquals(ogn.filter { it.flags.contains("new") && released(it) }.sortedByDescending { it.openedAt }
            .flatMap { listOf(day(it) + "公開【new】", it.name) }, texts(b.topNewMenuBackgroundCenter))
        assertEquals(five(ogn.filter { it.flags.contains("popular") && released(it) }.sortedByDescending { it.openedAt }.map { it.name }),
            texts(b.topSpecialMenuBackgroundCenter))
        val ranking = ogn.filter { it.flags.contains("bri") }.sortedBy { it.orderNum }
        assertEquals(ranking.map { it.name }, texts(b.topRankingMenuBackgroundCenter))
        assertEquals(ranking.indices.map { top.resources.getIdentifier("top_ranking_icon${it + 1}", "drawable", top.packageName) },
            ranking.indices.map { shadowOf(((b.topRankingMenuBackgroundCenter.getChildAt(it) as ViewGroup).getChildAt(0) as ImageView).drawable).createdFromResId })
        assertEquals(TopActivity.menuCategories.flatMap { c -> five(ogn.filter { it.category.contains(c) && released(it) }.sortedBy { it.openedAt }.map { it.name }) },
            texts(b.topCategoryMenuList))
        // Each category title tag must resolve to a view inside the category list.
        assertEquals(TopActivity.menuCategories.size, top.categoryTitleViewTags.count { b.topCategoryMenuList.findViewById<View>(it) != null })
        // premium: love shown first, the selectors switch the lists
        assertEquals("続きを見る", texts(b.topPremiumMenuLove).last())
        // The marriage list holds the recommend-flagged menus in either of two categories, ordered
        // by orderNum.
        assertEquals(ogn.filter { (it.category.contains("結婚") || it.category.contains("出会い")) && it.flags.contains("recommend") }
            .sortedBy { it.orderNum }.map { it.name }, texts(b.topPremiumMenuMarriage))
        b.MarriageButton.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(b.LoveLayout, b.MarriageLayout, b.LifeLayout).map { it.visibility })
        // お悩み: three different OGP menus, swapped after the refresh's fade; a tap opens that menu's preview
        val ogp = rm.getContentsInfo("OGP").associateBy { it.name.replace("<br>", "\n") }
        b.topOnayamiRefleshButton.performClick()
        // 2500 ms lets the fade after refresh finish, so the buttons hold the swapped menus when
        // they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        val onayami = listOf(b.topOnayamiButton1, b.topOnayamiButton2, b.topOnayamiButton3).map { ogp.getValue(it.text.toString()).itemcd }
        assertEquals(3, onayami.toSet().size)
        assertTrue(click(top, b.topOnayamiButton2, PreResultActivity::class.java) is PreResultActivity)
        assertEquals(onayami[1], rm.selectedData.itemcd)
        // The child at index 5 is the more row after five menus; it opens the menu list and stores
        // the category as free.
        assertTrue(click(top, b.topFreeMenuList.getChildAt(5), MenuListActivity::class.java) is MenuListActivity)
        assertEquals("free", spm.shownMenuListCategory)
        // the user views the first two additional-update menus, then the top screen shows their sub-menu rows
        val hot = ogn.filter { it.flags.contains("hot") && it.price != "0" && released(it) }.sortedByDescending { it.openedAt }
        val rows = (0 until b.topAdditionalUpdateMenuBackgroundCenter.childCount).map { b.topAdditionalUpdateMenuBackgroundCenter.getChildAt(it) }
        // Each of the first two is opened by tapping the row whose only text is its name, and the
        // app is followed into AdditionalUpdateActivity.
        hot.take(2).forEach { m -> tap(rows.first { texts(it) == listOf(m.name) }); AppHost.follow(top, AdditionalUpdateActivity::class.java) }
        assertTrue(click(top, b.topDailyShowNext, ResultActivity::class.java) is ResultActivity)
        top = AppHost.open(Intent(app, TopActivity::class.java)) as TopActivity
        b = top.binding
        // After the user has viewed menus, the first-time image, the motif and the sub-menu rows
        // are gone.
        assertTrue(b.firstTopImg.visibility == View.GONE && b.motif18.visibility == View.GONE && b.subMenuLinearLayout.childCount == 0)
        // Only the first two hot menus get sub-menu rows after their name: entry 0 is labelled
        // 月額会員登録で閲覧可能 and entry i is labelled "i日後公開", so entry 2 reads 2日後公開.
        assertEquals(five(hot.map { it.name }).flatMapIndexed { n, name -> listOf(name) + if (n > 1) emptyList() else rm.getPreResult(hot[n].itemcd).mapIndexed { i, p ->
            listOf(if (i == 0) "月額会員登録で閲覧可能" else "${i}日後公開", p.subMenuTitle) }.flatten() },
            texts(b.topAdditionalUpdateMenuBackgroundCenter))
    }

    @Test
    fun drawerAndStartNotices() {
        // as left by earlier launches: nine launches, one menu counted, an older new-app version
        spm.activationCount = 9
        // With this value the notice counts one menu fewer than are released; for example, 12
        // released menus give "新しく11メニュー".
        spm.oldReleasedItemcds = 1
        RealmManager().saveNewAppInfoGenerator(NewAppInfoGeneratorParams(version = "2"))
        val top = top() as TopActivity
        val b = top.binding
        val releasedCount = RealmManager().getContentsInfo("OGN").count { top.checkMenuReleased(it) }
        val dialogs = ShadowDialog.getShownDialogs().map { it as AlertDialog }
        // Three notices are shown at start, in this order: news, review request, new app.
        assertEquals(listOf("お知らせ", "レビューのお願い", "新着アプリ"), dialogs.map { shadowOf(it).title.toString() })
        assertEquals("新しく${releasedCount - 1}メニューが公開されました。", shadowOf(dialogs[0]).message.toString())
        // Intents from earlier are cleared, so started() returns the download button's intent.
        shadowOf(app).clearNextStartedActivities()
        dialogs[2].getButton(AlertDialog.BUTTON_POSITIVE).apply { assertEquals("ダウンロード", text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=jp.co.jalralio.hoshiyomi", started().data.toString())
        dialogs[1].getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // ads with the app data's flag "1"
        assertEquals(listOf(listOf(1, 2), listOf(4, 5)).map { it.map { n -> Prefix.advertisingUrl(n) } }[spm.randomAdflag],
            listOf(b.advertising1, b.advertising2).map { shadowOf(it).lastLoadedUrl })
        // drawer
        b.topBarNavigationButton.performClick()
        settle(b.drawer)
        assertTrue(b.drawer.isDrawerOpen(GravityCompat.END))
        assertEquals("月額会員に登録されていません", b.navigationContractDescription.text.toString())
        b.naviCloseButton.performClick()
        settle(b.drawer)
        assertFalse(b.drawer.isDrawerOpen(GravityCompat.END))
        b.navigationRankingButton.performClick()
        settle(b.scrollView)
        // The ranking section lies below the top, so a scroll offset equal to its y shows that the
        // drawer's ranking button scrolled to it.
        assertTrue(b.topRankingMenu.y > 0)
        assertEquals(b.topRankingMenu.y.toInt(), b.scrollView.scrollY)
        mapOf(b.appraisalHistoryButton to AppraisalHistoryActivity::class.java, b.profileButton to RegisterActivity::class.java)
            .forEach { (button, screen) -> button.performClick(); assertEquals(screen.name, started().component!!.className) }
        b.contactUsButton.performClick()
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail body carries a line with the device name and the Android release.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("◆端末情報： 【${Build.DEVICE}】　Android ${Build.VERSION.RELEASE}\n"))
        // shown again on the same (10th) launch: no notice repeats; a stored ad flag other than "1" removes the ads
        spm.showAdFlag = "0"
        val shown = ShadowDialog.getShownDialogs().size
        val againTop = AppHost.open(Intent(app, TopActivity::class.java)) as TopActivity
        AppHost.follow(againTop)
        val again = againTop.binding
        // On the same launch count no notice dialog is shown again.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        // When the stored ad flag is not "1", both ad views are removed from the view tree, so
        // their parent is null.
        assertNull(again.advertising1.parent)
        assertNull(again.advertising2.parent)
    }
}
