/*
 * Fades the light view topSeeThroughAnimationLight in from transparent while growing it from its
 * current scale to 1000 on both axes, all over 1.8 seconds. It then schedules
 * SeeThroughAnimationDelay with the same activity and profile results to run 1.7 seconds after
 * start.
 */
package jp.co.jalralio.gushinori.activity

import android.animation.ObjectAnimator

import io.realm.RealmResults

import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.model.realm.ProfileParams

/**
 * 透視アニメーションのコンポーネント：光の拡大アニメーション後に次の処理を実行
 */
internal class SeeThroughAnimationStep18(
    private val activity: TopActivity,
    private val profileDatas: RealmResults<ProfileParams>
) : Function0<Unit> {

    override fun invoke() {
        // アニメーション設定
        val lightFadeIn = ObjectAnimator.ofFloat(activity.binding.topSeeThroughAnimationLight, "alpha", 0.0f, 1.0f)
        // All three animators use 1800 ms so the fade and growth end together, and the follow-up
        // at 1700 ms fires 100 ms before they finish.
        lightFadeIn.duration = 1800
        lightFadeIn.start()
        val lightScaleX = ObjectAnimator.ofFloat(activity.binding.topSeeThroughAnimationLight, "scaleX", 1000.0f)
        lightScaleX.duration = 1800
        lightScaleX.start()
        val lightScaleY = ObjectAnimator.ofFloat(activity.binding.topSeeThroughAnimationLight, "scaleY", 1000.0f)
        lightScaleY.duration = 1800
        lightScaleY.start()
        // 完了後アクション（1.7秒後）設定
        CommonMethods.delayProcess(1700,
            SeeThroughAnimationDelay(
                activity,
                profileDatas
            )
        )
    }
}
