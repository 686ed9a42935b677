/*
 * Fades tarots6 in over 1000 ms while moving it right by 12.5% of its width and down by 28% of its
 * height. A 200×300 px view ends 25 px right and 84 px down.
 */
package jp.co.jalralio.gushinori.activity

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

class TopTarotAnimation9(private val activity: TopActivity): () -> Unit {
  /**
   * 引数なし関数の抽象メソッドを定義する
   */
  override fun invoke() {
    // 移動はTranslate
    val translateAnimation = TranslateAnimation(
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.125f,
      Animation.RELATIVE_TO_SELF, 0.0f,
      Animation.RELATIVE_TO_SELF, 0.28f
    )

    // フェードインはAlpha
    val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
    alphaAnimation.duration = 1000
    alphaAnimation.fillAfter = true

    // Passing true makes the translation and the fade share one interpolator.
    val animationSet = AnimationSet(true)
    animationSet.addAnimation(translateAnimation)
    animationSet.addAnimation(alphaAnimation)
    animationSet.fillAfter = true

    activity.binding.tarots6.startAnimation(animationSet)
  }
}
