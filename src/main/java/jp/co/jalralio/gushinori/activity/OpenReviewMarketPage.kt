/*
 * Marks the app as reviewed, then opens this app's own store details page; the flag is set first,
 * so it stays set even if the launch fails.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Intent
import android.net.Uri

internal class OpenReviewMarketPage(
    private val activity: TopActivity
) : () -> Unit {
    override fun invoke() {
        activity.spm.isReviewd = true
        val uri: Uri = Uri.parse(
            "market://details?id=jp.co.jalralio.gushinori"
        )
        val goToMarketIntent: Intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(goToMarketIntent)
    }
}
