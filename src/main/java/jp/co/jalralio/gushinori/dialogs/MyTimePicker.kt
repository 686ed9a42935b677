/*
 * Shows a birth-time dialog as two scrolling columns, hour and minute, each showing the previous,
 * current and next value in three text views. onCreateDialog reads the starting time from the
 * saved state or the arguments, draws both columns with setValues and gives every number and arrow
 * view the same touch handler. That handler changes the shared hour and min fields by a tap on the
 * top or bottom cell, or by dragging up and down. Each change goes through the wrapping validators
 * before it is redrawn, and onSaveInstanceState stores both fields so a recreated dialog resumes
 * the same pick. The negative button serves as the answer for an unknown time, reported through
 * onNegativeListener.
 */
package jp.co.jalralio.gushinori.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import jp.co.jalralio.gushinori.R

class MyTimePicker : DialogFragment() {
    /**
     * Both listeners are read only once, when onCreateDialog builds the buttons, so they must be
     * set before the dialog is shown; neither is saved with the instance state.
     */
    var onPositiveListener: DialogInterface.OnClickListener? = null
    var onNegativeListener: DialogInterface.OnClickListener? = null
    /**
     * These defaults never reach the screen, because onCreateDialog always overwrites both fields.
     */
    var hour = 12
    var min = 0

    /**
     * Indexed as views[column][cell]: column 0 is hour, 1 minute; cell 0 shows value - 1, cell 1
     * the value, cell 2 value + 1.
     */
    private lateinit var views: List<List<TextView>>
    /**
     * Drag state shared by all listeners: last pointer y, travel not yet turned into steps, step
     * count of the last change, column that got ACTION_DOWN, and whether a drag is active.
     */
    private var swipeBeforeY = 0f
    private var swipeSumY = 0f
    private var swipeValueChangeRange = 0
    private var swipeColumnNum = 0
    private var isSwiping = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle("出生時間を入力してください。")
            setMessage("不明の方は「不明」を押してください。")
            setPositiveButton("完了", onPositiveListener)
            setNegativeButton("不明", onNegativeListener)
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                        as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_timepicker, null)

            // Bundle.getInt reads a missing key as 0, which is a valid hour and minute. A recreated
            // dialog reads the saved pick.
            hour = (savedInstanceState ?: requireArguments()).getInt("hour")
            min = (savedInstanceState ?: requireArguments()).getInt("min")

            views = listOf(
                listOf(
                    view.findViewById<TextView>(R.id.hour1),
                    view.findViewById<TextView>(R.id.hour2),
                    view.findViewById<TextView>(R.id.hour3)),
                listOf(
                    view.findViewById<TextView>(R.id.min1),
                    view.findViewById<TextView>(R.id.min2),
                    view.findViewById<TextView>(R.id.min3)))

            // The two columns don't depend on each other, so unlike the date picker the order of
            // these calls doesn't matter.
            setValues(hour, 0)      //時間と分をセットする
            setValues(min, 1)

            for (column in views) {
                for (text in column) {
                    setTouchEvent(this@MyTimePicker, text)
                }
            }

            // The arrow views share the number handler, so their tags must also hold a decimal row
            // * 10 + column code.
            val triangles = arrayOf<View>(          //上下ボタンにりmタッチイベントをセットする
                view.findViewById<View>(R.id.line1),
                view.findViewById<View>(R.id.line2),
                view.findViewById<View>(R.id.line3),
                view.findViewById<View>(R.id.line4),
            )

            for (tri in triangles) {
                setTouchEvent(this@MyTimePicker, tri)
            }
            setView(view)
        }
        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("hour", hour)
        outState.putInt("min", min)
    }

    /**
     * The view's tag must be a decimal integer: tens digit is the row, units digit the column, so
     * tag 20 is the bottom cell of the hour column; a non-numeric tag throws in toInt.
     */
    private fun setTouchEvent(picker: MyTimePicker, view: View) {      //タッチイベントの設定
        view.setOnTouchListener { v: View, e: MotionEvent ->
            val tagValue = v.tag.toString().toInt()                    //特定のタグを持つViewにタッチイベントが発生して自分の値を取得する
            val row = tagValue / 10
            val col = tagValue % 10

            when (e.action) {
                // A tap on row 0 steps the column down and a tap on row 2 steps it up, wrapping at
                // the ends; any other row only starts a drag.
                MotionEvent.ACTION_DOWN -> {                           //スワイプ開始
                    picker.isSwiping = true
                    picker.swipeColumnNum = col
                    picker.swipeBeforeY = e.y

                    when (row) {
                        0 -> {                       //上をタッチで値を減らす

                                when (col) {
                                    0 -> {
                                        hour = validateHour(hour - 1)
                                        setValues(hour, col)
                                    }
                                    else -> {
                                        min = validateMin(min - 1)
                                        setValues(min,col)
                                    }
                                }
                        }

                        2 -> {                          //下をタッチで値を増やす

                                when (col) {
                                    0 -> {
                                        hour = validateHour(hour + 1)
                                        setValues(hour, col)
                                    }
                                    else -> {
                                        min = validateMin(min + 1)
                                        setValues(min,col)
                                    }
                                }
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {                           //スワイプ中
                    if(picker.isSwiping) {
                        picker.swipeSumY += picker.swipeBeforeY - e.y
                        // Every 60 px of upward travel is one step and the remainder is carried
                        // over; a jump past an end lands on the opposite end, so min 58 with a sum
                        // of 190 gives +3, then 61, then 0.
                        if ((picker.swipeSumY / 60).toInt() != 0) {
                            picker.swipeValueChangeRange = (picker.swipeSumY / 60).toInt()
                            picker.swipeSumY = picker.swipeSumY % 60
                            val valueChanged = when (col) {
                                0 -> hour + picker.swipeValueChangeRange
                                else -> min + picker.swipeValueChangeRange
                            }
                            val validated =
                                when (col) {
                                    0 -> validateHour(valueChanged).also { hour = it }
                                    else -> validateMin(valueChanged).also { min = it }
                                }
                            setValues(validated, picker.swipeColumnNum)
                        }
                        picker.swipeBeforeY = e.y
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {           //スワイプ終了
                    picker.isSwiping = false
                }
            }
            // Returning true consumes ACTION_DOWN, which keeps the following ACTION_MOVE and
            // ACTION_UP events coming to this view.
            true
        }
    }

    /**
     * The neighbouring cells wrap too, so hour 0 shows 23, 0, 1 and minute 59 shows 58, 59, 0.
     */
    private fun setValues(value: Int = -1, columnNum: Int) {
        when (columnNum) {
            0 -> {
                views[columnNum][0].text = validateHour(value - 1).toString()
                views[columnNum][1].text = validateHour(value).toString()
                views[columnNum][2].text = validateHour(value + 1).toString()
            }
            else -> {
                views[columnNum][0].text = validateMin(value - 1).toString()
                views[columnNum][1].text = validateMin(value).toString()
                views[columnNum][2].text = validateMin(value + 1).toString()
            }
        }
    }

    /**
     * Only the opposite end is returned when out of range: anything below 0 becomes 23 and
     * anything above 23 becomes 0.
     */
    private fun validateHour(value: Int): Int {
        return when {
            value < 0 -> 23
            value > 23 -> 0
            else -> value
        }
    }

    /**
     * Out-of-range values snap to the opposite end, not by modulo: -3 becomes 59 and 62 becomes 0.
     */
    private fun validateMin(value: Int): Int {
        return when {
            value < 0 -> 59
            value > 59 -> 0
            else -> value
        }
    }
}
