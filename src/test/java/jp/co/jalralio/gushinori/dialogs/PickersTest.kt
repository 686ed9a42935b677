/*
 * Drives MyDatePicker and MyTimePicker: the arguments carry the starting value, a touch on one
 * triangle view steps it, and the positive button reports it through onPositiveListener. pick
 * shows a picker on a fresh FragmentActivity and idles the main looper after showing it and after
 * the click, so the dialog and the listener have run before anything is read. The tests check that
 * stepping the month clamps day 31, that hour 23 wraps to 0, and that the stepped value survives
 * activity recreation.
 */
package jp.co.jalralio.gushinori.dialogs

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jp.co.jalralio.gushinori.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickersTest {
    // Shows the picker as RegisterActivity does, taps one triangle, and presses 完了.
    private fun pick(picker: DialogFragment, args: Bundle, triangle: Int): AlertDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        picker.arguments = args
        picker.show(activity.supportFragmentManager, "")
        // Idling lets show()'s fragment transaction commit, so the dialog exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = picker.dialog as AlertDialog
        val view = dialog.findViewById<TextView>(triangle)
        // A down alone already steps the value, as the recreation test shows; the up closes the
        // gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // The click runs onPositiveListener, which reads the picker's public fields.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun datePickerMovesTheMonthAndClampsTheDay() {
        var picked = ""
        val picker = MyDatePicker()
        picker.onPositiveListener = DialogInterface.OnClickListener { _, _ -> picked = "${picker.year}/${picker.month}/${picker.day}" }
        // Month 1 stepped once gives 2 with day 31 clamped to 28, so months count from 1 (January)
        // and February 1985 has 28 days.
        val args = Bundle().apply { putInt("year", 1985); putInt("month", 1); putInt("day", 31) }
        val dialog = pick(picker, args, R.id.line4)
        assertEquals("1985/2/28", picked)
        assertEquals("2", dialog.findViewById<TextView>(R.id.month2).text.toString())
    }

    @Test
    fun pickersKeepThePickWhenRecreated() {
        val date = Bundle().apply { putInt("year", 1985); putInt("month", 1); putInt("day", 31) }
        val time = Bundle().apply { putInt("hour", 23); putInt("min", 59) }
        // Each picker is paired with its own starting arguments and the triangle that steps it.
        for ((picker, args, triangle) in listOf(Triple(MyDatePicker(), date, R.id.line4), Triple(MyTimePicker(), time, R.id.line2))) {
            val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            picker.arguments = args
            picker.show(controller.get().supportFragmentManager, "")
            shadowOf(Looper.getMainLooper()).idle()
            (picker.dialog as AlertDialog).findViewById<TextView>(triangle).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            // Recreation destroys the activity; the fragment manager restores the dialog under the
            // same "" tag, so only the saved state can carry the stepped value.
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            val restored = controller.get().supportFragmentManager.findFragmentByTag("") as DialogFragment
            // Only the ids present in this picker's layout are found; mapNotNull drops the rest,
            // leaving either month and day or hour and minute.
            val shown = (restored.dialog as AlertDialog).let { d -> listOf(R.id.month2, R.id.day2, R.id.hour2, R.id.min2).mapNotNull { d.findViewById<TextView>(it)?.text?.toString() } }
            // 1985/1/31 steps to February 28, and 23:59 steps to 0:59.
            assertEquals(if (restored is MyDatePicker) listOf("2", "28") else listOf("0", "59"), shown)
        }
    }

    @Test
    fun timePickerWrapsTheHour() {
        var picked = ""
        val picker = MyTimePicker()
        // Hour 23 plus one wraps to 0, and the minute stays 59.
        picker.onPositiveListener = DialogInterface.OnClickListener { _, _ -> picked = "${picker.hour}:${picker.min}" }
        val args = Bundle().apply { putInt("hour", 23); putInt("min", 59) }
        val dialog = pick(picker, args, R.id.line2)
        assertEquals("0:59", picked)
        assertEquals("0", dialog.findViewById<TextView>(R.id.hour2).text.toString())
    }
}
