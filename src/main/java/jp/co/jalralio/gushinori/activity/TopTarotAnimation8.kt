/*
 * Fades tarots5 in over 1000 ms while moving it right by 37.5% of its width and down by 28% of its
 * height. A 200×300 px view ends 75 px right and 84 px down.
 */
package jp.co.jalralio.gushinori.activity

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

class TopTarotAnimation8(private val activity: TopActivity): () -> Unit {
  /**
   * 引数なし関数の抽象メソッドを定義する
   */
  override fun invoke() {
    // 移動はTranslate
    val translateAnimation = TranslateAnimation(
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.375f,
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.28f
    )

    // フェードインはAlpha
    val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
    alphaAnimation.duration = 1000
    alphaAnimation.fillAfter = true

    // 移動とフェードインを合わせたアニメーション
    val animationSet = AnimationSet(true)
    animationSet.addAnimation(translateAnimation)
    animationSet.addAnimation(alphaAnimation)
    // Without fillAfter on the set, the view would jump back to its start state when the animation
    // ends.
    animationSet.fillAfter = true

    activity.binding.tarots5.startAnimation(animationSet)
  }
}
