/*
 * Shows a birth-date dialog as three scrolling columns (year, month and day), each showing the
 * previous, current and next value in three text views. onCreateDialog reads the starting date
 * from the saved state or the arguments and draws each column through setValues. It also hooks one
 * touch handler to every number and arrow view. The handler changes the shared year, month and day
 * fields by a tap on the top or bottom cell, or by dragging up and down. After each change
 * setValues redraws the column and keeps the day within the month's length, leap years included,
 * and onSaveInstanceState writes the fields back so a recreated dialog resumes the same pick.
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

class MyDatePicker : DialogFragment() {
    var year = 1970
    var month = 1
    var day = 1
    /**
     * Read only once, when onCreateDialog builds the buttons, so it must be assigned before the
     * dialog is shown; it is not part of the saved state.
     */
    var onPositiveListener: DialogInterface.OnClickListener? = null

    /**
     * Indexed as views[column][cell]: column 0 is year, 1 month, 2 day; cell 0 shows value - 1,
     * cell 1 the value, cell 2 value + 1.
     */
    private lateinit var views: List<List<TextView>>
    /**
     * Days per month, indexed by month - 1; every setValues call rewrites the February entry from
     * the current year, and validateDay reads whatever it last stored.
     */
    private val maxDays = arrayListOf<Int>(31,28,31,30,31,30,31,31,30,31,30,31)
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
            setTitle("生年月日を入力してください。")
            setPositiveButton("完了", onPositiveListener)
            setNegativeButton("キャンセル", null)
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_datepicker, null)

            // The arguments must carry a month in 1..12. Bundle.getInt gives 0 for a missing key,
            // and month 0 would index maxDays at -1. A recreated dialog reads the saved pick.
            year = (savedInstanceState ?: requireArguments()).getInt("year")
            month = (savedInstanceState ?: requireArguments()).getInt("month")
            day = (savedInstanceState ?: requireArguments()).getInt("day")

            views = listOf(
                listOf(
                    view.findViewById<TextView>(R.id.year1),
                    view.findViewById<TextView>(R.id.year2),
                    view.findViewById<TextView>(R.id.year3)),
                listOf(
                    view.findViewById<TextView>(R.id.month1),
                    view.findViewById<TextView>(R.id.month2),
                    view.findViewById<TextView>(R.id.month3)),
                listOf(
                    view.findViewById<TextView>(R.id.day1),
                    view.findViewById<TextView>(R.id.day2),
                    view.findViewById<TextView>(R.id.day3)))

            // Year goes first so February's length is set before the day is checked; each non-day
            // call also clamps day, so arguments of 31 February 2023 leave day at 28 before the
            // day column is drawn.
            setValues(year, 0)
            setValues(month, 1)
            setValues(day, 2)             //日付の数字をセットする

            for (column in views) {                                      //数字とボタンにタッチイベントをセットする
                for (text in column) {
                    setTouchEvent(this@MyDatePicker, text)
                }
            }

            // The arrow views share the number handler, so their tags must also hold a decimal row
            // * 10 + column code.
            val triangles = arrayOf<View>(                 //上下ボタンにりmタッチイベントをセットする
                view.findViewById<View>(R.id.line1),
                view.findViewById<View>(R.id.line2),
                view.findViewById<View>(R.id.line3),
                view.findViewById<View>(R.id.line4),
                view.findViewById<View>(R.id.line5),
                view.findViewById<View>(R.id.line6),
            )

            for (tri in triangles) {
                setTouchEvent(this@MyDatePicker, tri)
            }
            setView(view)
        }
        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("year", year)
        outState.putInt("month", month)
        outState.putInt("day", day)
    }

    /**
     * The view's tag must be a decimal integer: tens digit is the row, units digit the column, so
     * tag 21 is the bottom cell of the month column; a non-numeric tag throws in toInt.
     */
    private fun setTouchEvent(picker: MyDatePicker, view: View) {      //タッチイベントの設定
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
                                    year = validateYear(year - 1)
                                    setValues(year, col)
                                }
                                1 -> {
                                    month = validateMonth(month - 1)
                                    setValues(month,col)
                                }
                                else -> {
                                    day = validateDay(day - 1)
                                    setValues(day, col)
                                }
                            }
                        }

                        2 -> {                          //下をタッチで値を増やす
                            when (col) {
                                0 -> {
                                    year = validateYear(year + 1)
                                    setValues(year, col)
                                }
                                1 -> {
                                    month = validateMonth(month + 1)
                                    setValues(month,col)
                                }
                                else -> {
                                    day = validateDay(day + 1)
                                    setValues(day,col)
                                }
                            }
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {                           //スワイプ中
                    if(picker.isSwiping) {
                        picker.swipeSumY += picker.swipeBeforeY - e.y
                        // Dragging up lowers y and raises the sum; every 60 px is one step, and
                        // since toInt truncates toward zero and % keeps the sign, a sum of 130
                        // gives +2 with 10 left over, and -70 gives -1 with -10 left.
                        if ((picker.swipeSumY / 60).toInt() != 0) {
                            picker.swipeValueChangeRange = (picker.swipeSumY / 60).toInt()
                            picker.swipeSumY = picker.swipeSumY % 60
                            val valueChanged = when (col) {
                                0 -> year + picker.swipeValueChangeRange
                                1 -> month + picker.swipeValueChangeRange
                                else -> day + picker.swipeValueChangeRange
                            }
                            // A jump of several steps past an end lands on the opposite end rather
                            // than an offset from it: year 2029 + 3 gives 1930.
                            val validated =
                                when (col) {
                                    0 -> validateYear(valueChanged).also { year = it }
                                    1 -> validateMonth(valueChanged).also { month = it }
                                    else -> validateDay(valueChanged).also { day = it }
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
     * Redraws one column; for the year or month column it then clamps day and redraws the day
     * column through one recursive call, which stops because column 2 skips that step.
     */
    private fun setValues(value: Int = -1, columnNum: Int) {
        maxDays[1] = 28
        // Gregorian leap rule: 2024 and 2000 give February 29 days, 2023 gives 28.
        if((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            maxDays[1] = 29
        }

        when (columnNum) {
            0 -> {
                // The neighbours wrap too, so 2030 shows 2029, 2030, 1930.
                views[columnNum][0].text = validateYear(value - 1).toString()
                views[columnNum][1].text = validateYear(value).toString()
                views[columnNum][2].text = validateYear(value + 1).toString()
            }
            1 -> {
                views[columnNum][0].text = validateMonth(value - 1).toString()
                views[columnNum][1].text = validateMonth(value).toString()
                views[columnNum][2].text = validateMonth(value + 1).toString()
            }
            else -> {
                views[columnNum][0].text = validateDay(value - 1).toString()
                views[columnNum][1].text = validateDay(value).toString()
                views[columnNum][2].text = validateDay(value + 1).toString()
            }
        }

        // A new year or month can shorten the month: 31 March stepped to April becomes 30, and 29
        // February 2024 stepped to 2023 becomes 28.
        if(columnNum != 2) {
            day = if(day <= maxDays[month - 1]) {
                day
            } else {
                maxDays[month - 1]
            }
            setValues(day, 2)
        }
    }

    private fun validateYear(value: Int): Int {
        return when {
            value < 1930 -> 2030
            value > 2030 -> 1930
            else -> value
        }
    }

    private fun validateMonth(value: Int): Int {
        return when {
            value < 1 -> 12
            value > 12 -> 1
            else -> value
        }
    }

    /**
     * Day 0 becomes the month's last day, for example 29 in February 2024, using the February
     * length last stored by setValues.
     */
    private fun validateDay(value: Int): Int {
        return when {
            value < 1 -> maxDays[month - 1]
            value > maxDays[month - 1] -> 1
            else -> value
        }
    }
}
