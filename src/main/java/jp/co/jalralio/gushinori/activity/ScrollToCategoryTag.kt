/*
 * Scrolls the top screen to the category title view registered for a tag, then closes the end-side
 * drawer and hides the progress bar.
 */
package jp.co.jalralio.gushinori.activity

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

private class ScrollToCategoryTag(
    private val activity: TopActivity,
    private val tag: Int,
    private val scrollView: ScrollView,
    private val drawer: DrawerLayout,
    private val progressBar: ProgressBar
) : () -> Unit {

    override fun invoke() {
        // Indexing past categoryTitleViewTags throws; CategoryTagInRange returns true in exactly
        // that case.
        val categoryTitle: ImageView = activity.findViewById<View>(activity.categoryTitleViewTags[tag]) as ImageView
        // Title y is relative to its parent, so the ancestor offsets are added: 1200 + 40 + 300
        // scrolls to 1540.
        val scrollY: Int = activity.binding.topCategoryMenu.y.toInt() +
                activity.binding.topCategoryMenuBackgroundCenter.y.toInt() +
                categoryTitle.y.toInt()
        scrollView.smoothScrollTo(0, scrollY)
        drawer.closeDrawer(GravityCompat.END)
        progressBar.visibility = View.INVISIBLE
    }
}
