/*
 * Handles choosing a content item: if its flags contain "standard" and the app is not yet marked
 * reviewed, a review request dialog is shown whose two callbacks open the store page or mark the
 * app as reviewed; in every other case the item code and profiles go straight to sendPreResult.
 */
package jp.co.jalralio.gushinori.activity

import io.realm.RealmResults

import jp.co.jalralio.gushinori.commons.showAlertDialog
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.ProfileParams

private class ReviewRequestAction (
    private val contentsInfoParams: ContentsInfoParams,
    private val activity: TopActivity,
    private val profileDatas: RealmResults<ProfileParams>,
) : () -> Unit {
    override fun invoke() {
        if (contentsInfoParams.flags.contains("standard")) {
            if (!activity.spm.isReviewd) {
                // On this path neither dialog callback calls sendPreResult.
                showAlertDialog(
                    activity,
                    "レビューのお願い",
                    "いつもご利用いただき誠にありがとうございます。\nよろしければレビューにご協力いただけないでしょうか。\n先生の励みになりますので是非よろしくお願いいたします。",
                    "レビューする",
                    "後にする",
                    OpenReviewMarketPage(activity),
                    MarkReviewedOnDismiss(activity)
                )
            } else {
                activity.sendPreResult(contentsInfoParams.itemcd, profileDatas)
            }
        } else {
            activity.sendPreResult(contentsInfoParams.itemcd, profileDatas)
        }
    }
}
