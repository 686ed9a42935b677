/*
 * Second step of the save chain, handed as a callback to saveResult by TopSendResultOuter. It
 * saves the pre-result for the first recommended item and passes all its constructor values on to
 * TopSendResultMidSave.
 */
package jp.co.jalralio.gushinori.activity

import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.model.realm.ProfileParams

/**
 * 1件目のおすすめコンテンツの事前結果を保存する
 */
class TopSendResultInnerSave(private val activity: TopActivity,
                             private val recommendItemcds: List<String>,
                             private val profileDatas: RealmResults<ProfileParams>,
                             private val itemcd: String,
                             private val beforeViewName: String,
                             private val progressBar: ProgressBar): () -> Unit {
  /**
   * 引数なし関数の抽象メソッドを定義する
   */
  override fun invoke() {

    // recommendItemcds[0] is the same code TopSendResultOuter used for saveResult, so both calls
    // cover the first item. TopSendResultInnerError is the last callback.
    CommonMethods.savePreResult(this.activity.realmManager, this.activity.spm,
      "OGN", recommendItemcds[0], TopSendResultMidSave(this.activity,
        this.recommendItemcds, this.profileDatas, this.itemcd, this.beforeViewName,
        this.progressBar), TopSendResultInnerError(this.activity, this.progressBar)
    )
  }
}
