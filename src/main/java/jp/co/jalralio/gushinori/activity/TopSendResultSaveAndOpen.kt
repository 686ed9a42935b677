/*
 * Last step of the save chain. It records the selected item, hides the progress bar and opens the
 * next screen, which depends on whether any profile is stored.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import io.realm.RealmResults
import jp.co.jalralio.gushinori.model.realm.ProfileParams

/**
 * 選択データをデータベースに保存して次の画面へ遷移する
 */
class TopSendResultSaveAndOpen(private val activity: TopActivity,
                               private val itemcd: String,
                               private val beforeViewName: String,
                               private val progressBar: ProgressBar,
                               private val profileDatas: RealmResults<ProfileParams>): () -> Unit {

  /**
   * プロフィール未登録なら登録画面、登録済みなら結果画面へ遷移する
   */
  override fun invoke() {

    // Stores the chosen itemcd and the previous view's name under "OGN" before leaving this
    // screen.
    this.activity.realmManager.saveSelectedData("OGN",
      this.itemcd, this.beforeViewName, -1)

    // The bar is hidden here because this step ends the chain and no later callback clears it.
    this.progressBar.visibility = View.INVISIBLE

    // An empty profile list opens RegisterActivity; otherwise ResultActivity.
    val nextActivityClass =
      if (this.profileDatas.size <= 0) RegisterActivity::class.java else ResultActivity::class.java

    // The choice of activity class is the only thing that differs between the two transitions.
    this.activity.presentNextActivity(this.activity,
      Intent(this.activity, nextActivityClass), false,
      "right")
  }
}
