/*
 * Third step of the save chain, handed to savePreResult by TopSendResultInnerSave. It saves the
 * result for the second recommended item, with TopSendResultDeepSave as the next step and
 * TopSendResultMidError as the last callback.
 */
package jp.co.jalralio.gushinori.activity

import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.model.realm.ProfileParams

/**
 * コンテンツ情報をデータベースに保存する
 */
class TopSendResultMidSave(private val activity: TopActivity,
                           private val recommendItemcds: List<String>,
                           private val profileDatas: RealmResults<ProfileParams>,
                           private val itemcd: String,
                           private val beforeViewName: String,
                           private val progressBar: ProgressBar): () -> Unit {

  /**
   * 2件目のおすすめコンテンツの結果を保存する
   */
  override fun invoke() {
    // Looks up the stored contents info for the second code under "OGN"; with recommends "A_B"
    // that code is "B".
    val contentsInfoParams =
      this.activity.realmManager.getContentsInfo("OGN",
        this.recommendItemcds[1])

    // The result is saved against the id of the last profile in profileDatas, the same id
    // TopSendResultOuter uses.
    CommonMethods.saveResult(this.activity.realmManager, contentsInfoParams,
      this.profileDatas.last()!!.id, TopSendResultDeepSave(this.activity,
        this.recommendItemcds, this.itemcd, this.beforeViewName, this.progressBar,
        this.profileDatas), TopSendResultMidError(this.activity, this.progressBar)
    )
  }
}
