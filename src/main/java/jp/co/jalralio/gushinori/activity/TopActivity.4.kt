package jp.co.jalralio.gushinori.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.commons.showAlertDialog
import jp.co.jalralio.gushinori.databinding.ActivityTopBinding
import jp.co.jalralio.gushinori.make.classes.convertDpToPixel
import jp.co.jalralio.gushinori.model.realm.ProfileParams

class TopActivity : CustomActivity() {
    internal lateinit var binding: ActivityTopBinding

    // 事前結果送信処理
    fun sendPreResult(itemcd: String, profileDatas: RealmResults<ProfileParams>) {
        val progressBar = binding.progressBar
        // A visible progress bar means a request is already running, so repeated taps are ignored
        // until a callback hides it.
        if (progressBar.visibility == View.VISIBLE) {
            return
        }
        progressBar.visibility = View.VISIBLE
        CommonMethods.savePreResult(realmManager, spm, "OGN", itemcd, {
            // 選択データ更新
            realmManager.saveSelectedData("OGN", itemcd, localClassName, -1)

            // The bar is hidden before navigating so the in-flight guard is released.
            progressBar.visibility = View.INVISIBLE

            // 遷移先判定
            var nextActivity: Class<*> = then(profileDatas.size <= 0, RegisterActivity::class.java) ?: PreResultActivity::class.java
            // 課金状態判定
            nextActivity = if (realmManager.getContentsInfo("OGN", itemcd).flags.contains("popular") && !CommonMethods.isMonthlyContracted(spm)) InductionActivity::class.java else nextActivity
            // 追加更新判定
            nextActivity = if (realmManager.getContentsInfo("OGN", itemcd).flags.contains("hot")) AdditionalUpdateActivity::class.java else nextActivity

            val intent = Intent(this, nextActivity)
            presentNextActivity(this, intent, false, "right")
        }, { connectionError(this){progressBar.visibility = View.INVISIBLE} })
    }

    // 結果送信処理
    fun sendResult(itemcd: String, profileDatas: RealmResults<ProfileParams>, beforeViewName: String) {
        val progressBar = binding.progressBar
        if (progressBar.visibility == View.VISIBLE) {
            return
        }

        progressBar.visibility = View.VISIBLE
        CommonMethods.savePreResult(realmManager, spm, "OGN", itemcd, {
            val contentsInfo = realmManager.getContentsInfo("OGN", itemcd)
            // Needs at least one profile. The result is saved under the last profile's id.
            CommonMethods.saveResult(realmManager, contentsInfo, profileDatas.last()!!.id,
                saveResultSuccess(contentsInfo, this, profileDatas, itemcd, beforeViewName, progressBar),
                { connectionError(this){progressBar.visibility = View.INVISIBLE} })
        }, { connectionError(this){progressBar.visibility = View.INVISIBLE} })
    }

    // リリースチェック処理
    private fun checkReleasedItemcds() {
        var nowReleasedItemcdCount = 0
        realmManager.getContentsInfo("OGN").forEach { contentsInfo ->
            val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val open = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val close = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            // Keeps the first 19 characters ("yyyy-MM-ddTHH:mm:ss") and turns the T into a space
            // to match the parse pattern. A shorter string throws here.
            val openedAtStr = contentsInfo.openedAt.substring(0, 19).replace("T", " ")
            val closedAtStr = contentsInfo.closedAt.substring(0, 19).replace("T", " ")
            val openDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(openedAtStr)
            val closeDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(closedAtStr)
            now.time = Date()
            open.time = openDate
            close.time = closeDate

            // 公開日の調整（1000番台の年はインストール日からの日数として扱う）
            val openedYear = open[Calendar.YEAR].toString().toInt()
            // A year from 1000 to 1999 is a day offset from the install date rather than a real
            // date. For example, 1003 opens three days after spm.installDate.
            if (openedYear / 1000 == 1) {
                open.time = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(spm.installDate)
                open.add(Calendar.DATE, openedYear % 1000)
            }

            // リリースアイテムの数を取得
            if (open.time.before(now.time) && now.time.before(close.time)) {
                nowReleasedItemcdCount++
            }
        }
        // A stored count of 0 means nothing has been recorded yet, so the count is saved without
        // an alert. When the count drops, it is saved silently too.
        if (spm.oldReleasedItemcds < nowReleasedItemcdCount && spm.oldReleasedItemcds != 0) {
            val releaseCount = nowReleasedItemcdCount - spm.oldReleasedItemcds
            showAlertDialog(this, "お知らせ", "新しく${releaseCount}メニューが公開されました。", "OK") {}
            spm.oldReleasedItemcds = nowReleasedItemcdCount

        } else {
            spm.oldReleasedItemcds = nowReleasedItemcdCount
        }
    }

    private fun createShowNextButton(touchProcess: () -> Unit): Button {
        val button = Button(this, null)
        button.text = "続きを見る"
        button.setTextColor(Color.WHITE)
        button.setBackgroundResource(R.drawable.button_background_shape)
        val padding = convertDpToPixel(this, 10f)
        button.setPadding(padding, padding, padding, padding)
        button.setOnClickListener {
            touchProcess()
        }
        return button
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, LaunchActivity::class.java)
        presentNextActivity(this, intent, false, "right")
    }
}
