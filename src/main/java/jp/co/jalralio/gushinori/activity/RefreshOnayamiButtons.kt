/*
 * Labels the three top onayami buttons with the names of the first three supplied contents,
 * turning each <br> into a newline.
 */
package jp.co.jalralio.gushinori.activity

import java.util.ArrayList

import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams

internal class RefreshOnayamiButtons(
    private val activity: TopActivity,
    private val onayamiContentsInfos: () -> ArrayList<ContentsInfoParams>
) : () -> Unit {
    override fun invoke() {
        // The supplier is called once per button and must return at least three items each time.
        activity.binding.topOnayamiButton1.text = onayamiContentsInfos()[0].name.replace("<br>", "\n")
        activity.binding.topOnayamiButton2.text = onayamiContentsInfos()[1].name.replace("<br>", "\n")
        activity.binding.topOnayamiButton3.text = onayamiContentsInfos()[2].name.replace("<br>", "\n")
    }
}
