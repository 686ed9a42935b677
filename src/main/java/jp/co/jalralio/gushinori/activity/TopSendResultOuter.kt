/*
 * First step of a save chain for a chosen item. It reads the item's recommended codes, saves the
 * result for the first code, and hands the codes to TopSendResultInnerSave. The chain then
 * alternates result and pre-result saves until TopSendResultSaveAndOpen opens the next screen.
 * Each step has its own error callback.
 */
package jp.co.jalralio.gushinori.activity

import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.ProfileParams

/**
 * コンテンツ情報をデータベースに保存する
 */
class TopSendResultOuter(private val contentsInfoParams: ContentsInfoParams,
                         private val activity: TopActivity,
                         private val profileDatas: RealmResults<ProfileParams>,
                         private val itemcd: String,
                         private val beforeViewName: String,
                         private val progressBar: ProgressBar): () -> Unit {

  /**
   * おすすめコンテンツを"_"区切りで取り出し、1件目の結果を保存する
   */
  override fun invoke() {
    // Splitting "A_B" gives ["A", "B"]. Later steps read index 1, so a value without "_" yields a
    // single element and no second code.
    val recommendItemcds = this.contentsInfoParams.recommends.split("_")

    val contentsInfoParams =
      this.activity.realmManager.getContentsInfo("OGN", recommendItemcds[0])

    CommonMethods.saveResult(this.activity.realmManager, contentsInfoParams,
      this.profileDatas.last()!!.id, TopSendResultInnerSave(this.activity,
        recommendItemcds, this.profileDatas, this.itemcd, this.beforeViewName,
        this.progressBar), TopSendResultOuterError(this.activity, this.progressBar)
    )
  }
}
