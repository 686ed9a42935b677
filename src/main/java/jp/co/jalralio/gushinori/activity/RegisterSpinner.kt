/*
 * Spinner for the registration screen. Once setTargetSpinnerActivity has linked a
 * RegisterActivity, it hides the keyboard and clears focus before its list opens.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

/**
 * 登録画面のスピナー。開くときに登録画面のソフトキーボードを閉じ、入力欄のフォーカスを外す。
 */
class RegisterSpinner(context: Context, attrs: AttributeSet?) : Spinner(context, attrs) {
    /**
     * Stays null until setTargetSpinnerActivity is called; until then, the spinner opens without
     * touching the keyboard or focus.
     */
    private var activity: RegisterActivity? = null

    fun setTargetSpinnerActivity(activity: RegisterActivity) {
        this.activity = activity
    }

    override fun performClick(): Boolean {
        activity?.also {
            it.hideInputBoard()
            it.currentFocus?.clearFocus()
        }
        return super.performClick()
    }
}
