/*
 * Shows the card view tarots8 by pairing a fade-in with a slide of 37.5% of the parent's width
 * left and 28% of its height down. This uses the same vertical offset as tarots7, so the two cards
 * end in one row.
 */
package jp.co.jalralio.gushinori.activity

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

/**
 * タロットアニメーションのコンポーネント
 */
internal class TarotAnimationStep11(
    private val activity: TopActivity
) : Function0<Unit> {

    override fun invoke() {
        // アニメーションオブジェクト作成
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.000f, Animation.RELATIVE_TO_PARENT, -0.375f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0.280f
        )
        // Alpha runs from 0 to 1, so the card is fully transparent when the set starts and fully
        // opaque after 1000 ms. The set's fillAfter below keeps it that way afterwards.
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        // 継続時間(1秒))
        alphaAnimation.duration = 1000
        // アニメーション終了状態を維持
        alphaAnimation.fillAfter = true
        // セットにする(コンストラクタ引数：シェアードインタープリタ(補間を共有するかどうか))
        val animationSet = AnimationSet(true)
        // アニメーション登録
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        // アニメーション終了状態を維持
        animationSet.fillAfter = true
        // アニメーション開始
        activity.binding.tarots8.startAnimation(animationSet)
    }
}
