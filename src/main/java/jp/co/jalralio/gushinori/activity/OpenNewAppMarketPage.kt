package jp.co.jalralio.gushinori.activity

import android.content.Intent
import android.net.Uri

import jp.co.jalralio.gushinori.model.realm.NewAppInfoGeneratorParams

internal class OpenNewAppMarketPage(
    private val params: NewAppInfoGeneratorParams,
    private val activity: TopActivity
) : () -> Unit {
    override fun invoke() {
        val uri: Uri = Uri.parse(
            "market://details?id=" + params.packageName
        )
        val goToNewAppPageIntent: Intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(goToNewAppPageIntent)
    }
}
