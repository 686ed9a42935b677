/*
 * A step of the see-through animation. Being a () -> Unit, it can be queued like a lambda; running
 * it builds a SendSeeThroughRecommendResult from the same screen and profiles and invokes it at
 * once.
 */
package jp.co.jalralio.gushinori.activity

import io.realm.RealmResults

import jp.co.jalralio.gushinori.model.realm.ProfileParams

/**
 * 透視アニメーションのコンポーネント：光の拡大アニメーション完了後の処理
 */
internal class SeeThroughAnimationDelay(
    private val activity: TopActivity,
    private val profileDatas: RealmResults<ProfileParams>
) : Function0<Unit> {

    /**
     * Queued by SeeThroughAnimationStep18 once the light has grown; sends the chosen see-through
     * menu's result, which opens the result screen.
     */
    override fun invoke() {
        SendSeeThroughRecommendResult(activity, profileDatas)()
    }
}
