/*
 * Slides topSeeThrough12 over half a second, 33.5% of the parent's width left and 8.7% of its
 * height up, and keeps it drawn there. This uses the same horizontal shift as the steps for
 * topSeeThrough11, 13 and 14, so those views line up in one column.
 */
package jp.co.jalralio.gushinori.activity

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * 透視アニメーションのコンポーネント
 */
internal class SeeThroughAnimationStep5(
    private val activity: TopActivity
) : Function0<Unit> {

    override fun invoke() {
        // アニメーションオブジェクト作成
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.000f, Animation.RELATIVE_TO_PARENT, -0.335f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, -0.087f
        )
        // 継続時間(0.5秒))
        animation.duration = 500
        // アニメーション終了状態を維持
        animation.fillAfter = true

        // アニメーション開始
        activity.binding.topSeeThrough12.startAnimation(animation)
    }
}
