/*
 * Builds a row of icon ads from the rows saved in Realm, one cell per ad spread evenly over the
 * screen width. Each icon gets its image from a URL built from the ad's appCode and a fresh id
 * from IdManager, and each sits to the right of the previous icon. A name label centred under each
 * icon shares the icon's tap action, which is a store search for that name.
 */
package jp.co.jalralio.gushinori.make.classes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.model.ApiConnectManager
import jp.co.jalralio.gushinori.model.IdManager
import jp.co.jalralio.gushinori.model.RealmManager

/**
 * 保存済みのアイコン広告を横に並べる。各アイコンの下にアプリ名を置き、タップでストアのページを開く
 */
fun makeIconAd(idManager: IdManager, realmManager: RealmManager, context: Context): ConstraintLayout {
    val iconConstraintLayout = ConstraintLayout(context)
    val iconAds = realmManager.getIconAdData()
    // Returning early keeps the width division below from dividing by zero.
    if (iconAds.isEmpty()) return iconConstraintLayout
    // Example: 1080 px wide with 4 ads gives cells of 270 px, icons of 135 px, a first margin of
    // 67 px and later margins of 135 px. The icon centres then land at about 135, 405, 675 and
    // 945, the middle of each cell.
    val cellWidth = context.resources.displayMetrics.widthPixels / iconAds.size
    var beforeId = ConstraintLayout.LayoutParams.PARENT_ID
    for (iconAd in iconAds) {
        val icon = ImageView(context)
        icon.id = idManager.newId
        // The URL goes through ApiConnectManager.target, so the gushinori.api override also
        // redirects icon images.
        Glide.with(context).load(ApiConnectManager.target(Prefix.iconAdImageUrl(iconAd.appCode)).toString()).into(icon)
        iconConstraintLayout.addView(icon, ConstraintLayout.LayoutParams(cellWidth / 2, cellWidth / 2).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // アプリ名の幅の分だけアイコンの間を空ける
            if (beforeId == ConstraintLayout.LayoutParams.PARENT_ID) startToStart = beforeId else startToEnd = beforeId
            marginStart = if (beforeId == ConstraintLayout.LayoutParams.PARENT_ID) cellWidth / 4 else cellWidth / 2
        })
        // The RelativeLayout params set by makeText are replaced by the ConstraintLayout params
        // given to addView below.
        val name = makeText(context, iconAd.fortuneName, 10f, Color.BLACK, Point(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
        name.id = idManager.newId
        name.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // Constraining both start and end to the icon centres the label, which is a full cell
        // wide, under the icon, which is half a cell wide.
        iconConstraintLayout.addView(name, ConstraintLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToBottom = icon.id
            startToStart = icon.id
            endToEnd = icon.id
        })
        // Uri.encode escapes the name, so spaces and other characters in it cannot break the query
        // string.
        val openStore = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(iconAd.fortuneName)))) }
        icon.setOnClickListener { openStore() }
        name.setOnClickListener { openStore() }
        // The next icon is placed after this one's end.
        beforeId = icon.id
    }
    return iconConstraintLayout
}
