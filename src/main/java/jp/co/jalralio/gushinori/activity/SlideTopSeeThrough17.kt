/*
 * Slides topSeeThrough17 right and down for 500 ms and holds it at the end position.
 */
package jp.co.jalralio.gushinori.activity

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

internal class SlideTopSeeThrough17(
    private val activity: TopActivity
) : () -> Unit {
    override fun invoke() {
        // A positive y moves down: a 1000x2000 parent gives 340 px right and 724 px down.
        val anime: TranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            0.340f,
            Animation.RELATIVE_TO_PARENT,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            0.362f
        )
        anime.duration = 500
        anime.fillAfter = true
        activity.binding.topSeeThrough17.startAnimation(anime)
    }
}
