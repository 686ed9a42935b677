/*
 * Sends the recommended item code for the selected see-through menu, indexing
 * Prefix.seeThroughRecommendItemcd by that view's tag, together with the profiles and
 * "TopActivity".
 */
package jp.co.jalralio.gushinori.activity

import io.realm.RealmResults

import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.model.realm.ProfileParams

internal class SendSeeThroughRecommendResult(
    private val activity: TopActivity,
    private val profileDatas: RealmResults<ProfileParams>,
) : () -> Unit {
    override fun invoke() {
        // An unset or non-numeric tag makes toInt throw.
        val tag = activity.binding.seeThroughSelectedMenu.tag.toString().toInt()
        activity.sendResult(
            Prefix.seeThroughRecommendItemcd[tag],
            profileDatas,
            "TopActivity"
        )
    }
}
