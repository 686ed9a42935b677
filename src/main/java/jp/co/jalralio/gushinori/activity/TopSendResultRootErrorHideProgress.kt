/*
 * Callback that makes the given progress bar invisible when it is invoked.
 */
package jp.co.jalralio.gushinori.activity

import android.view.View
import android.widget.ProgressBar

class TopSendResultRootErrorHideProgress(private val progressBar: ProgressBar): () -> Unit {
  /**
   * 引数なし関数の抽象メソッドを定義する
   */
  override fun invoke() {
    // INVISIBLE keeps the bar's layout space.
    this.progressBar.visibility = View.INVISIBLE
  }

}
