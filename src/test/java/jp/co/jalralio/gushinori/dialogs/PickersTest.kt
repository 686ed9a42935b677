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
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = picker.dialog as AlertDialog
        val view = dialog.findViewById<TextView>(triangle)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun datePickerMovesTheMonthAndClampsTheDay() {
        var picked = ""
        val picker = MyDatePicker()
        picker.onPositiveListener = DialogInterface.OnClickListener { _, _ -> picked = "${picker.year}/${picker.month}/${picker.day}" }
        val args = Bundle().apply { putInt("year", 1985); putInt("month", 1); putInt("day", 31) }
        val dialog = pick(picker, args, R.id.line4)
        assertEquals("1985/2/28", picked)
        assertEquals("2", dialog.findViewById<TextView>(R.id.month2).text.toString())
    }

    @Test
    fun timePickerWrapsTheHour() {
        var picked = ""
        val picker = MyTimePicker()
        picker.onPositiveListener = DialogInterface.OnClickListener { _, _ -> picked = "${picker.hour}:${picker.min}" }
        val args = Bundle().apply { putInt("hour", 23); putInt("min", 59) }
        val dialog = pick(picker, args, R.id.line2)
        assertEquals("0:59", picked)
        assertEquals("0", dialog.findViewById<TextView>(R.id.hour2).text.toString())
    }
}
