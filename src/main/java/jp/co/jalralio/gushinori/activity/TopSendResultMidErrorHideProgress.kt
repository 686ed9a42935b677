/*
 * Callback that TopSendResultMidError passes to connectionError; invoking it makes the progress
 * bar invisible.
 */
package jp.co.jalralio.gushinori.activity

import android.view.View
import android.widget.ProgressBar

class TopSendResultMidErrorHideProgress(private val progressBar: ProgressBar): () -> Unit {
  /**
   * 引数なし関数の抽象メソッドを定義する
   */
  override fun invoke() {
    this.progressBar.visibility = View.INVISIBLE
  }

}
