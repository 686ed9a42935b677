/*
 * Fades tarots4 in over 1000 ms while moving it right by 37.5% of its width and up by 23.5% of its
 * height. A 200×300 px view ends 75 px right and 70.5 px up.
 */
package jp.co.jalralio.gushinori.activity

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

class TopTarotAnimation7(private val activity: TopActivity): () -> Unit {
  /**
   * 引数なし関数の抽象メソッドを定義する
   */
  override fun invoke() {
    // 移動はTranslate
    val translateAnimation = TranslateAnimation(
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.375f,
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, -0.235f
    )

    // フェードインはAlpha
    val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
    alphaAnimation.duration = 1000
    alphaAnimation.fillAfter = true

    // 移動とフェードインを合わせたアニメーション
    val animationSet = AnimationSet(true)
    animationSet.addAnimation(translateAnimation)
    animationSet.addAnimation(alphaAnimation)
    // fillAfter on the set keeps the view at its final position and opacity once the animation
    // ends.
    animationSet.fillAfter = true

    activity.binding.tarots4.startAnimation(animationSet)
  }
}
