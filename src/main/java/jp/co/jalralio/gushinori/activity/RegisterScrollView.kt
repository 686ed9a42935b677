/*
 * Scroll view for the registration screen. Once setTargetActivity has linked a RegisterActivity, a
 * touch that starts on empty space hides the keyboard and clears focus, and scrolling itself stays
 * with ScrollView.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * 登録画面のスクロールビュー。入力欄の外をタッチするとソフトキーボードを閉じ、フォーカスを外す。
 */
class RegisterScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    /**
     * Stays null until setTargetActivity is called; until then, touches only scroll.
     */
    private var activity: RegisterActivity? = null

    fun setTargetActivity(activity: RegisterActivity) {
        this.activity = activity
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only touches that no child consumed arrive here, so taps into a field keep its focus.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            activity?.also {
                it.hideInputBoard()
                it.currentFocus?.clearFocus()
            }
        }
        return super.onTouchEvent(ev)
    }
}
