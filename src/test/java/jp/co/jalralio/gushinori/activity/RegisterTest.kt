/*
 * Fills in and submits the registration screen under Robolectric, covering the date and time
 * pickers, the validation dialogs, the confirmation dialog and re-editing from the top screen's
 * profile button. pick opens a field's picker fragment, lets the test set it and presses one of
 * its dialog buttons. It idles the main looper both before and after, so the fragment exists
 * before it is read and the chosen value reaches the field before it is checked. Stored values are
 * read back through RealmManager.lastProfile and the top screen's daily text.
 */
package jp.co.jalralio.gushinori.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import jp.co.jalralio.gushinori.AppHost
import jp.co.jalralio.gushinori.AppHost.click
import jp.co.jalralio.gushinori.AppHost.dialog
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.dialogs.MyDatePicker
import jp.co.jalralio.gushinori.dialogs.MyTimePicker
import jp.co.jalralio.gushinori.model.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @Before
    fun setUp() = AppHost.prepare()

    private fun Activity.v(id: Int): View = findViewById(id)
    private fun Activity.text(id: Int) = (v(id) as TextView).text.toString()

    /** Opens a field's picker, lets `set` move it, and presses the given button. */
    private fun <T> RegisterActivity.pick(field: Int, button: Int, set: (T) -> Unit = {}) {
        findViewById<View>(field).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The newest fragment is taken as the picker. The cast to T is unchecked, so a wrong type
        // only fails when set uses it.
        @Suppress("UNCHECKED_CAST") val picker = supportFragmentManager.fragments.last() as T
        set(picker)
        dialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registersFromTheStartToTheTopScreen() {
        val reg = AppHost.launch(RegisterActivity::class.java) as RegisterActivity
        // When registration is the first screen there is no back button and no top bar, the kana
        // field is hidden and the partner's birthday field is shown.
        assertEquals(View.GONE, reg.v(R.id.backButton).visibility)
        assertEquals(View.GONE, reg.v(R.id.topBarBackground).visibility)
        assertEquals(View.GONE, reg.v(R.id.fullNameKana).visibility)
        assertEquals(View.VISIBLE, reg.v(R.id.targetBirthday).visibility)
        (reg.v(R.id.fullName) as TextView).text = "みらい"
        // Month 3 is displayed and stored as 03, so the picker's month counts from 1 and this
        // gives "1985年03月07日" and "19850307".
        reg.pick<MyDatePicker>(R.id.birthday, AlertDialog.BUTTON_POSITIVE) { it.year = 1985; it.month = 3; it.day = 7 }
        reg.pick<MyTimePicker>(R.id.birthtime, AlertDialog.BUTTON_POSITIVE) { it.hour = 9; it.min = 30 }
        assertEquals("1985年03月07日", reg.text(R.id.birthday))
        assertEquals("09時30分", reg.text(R.id.birthtime))
        (reg.v(R.id.fromPref) as Spinner).setSelection(13)
        (reg.v(R.id.targetFullName) as TextView).text = "はると"
        // Closing the time picker with the negative button marks the time unknown: the field shows
        // "不明" and targetBirthtimeUnknown becomes true.
        reg.pick<MyTimePicker>(R.id.targetBirthtime, AlertDialog.BUTTON_NEGATIVE)
        assertEquals("不明", reg.text(R.id.targetBirthtime))
        (reg.v(R.id.targetGenderM) as RadioButton).isChecked = true
        reg.v(R.id.submitButton).performClick()
        assertEquals("このプロフィールで登録してよろしいですか？", shadowOf(dialog()).message)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val top = AppHost.follow(reg, TopActivity::class.java)
        assertTrue(top.javaClass.name, top is TopActivity)
        val p = RealmManager().lastProfile
        // The fields that were not touched keep their defaults: the user's gender is 女性, the
        // partner's birthday is 19700101 and the partner's prefecture is 0.
        assertEquals(listOf("みらい", "19850307", "0930", "false", "13", "女性", "はると", "19700101", "true", "0", "男性"),
            listOf(p.fullName, p.birthday, p.birthtime, "${p.birthtimeUnknown}", p.fromPref, p.gender,
                p.targetFullName, p.targetBirthday, "${p.targetBirthtimeUnknown}", p.targetFromPref, p.targetGender))
        val daily = RealmManager().getResultSubMenu("ZAAM0007000")[0].body
        // The top screen's daily text must be longer than three characters and, without its
        // trailing "...", be a prefix of the daily sub-menu body.
        assertTrue(top.text(R.id.topDailyText).let { it.length > 3 && daily.startsWith(it.removeSuffix("...")) })
    }

    @Test
    fun validatesConfirmsAndReopensFromTheDrawer() {
        var reg = AppHost.launch(RegisterActivity::class.java) as RegisterActivity
        // Three invalid names, one per validation rule: an empty name, nine characters against an
        // eight-character limit, and a name that contains a digit.
        for ((name, message) in listOf("" to "あなたの「ニックネーム」を入力してください。", "あいうえおかきくけ" to "あなたの「名前」は８文字以内で入力してください。",
                "みらい1" to "あなたの「名前」に使用できない文字が入力されています。")) {
            (reg.v(R.id.fullName) as TextView).text = name
            reg.v(R.id.submitButton).performClick()
            assertEquals(listOf("入力エラー", message), listOf(shadowOf(dialog()).title, shadowOf(dialog()).message))
        }
        (reg.v(R.id.fullName) as TextView).text = "みらい"
        (reg.v(R.id.fromPref) as Spinner).setSelection(13)
        (reg.v(R.id.genderM) as RadioButton).isChecked = true
        reg.v(R.id.submitButton).performClick()
        // When only the user's own details are filled in, the confirmation adds a note that only
        // the user's profile is registered.
        assertTrue(shadowOf(dialog()).message.endsWith("あなたのプロフィールのみ登録されます"))
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The negative button closes the dialog, keeps the screen open and stores nothing.
        assertEquals(listOf(false, false, 0), listOf(dialog().isShowing, reg.isFinishing, RealmManager().profile.size))
        reg.v(R.id.submitButton).performClick()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var top = AppHost.follow(reg, TopActivity::class.java)
        // Reopened from the top screen's profile button, the screen shows a back button and loads
        // the stored name, prefecture and gender.
        reg = click(top, R.id.profileButton, RegisterActivity::class.java) as RegisterActivity
        assertEquals(View.VISIBLE, reg.v(R.id.backButton).visibility)
        assertEquals(listOf("みらい", "13", "true"), listOf(reg.text(R.id.fullName), "${(reg.v(R.id.fromPref) as Spinner).selectedItemPosition}",
            "${(reg.v(R.id.genderM) as RadioButton).isChecked}"))
        reg.pick<MyDatePicker>(R.id.birthday, AlertDialog.BUTTON_POSITIVE) { it.year = 1985 }
        reg.v(R.id.clearButton).performClick()
        // Clear resets every field to its default, including the birthday changed just before: an
        // empty name, 1970年01月01日, an unknown time, prefecture 0 and female.
        assertEquals(listOf("", "1970年01月01日", "不明", "0", "true"), listOf(reg.text(R.id.fullName), reg.text(R.id.birthday), reg.text(R.id.birthtime),
            "${(reg.v(R.id.fromPref) as Spinner).selectedItemPosition}", "${(reg.v(R.id.genderF) as RadioButton).isChecked}"))
        (reg.v(R.id.fullName) as TextView).text = "はるか"
        reg.v(R.id.submitButton).performClick()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        top = AppHost.follow(reg, TopActivity::class.java)
        // Submitting again stores a second profile with id 2 instead of overwriting the first, and
        // lastProfile returns the new one.
        assertEquals(listOf(2, "はるか", "19700101", "女性"), RealmManager().lastProfile.let { listOf(it.id, it.fullName, it.birthday, it.gender) })
        assertTrue(top.text(R.id.topDailyText).startsWith("はるかさん"))
    }
}
