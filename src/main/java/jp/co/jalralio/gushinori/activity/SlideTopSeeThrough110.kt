/*
 * Slides the topSeeThrough110 view over 500 ms and leaves it drawn at the end point.
 */
package jp.co.jalralio.gushinori.activity

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

internal class SlideTopSeeThrough110(
    private val activity: TopActivity
) : () -> Unit {

    override fun invoke() {
        // Offsets are fractions of the parent: in a 1000x2000 parent the view ends 340 px right
        // and 630 px up.
        val anime: TranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            0.340f,
            Animation.RELATIVE_TO_PARENT,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            -0.315f
        )
        anime.duration = 500
        anime.fillAfter = true
        activity.binding.topSeeThrough110.startAnimation(anime)
    }
}
