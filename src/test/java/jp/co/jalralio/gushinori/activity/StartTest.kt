package jp.co.jalralio.gushinori.activity

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import jp.co.jalralio.gushinori.AppHost
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.model.RealmManager
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = AppHost.prepare()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun firstRunReachesRegister() {
        val top = AppHost.launch(RegisterActivity::class.java)
        assertTrue(top.javaClass.name, top is RegisterActivity)
    }

    @Test
    fun storedProfileReachesTop() {
        RealmManager().saveProfile(ProfileParams(fullName = "みらい", birthday = "19850307", birthtime = "0930", fromPref = "13", gender = "女性"))
        val top = AppHost.launch(TopActivity::class.java)
        assertTrue(top.javaClass.name, top is TopActivity)
    }

    @Test
    fun failedLoadShowsConnectionError() {
        System.setProperty("gushinori.api", "http://127.0.0.1:1")
        val top = AppHost.launch(RegisterActivity::class.java)
        assertTrue(top.javaClass.name, top is LaunchActivity)
        assertEquals(Prefix.connectionErrorMainMessage, shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
    }

    @Test
    fun informationScreensOpenFromTopAndGoBack() {
        RealmManager().saveProfile(ProfileParams(fullName = "みらい", birthday = "19850307", birthtime = "0930", fromPref = "13", gender = "女性"))
        val top = AppHost.launch(TopActivity::class.java)
        val screens = listOf(R.id.faqButton to QuestionsActivity::class.java, R.id.termsButton to TermsActivity::class.java,
            R.id.specifiedButton to SpecifiedCommerceActivity::class.java, R.id.topVariousTellerInfoButton to FortuneTellerActivity::class.java,
            R.id.topVariousTelingInfoButton to DivinationIntroductionActivity::class.java, R.id.topVariousOsusumeButton to FortuneAppNaviActivity::class.java)
        for ((button, screen) in screens) {
            top.findViewById<View>(button).performClick()
            val opened = AppHost.follow(top, screen)
            assertTrue(opened.javaClass.name, screen.isInstance(opened))
            val tree = views(opened.window.decorView)
            if (opened is FortuneTellerActivity) assertTrue(tree.any { it is TextView && it.text.contains(Prefix.fortuneTellerText1) })
            if (opened is FortuneAppNaviActivity) assertEquals(Prefix.fortuneAppNaviUrl, shadowOf(tree.filterIsInstance<WebView>().single()).lastLoadedUrl)
            opened.findViewById<View>(R.id.backButton).performClick()
            assertTrue(screen.name, opened.isFinishing)
        }
    }
}
