/*
 * Top-level UI helpers: two alert dialogs that must be answered with a button, a colour lookup by
 * resource id, a nullable "then" helper in extension and plain forms, and a fade helper.
 */
package jp.co.jalralio.gushinori.commons

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat

/**
 * OKボタンのみのアラートを表示する
 */
fun showAlertDialog(context: Context, title: String, message: String, okText: String, okAction: () -> Unit) {
    // setCancelable(false) blocks the back key and outside taps, so the dialog closes only through
    // its button, which then runs okAction.
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(okText) { _, _ -> okAction() }
        .show()
}

/**
 * OKボタンとキャンセルボタンのアラートを表示する
 */
fun showAlertDialog(context: Context, title: String, message: String, okText: String, cancelText: String, okAction: () -> Unit, cancelAction: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(okText) { _, _ -> okAction() }
        .setNegativeButton(cancelText) { _, _ -> cancelAction() }
        .show()
}

/**
 * リソースIDから色を取得する
 */
fun getColor(context: Context, colorId: Int): Int {
    return ContextCompat.getColor(context, colorId)
}

/**
 * trueの場合のみotherを返し、falseの場合はnullを返す
 */
fun <T> Boolean.then(other: T): T? {
    // A true receiver with a null other also yields null, so callers cannot tell the two cases
    // apart.
    return if (!this) null else other
}

/**
 * conditionがtrueの場合のみotherを返し、falseの場合はnullを返す
 */
@JvmName("thenCondition")
fun <T> then(condition: Boolean, other: T): T? {
    // This delegates to the extension. The JvmName is needed because both functions compile to a
    // static then(boolean, Object) on the JVM.
    return condition.then(other)
}

/**
 * 透明度のアニメーションを設定する（startOffsetミリ秒後に開始）
 */
fun setAlphaAnimation(view: View, fromAlpha: Float, toAlpha: Float, duration: Long, startOffset: Long = 0) {
    val animation = AlphaAnimation(fromAlpha, toAlpha)
    animation.duration = duration
    animation.startOffset = startOffset
    // fillAfter keeps the final alpha on screen after the animation ends; the view's alpha
    // property itself is left unchanged.
    animation.fillAfter = true
    view.startAnimation(animation)
}
