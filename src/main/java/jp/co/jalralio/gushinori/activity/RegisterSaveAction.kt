/*
 * Runs the save steps that follow registration as a function object, so it can be handed to
 * anything that expects () -> Unit. Each step starts only from the previous step's success
 * callback, so a later save never runs after an earlier one fails. Every failure callback calls
 * activity.connectionError with an empty continuation.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Intent
import io.realm.RealmResults
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.model.realm.ProfileParams

/**
 * Saves two results, then the pre-result, then opens TopActivity. The results are saved under the
 * last of profileDatas.
 */
internal class RegisterSaveAction(
    private val activity: RegisterActivity,
    private val profileDatas: RealmResults<ProfileParams>
) : () -> Unit {
    override fun invoke() {
        // The !! throws NullPointerException if last() yields null, before any save is attempted.
        // The id is read again at each save, so each save uses whatever record is last at that
        // moment.
        CommonMethods.saveResult(
            activity.realmManager,
            activity.realmManager.getContentsInfo("OGN", "ZAAM0007000"),
            profileDatas.last()!!.id,
            {  // 成功した場合
                CommonMethods.saveResult(
                    activity.realmManager,
                    activity.realmManager.getContentsInfo("OGN", "ZAAM0007100"),
                    profileDatas.last()!!.id,
                    {
                        // Uses activity.spm as well as realmManager, with the same content codes
                        // as the second saveResult.
                        CommonMethods.savePreResult(
                            activity.realmManager,
                            activity.spm,
                            "OGN", "ZAAM0007100",
                            {
                                val i = Intent(activity, TopActivity::class.java)
                                // This runs only after all three saves have succeeded. The true
                                // and "right" arguments go to presentNextActivity unchanged.
                                activity.presentNextActivity(activity, i, true, "right")
                            },
                            {
                                activity.connectionError(activity) {
                                }
                            }
                        )
                    },
                    {   // エラーの場合
                        activity.connectionError(activity) {
                        }
                    }
                )
            },
            {   // エラーの場合
                // The empty block means this action runs no further step after the first save
                // fails.
                activity.connectionError(activity) {
                }
            }
        )
    }
}
