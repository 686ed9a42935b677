/*
 * Checks which screen start-up reaches, and that the top screen's information buttons open their
 * screens and close them on back. AppHost.launch returns the screen in front after start-up, which
 * can differ from the class requested; failedLoadShowsConnectionError asks for RegisterActivity
 * and gets LaunchActivity.
 */
package jp.co.jalralio.gushinori.activity

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import jp.co.jalralio.gushinori.AppHost
import jp.co.jalralio.gushinori.AppHost.click
import jp.co.jalralio.gushinori.AppHost.dialog
import jp.co.jalralio.gushinori.AppHost.top
import jp.co.jalralio.gushinori.AppHost.views
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = AppHost.prepare()

    @Test
    fun firstRunReachesRegister() {
        val top = AppHost.launch(RegisterActivity::class.java)
        assertTrue(top.javaClass.name, top is RegisterActivity)
    }

    @Test
    fun storedProfileReachesTop() {
        val top = top()
        assertTrue(top.javaClass.name, top is TopActivity)
    }

    @Test
    fun failedLoadShowsConnectionError() {
        // Points the gushinori.api property at port 1 on the loopback address, so the start-up
        // load fails and the app stays on LaunchActivity with the connection-error dialog.
        System.setProperty("gushinori.api", "http://127.0.0.1:1")
        val top = AppHost.launch(RegisterActivity::class.java)
        assertTrue(top.javaClass.name, top is LaunchActivity)
        assertEquals(Prefix.connectionErrorMainMessage, shadowOf(dialog()).title)
    }

    @Test
    fun informationScreensOpenFromTopAndGoBack() {
        val top = top()
        // Each button id is paired with the activity that its click must open.
        val screens = listOf(R.id.faqButton to QuestionsActivity::class.java, R.id.termsButton to TermsActivity::class.java,
            R.id.specifiedButton to SpecifiedCommerceActivity::class.java, R.id.topVariousTellerInfoButton to FortuneTellerActivity::class.java,
            R.id.topVariousTelingInfoButton to DivinationIntroductionActivity::class.java, R.id.topVariousOsusumeButton to FortuneAppNaviActivity::class.java)
        for ((button, screen) in screens) {
            val opened = click(top, button, screen)
            assertTrue(opened.javaClass.name, screen.isInstance(opened))
            val tree = views(opened.window.decorView)
            if (opened is FortuneTellerActivity) assertTrue(tree.any { it is TextView && it.text.contains(Prefix.fortuneTellerText1) })
            // The navigation screen's only WebView must have loaded Prefix.fortuneAppNaviUrl;
            // single() fails if there are zero WebViews or more than one.
            if (opened is FortuneAppNaviActivity) assertEquals(Prefix.fortuneAppNaviUrl, shadowOf(tree.filterIsInstance<WebView>().single()).lastLoadedUrl)
            opened.findViewById<View>(R.id.backButton).performClick()
            // Back must finish the opened screen, so each pass of the loop clicks on the same top
            // screen.
            assertTrue(screen.name, opened.isFinishing)
        }
    }
}
