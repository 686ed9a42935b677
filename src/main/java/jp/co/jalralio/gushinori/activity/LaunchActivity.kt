/*
 * First screen of the app. It shows a bare progress bar, records the install date on the first
 * run, counts launches and stores the display size in Prefix.displaySize. It then fetches the main
 * menus, the onayami menus and the app manager data strictly one after another. Only when all
 * three succeed does openFirstScreen choose the registration or top screen.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.commons.CommonMethods

/**
 * 起動画面。インストール日と起動回数を記録し、メニューとアプリ情報を取得してから最初の画面を開く
 */
class LaunchActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progressBar = ProgressBar(this)
        setContentView(progressBar)

        // インストール日はcheckReleasedItemcdsが解析する形式で初回のみ記録
        if (spm.installDate == "19700101") {
            val format = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
            format.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            // The date is written with the same pattern and zone that parseOpenDate uses to read
            // spm.installDate back.
            spm.installDate = format.format(Date())
        }
        // Every onCreate adds one, so a recreated launch screen is counted again.
        spm.activationCount += 1
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getSize(Prefix.displaySize)

        // Every step shares this action. On failure the chain stops, the dialog's OK only hides
        // the progress bar, and nothing retries.
        val errorAction = { connectionError(this) { progressBar.visibility = View.INVISIBLE } }
        CommonMethods.saveContentsInfo(realmManager, Prefix.appCode, {
            CommonMethods.saveContentsInfo(realmManager, Prefix.onayamiAppCode, {
                CommonMethods.saveAppManagerData(spm, { openFirstScreen(errorAction) }, errorAction)
            }, errorAction)
        }, errorAction)
    }

    /**
     * プロフィール未登録なら登録画面、登録済みなら最後のプロフィールの日運を保存してトップ画面を開く
     */
    private fun openFirstScreen(errorAction: () -> Unit) {
        val profile = realmManager.profile
        if (profile.size <= 0) {
            presentNextActivity(this, Intent(this, RegisterActivity::class.java), false, "right")
            finish()
            return
        }
        // This runs only after saveContentsInfo for Prefix.appCode has succeeded, so the daily
        // fortune menu is stored by now. Calling finish keeps back navigation from returning to
        // the launch screen.
        CommonMethods.saveResult(realmManager, realmManager.getContentsInfo(Prefix.appCode, Prefix.dailyFortuneItemcd), profile.last().id, {
            presentNextActivity(this, Intent(this, TopActivity::class.java), false, "right")
            finish()
        }, errorAction)
    }
}
