/*
 * Error callback that TopSendResultOuter passes to saveResult as its last argument, and that
 * reports a connection error through the activity.
 */
package jp.co.jalralio.gushinori.activity

import android.widget.ProgressBar

class TopSendResultOuterError(private val activity: TopActivity,
                              private val progressBar: ProgressBar): () -> Unit {
  /**
   * 引数なし関数の抽象メソッドを定義する
   */
  override fun invoke() {
    // Supplies a callback that makes the progress bar invisible.
    this.activity.connectionError(
      this.activity, TopSendResultOuterErrorHideProgress(this.progressBar),
    )
  }
}
