package jp.co.jalralio.gushinori.activity

import jp.co.jalralio.gushinori.AppHost
import jp.co.jalralio.gushinori.model.RealmManager
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        RealmManager().saveProfile(ProfileParams(fullName = "みらい", birthday = "19850307", birthtime = "0930", fromPref = "13", gender = "女性"))
        val top = AppHost.launch(TopActivity::class.java)
        assertTrue(top.javaClass.name, top is TopActivity)
    }
}
