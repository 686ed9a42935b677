/*
 * Callback that hides the given progress bar when it is invoked.
 */
package jp.co.jalralio.gushinori.activity

import android.view.View
import android.widget.ProgressBar

class TopSendPreResultHideProgress(private val progressBar: ProgressBar): () -> Unit {
  /**
   * 引数なし関数の抽象メソッドを定義する
   */
  override fun invoke() {
    // INVISIBLE hides the bar but keeps its layout space.
    this.progressBar.visibility = View.INVISIBLE
  }
}
