/*
 * Fourth step of the save chain that TopSendResultOuter starts, handed to saveResult by
 * TopSendResultMidSave. It saves the pre-result for the second recommended item, with
 * TopSendResultSaveAndOpen as the next step and TopSendResultDeepError as the last callback.
 */
package jp.co.jalralio.gushinori.activity

import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.model.realm.ProfileParams

/**
 * 2件目のおすすめコンテンツの事前結果を保存する
 */
class TopSendResultDeepSave(private val activity: TopActivity,
                            private val recommendItemcds: List<String>,
                            private val itemcd: String,
                            private val beforeViewName: String,
                            private val progressBar: ProgressBar,
                            private val profileDatas: RealmResults<ProfileParams>): () -> Unit {
  /**
   * 引数なし関数の抽象メソッドを定義する
   */
  override fun invoke() {

    // Index 1 needs at least two recommended codes. For recommends "A_B" this saves the pre-result
    // for "B" under "OGN".
    CommonMethods.savePreResult(this.activity.realmManager, this.activity.spm,
      "OGN", recommendItemcds[1],
      TopSendResultSaveAndOpen(this.activity, this.itemcd, this.beforeViewName,
        this.progressBar, this.profileDatas), TopSendResultDeepError(this.activity,
        this.progressBar)
    )
  }
}
