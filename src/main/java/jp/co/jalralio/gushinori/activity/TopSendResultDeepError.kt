/*
 * Error callback that TopSendResultDeepSave passes to savePreResult as its last argument, and that
 * reports a connection error through the activity.
 */
package jp.co.jalralio.gushinori.activity

import android.widget.ProgressBar

class TopSendResultDeepError(private val activity: TopActivity,
                             private val progressBar: ProgressBar): () -> Unit {
  /**
   * 引数なし関数の抽象メソッドを定義する
   */
  override fun invoke() {
    // Supplies a callback that makes the progress bar invisible.
    this.activity.connectionError(
      this.activity, TopSendResultDeepErrorHideProgress(this.progressBar),
    )
  }
}
