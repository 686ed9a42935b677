/*
 * Inflates every activity layout through its generated view binding under AppTheme, so a layout
 * that drifts from its binding fails here. It then checks two details of the top screen layout:
 * the drawer gravity and the category tags.
 */
package jp.co.jalralio.gushinori.databinding

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import jp.co.jalralio.gushinori.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // The application context is wrapped in AppTheme so that layouts using theme attributes
        // can inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // bind() throws when a bound id is missing or has another view type
        val inflates: List<(LayoutInflater) -> ViewBinding> = listOf(
            ActivityAdditionalUpdateBinding::inflate, ActivityAnimationBinding::inflate,
            ActivityAppraisalHistoryBinding::inflate, ActivityInductionBinding::inflate,
            ActivityMenuListBinding::inflate, ActivityPreResultBinding::inflate,
            ActivityQuestionsBinding::inflate, ActivityResultBinding::inflate,
            ActivitySpecifiedCommerceBinding::inflate, ActivityTopBinding::inflate,
            ActivityRegisterBinding::inflate)
        // A throw from any one inflate fails the whole test without naming which layout caused it.
        inflates.forEach { it(inflater).root }

        // TopActivity opens the drawer at END and reads integer tags from the category links
        val top = ActivityTopBinding.inflate(inflater)
        assertEquals(Gravity.END, (top.navigation.layoutParams as DrawerLayout.LayoutParams).gravity)
        // Every child of naviCategoryList needs a numeric tag, and the tags must read 0 to 12 in
        // child order; a missing tag becomes "null" and toInt throws.
        assertEquals((0..12).toList(), (0 until top.naviCategoryList.childCount).map { top.naviCategoryList.getChildAt(it).tag.toString().toInt() })
    }
}
