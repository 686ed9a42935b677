/*
 * Base for the app's screens. Each instance holds its own RealmManager, SharedPreferencesManager,
 * IdManager and BillingManager, and onCreate initialises the preferences manager so subclasses can
 * read spm once super.onCreate has returned. presentNextActivity starts a screen and picks its
 * transition, and connectionError shows an OK dialog that cannot be dismissed any other way.
 * parseOpenDate turns a menu's open or close timestamp into a Tokyo-zone Calendar, which
 * checkMenuReleased and getSubMenuOpenedAtDifferenceDays compare with the current time.
 */
package jp.co.jalralio.gushinori.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.commons.showAlertDialog
import jp.co.jalralio.gushinori.model.BillingManager
import jp.co.jalralio.gushinori.model.IdManager
import jp.co.jalralio.gushinori.model.RealmManager
import jp.co.jalralio.gushinori.model.SharedPreferencesManager
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams

/**
 * 全画面の基底クラス。保存データ、設定、ビューID、課金の管理と画面遷移の共通処理を持つ
 */
open class CustomActivity : FragmentActivity() {

    val realmManager = RealmManager()
    val spm = SharedPreferencesManager()
    val idManager = IdManager()
    /**
     * Declared var, so the instance can be replaced after construction, unlike the other managers.
     */
    var billingManager = BillingManager()

    val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
    val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any spm read; a subclass that needs spm earlier, such as
        // PremiumMenuActivity, calls init itself first.
        spm.init(this)
    }

    /**
     * 画面の初期化。処理中表示を隠す
     */
    fun initialize(progressBar: ProgressBar) {
        progressBar.visibility = View.INVISIBLE
    }

    /**
     * 次の画面へ遷移する。backFlagがtrueの場合は遷移先より上の画面を閉じる
     */
    fun presentNextActivity(context: Context, intent: Intent, backFlag: Boolean, backDirection: String) {
        if (backFlag) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        // Only the exact string "left" slides; any other value, including "right", fades. The
        // transition is applied to this activity even when context is a different one.
        if (backDirection == "left") {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        } else {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * 通信エラーのアラートを表示する
     */
    fun connectionError(activity: Activity, okAction: () -> Unit) {
        showAlertDialog(activity, Prefix.connectionErrorMainMessage, Prefix.connectionErrorSubMessage, "OK", okAction)
    }

    /**
     * "yyyy-MM-ddTHH:mm:ss"形式の日時を解釈する。1000番台の年はインストール日からの日数として扱う
     */
    private fun parseOpenDate(dateString: String): Calendar {
        val format = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
        format.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        // Only the first 19 characters are read and "T" becomes a space, so a trailing zone or
        // fraction is dropped. Shorter strings throw from substring, and unreadable text throws
        // ParseException.
        calendar.time = format.parse(dateString.substring(0, 19).replace("T", " "))
        val year = calendar[Calendar.YEAR]
        // Years 1000 to 1999 count days from the install date: "1005-01-01T00:00:00" gives the
        // install date plus 5 days, and it takes its time of day from the install date while
        // ignoring the string's month and day.
        if (year / 1000 == 1) {
            calendar.time = format.parse(spm.installDate)
            calendar.add(Calendar.DATE, year % 1000)
        }
        return calendar
    }

    /**
     * メニューが公開期間内か否か
     */
    fun checkMenuReleased(contentsInfo: ContentsInfoParams): Boolean {
        if (Prefix.skipReleasedCheck) return true
        val now = Date()
        // Both bounds are exclusive, so a menu is not released at exactly openedAt or at exactly
        // closedAt.
        return parseOpenDate(contentsInfo.openedAt).time.before(now) && now.before(parseOpenDate(contentsInfo.closedAt).time)
    }

    /**
     * サブメニューの公開日までの日数（公開済みは0以下）
     */
    fun getSubMenuOpenedAtDifferenceDays(openedAt: String): Int {
        val millis = parseOpenDate(openedAt).timeInMillis - Date().time
        val dayMillis = 24 * 60 * 60 * 1000L
        // Future times round up and past times round toward zero: 1.5 days ahead gives 2, 1 ms
        // ahead gives 1, and 1.5 days ago gives -1.
        return if (millis <= 0) (millis / dayMillis).toInt() else ((millis + dayMillis - 1) / dayMillis).toInt()
    }
}
