/*
 * When invoked, builds an intent for RegisterActivity and passes it to
 * TopActivity.presentNextActivity with false and "right".
 */
package jp.co.jalralio.gushinori.activity

import android.content.Intent

/**
 * イニシャル登録画面起動
 */
internal class TarotRegisterNavigation(private val activity: TopActivity): Function0<Unit> {

    override fun invoke() {
        val registerIntent = Intent(activity, RegisterActivity::class.java)
        activity.presentNextActivity(activity, registerIntent, false, "right")
    }
}
