/*
 * Fades in topSeeThroughAnimationLight2 while growing it from its current scale to 1000 on both
 * axes over two seconds. After two seconds it reads the tag of topTarotSelectedMenu as an integer
 * and uses it to index Prefix.tarotRecommendItemcds. The chosen code and the profile results then
 * go to activity.sendResult. If the tag is not a decimal integer or falls outside that list, the
 * delayed callback throws.
 */
package jp.co.jalralio.gushinori.activity

import android.animation.ObjectAnimator

import io.realm.RealmResults

import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.model.realm.ProfileParams

/**
 * タロットアニメーションのコンポーネント：光の拡大アニメーション後に結果を送信
 */
internal class TarotAnimationStep14(
    private val activity: TopActivity,
    private val profileDatas: RealmResults<ProfileParams>
) : Function0<Unit> {

    override fun invoke() {
        // アニメーション設定
        val lightFadeIn = ObjectAnimator.ofFloat(activity.binding.topSeeThroughAnimationLight2, "alpha", 0.0f, 1.0f)
        // The 2000 ms durations match the delay below, so the result is sent as the light finishes
        // growing.
        lightFadeIn.duration = 2000
        lightFadeIn.start()
        val lightScaleX = ObjectAnimator.ofFloat(activity.binding.topSeeThroughAnimationLight2, "scaleX", 1000.0f)
        lightScaleX.duration = 2000
        lightScaleX.start()
        val lightScaleY = ObjectAnimator.ofFloat(activity.binding.topSeeThroughAnimationLight2, "scaleY", 1000.0f)
        lightScaleY.duration = 2000
        lightScaleY.start()
        // 完了後アクション（2秒後）設定
        CommonMethods.delayProcess(2000) {
            // タロット終了
            // 選択されたメニューのタグ(順番)を元にアクセス先を決定
            activity.sendResult(
                Prefix.tarotRecommendItemcds[activity.binding.topTarotSelectedMenu.tag.toString().toInt()],
                profileDatas,
                "TopActivity"
            )
        }
    }
}
