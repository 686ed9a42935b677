/*
 * Slides topSeeThrough13 over half a second by 33.5% of the parent's width to the left and 13.5%
 * of its height downward, and keeps it drawn there. On a parent 1000 px tall the view ends 135 px
 * lower.
 */
package jp.co.jalralio.gushinori.activity

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * 透視アニメーションのコンポーネント
 */
internal class SeeThroughAnimationStep6(
    private val activity: TopActivity
) : Function0<Unit> {

    override fun invoke() {
        // アニメーションオブジェクト作成
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.000f, Animation.RELATIVE_TO_PARENT, -0.335f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0.135f
        )
        // 継続時間(0.5秒))
        animation.duration = 500
        // アニメーション終了状態を維持
        animation.fillAfter = true

        // アニメーション開始
        activity.binding.topSeeThrough13.startAnimation(animation)
    }
}
