package jp.co.jalralio.gushinori.make.classes

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Point
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.commons.getColor
import jp.co.jalralio.gushinori.commons.showAlertDialog
import jp.co.jalralio.gushinori.model.IdManager
import jp.co.jalralio.gushinori.model.SharedPreferencesManager
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams

/**
 * Builds one menu row with a background, a category icon, an optional new mark, the title, a
 * person image and an optional purchased mark. It attaches the pressed-state and tap handling. The
 * returned row already carries layout params anchored by textViewRightLinkId and textViewLeftLinkId.
 */
fun makeMenuTitle(spm: SharedPreferencesManager, context: Context, idManager: IdManager, contentsInfoParams: ContentsInfoParams, screenWidth: Int, isNew: Boolean, isViewed: Boolean, arrowFlag: Boolean, textViewLeftLinkId: Int, textViewRightLinkId: Int, onTouchEvent: () -> Unit): RelativeLayout {
    val menuTitleView = RelativeLayout(context)

    // The -1 and -2 match the values of MATCH_PARENT and WRAP_CONTENT.
    val menuBgView = makeImage(context, "menu_list_bg", Point(-1, -2))
    val menuBgParams = menuBgView.layoutParams as RelativeLayout.LayoutParams
    menuTitleView.addView(menuBgView, menuBgParams)
    // The rules still apply after addView because the view holds this same params object until
    // layout.
    menuBgParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    menuBgParams.topMargin = convertDpToPixel(context, 10f)

    // indexOf gives -1 for an unknown category, so the result is 0 and the icon name becomes
    // "icon0". Known categories map to 1-based numbers.
    val category = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1
    val isStandard = contentsInfoParams.flags.contains("standard")
    // The "standard" flag overrides the category and always picks icon30.
    val iconImgName = "icon" + (if (isStandard) "30" else category.toString())
    // The icon is a fifth of the screen width. For example, 1080 px gives 216, the new mark gets
    // 216 / 1.7 = 127, and the person image gets 216 / 1.6 = 135.
    val iconWidth = (screenWidth / 5).toInt()
    var iconView = makeImage(context, iconImgName, Point(iconWidth, iconWidth))
    val params = iconView.layoutParams as RelativeLayout.LayoutParams
    params.addRule(RelativeLayout.CENTER_IN_PARENT)
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    params.leftMargin = convertDpToPixel(context, 10f)

    // The id is set before makeText, which places the title relative to iconView.id.
    iconView.id = idManager.newId
    menuTitleView.addView(iconView, params)

    val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val siniDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val caliSiniDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    // openedAt must hold at least 19 characters or substring throws. Only the leading date and
    // time part is kept, so any fraction or offset after the seconds is dropped, and the "T"
    // separator becomes a space to match the pattern below.
    val siniDateStr = contentsInfoParams.openedAt.substring(0, 19).replace("T", " ")
    // "kk" is the 1–24 hour field. parse throws ParseException when the trimmed string doesn't fit
    // this pattern.
    val date = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(siniDateStr)
    val date2 = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(siniDateStr)
    calendar.time = Date()
    siniDate.time = date
    caliSiniDate.time = date2
    // 168 hours is 7 days after the opening time.
    caliSiniDate.add(Calendar.HOUR, 168)

    if (contentsInfoParams.flags.contains("new")) {
        val newMarkView = makeImage(context, "icon_ad_new", Point((iconWidth / 1.7).toInt(), -2))
        val params4 = newMarkView.layoutParams as RelativeLayout.LayoutParams
        params4.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params4.leftMargin = convertDpToPixel(context, 25f)
        params4.topMargin = convertDpToPixel(context, 5f)
        newMarkView.id = idManager.newId
        menuTitleView.addView(newMarkView, params4)
    }

    val menuTitleTextView = makeText(context, contentsInfoParams.name.replace("<br>", "\n"),  15f, getColor(context, R.color.whiteColor),Point((screenWidth - iconWidth).toInt(), -2), iconView.id, 1)
    val params3 = menuTitleTextView.layoutParams as RelativeLayout.LayoutParams
    menuTitleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    params3.addRule(RelativeLayout.CENTER_IN_PARENT)
    params3.marginEnd = convertDpToPixel(context, 10f)
    menuTitleTextView.id = idManager.newId
    menuTitleView.addView(menuTitleTextView, params3)

    val personView: View
    val personWidth = (iconWidth / 1.6).toInt()
    personView = makeImage(context, "person" + contentsInfoParams.person, Point(personWidth, -2))
    val params5 = personView.layoutParams as RelativeLayout.LayoutParams
    params5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    params5.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    params5.leftMargin = convertDpToPixel(context, 24f)
    params5.bottomMargin = convertDpToPixel(context, 15f)
    personView.id = idManager.newId
    menuTitleView.addView(personView, params5)

    // This zero-width spacer sits 10dp below the person image and gives the wrap-content row room
    // under it.
    val divParams = RelativeLayout.LayoutParams(0, convertDpToPixel(context, 10f))
    val spaceView = View(context)
    divParams.addRule(RelativeLayout.BELOW, personView.id)
    menuTitleView.addView(spaceView, divParams)

    if (!(arrowFlag)) {
        if (isViewed) {
            val purchasedView = makeImage(context, "purchased", Point(personWidth, -2))
            // reuses the person image's layout params
            val param3 = personView.layoutParams as RelativeLayout.LayoutParams
            param3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            param3.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            param3.leftMargin = convertDpToPixel(context, 24f)
            purchasedView.id = idManager.newId
            // The purchased image shares the person image's position. Because it is added later,
            // it draws over it.
            menuTitleView.addView(purchasedView, param3)
        }
    }

    val outParams5 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // textViewRightLinkId is a RelativeLayout rule verb and textViewLeftLinkId its anchor, so the caller decides how rows
    // stack.
    outParams5.addRule(textViewRightLinkId, textViewLeftLinkId)
    menuTitleView.layoutParams = outParams5
    menuTitleView.setBackgroundColor(getColor(context, R.color.menuTitleBackgroundColor))

    // "_s" drawables are the pressed-state variants
    val iconImageId = context.resources.getIdentifier(iconImgName, "drawable", context.packageName)
    // getIdentifier returns 0 when no drawable has that name.
    val iconImageSId = context.resources.getIdentifier(iconImgName + "_s", "drawable", context.packageName)
    val menuBgImgId = context.resources.getIdentifier("menu_list_bg", "drawable", context.packageName)
    val menuBgImgSId = context.resources.getIdentifier("menu_list_bg_s", "drawable", context.packageName)

    // Every event returns true, so the row keeps receiving the gesture through ACTION_UP. DOWN and
    // MOVE show the pressed images, and UP or any other action restores the normal ones.
    menuTitleView.setOnTouchListener{ v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                iconView.setImageResource(iconImageSId)
                menuBgView.setImageResource(menuBgImgSId)
            }
            MotionEvent.ACTION_MOVE -> {
                iconView.setImageResource(iconImageSId)
                menuBgView.setImageResource(menuBgImgSId)
            }
            MotionEvent.ACTION_UP -> {
                iconView.setImageResource(iconImageId)
                menuBgView.setImageResource(menuBgImgId)

                // Standard menus open only once the review flag is set. Until then, the tap shows
                // the review prompt instead of running onTouchEvent.
                if (isStandard) {
                    if (spm.isUserReviewd) {
                        onTouchEvent()
                    } else {
                        showAlertDialog(context, "限定無料メニューです","いつもご利用ありがとうございます。こちらのメニューはレビューを頂くことで無料開放されるメニューになります。\n先生の皆様の励みとなりますので、是非、励ましのレビューをお寄せ下さい。", "レビューする", "後にする", {
                            // The flag is stored as soon as the review button is tapped, before
                            // the store is opened, so later taps go straight to onTouchEvent.
                            spm.isUserReviewd = true
                            val uri =
                                Uri.parse("market://details?id=jp.co.jalralio.gushinori")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        }, {

                        })
                    }
                } else {
                    onTouchEvent()
                }
            }
            else -> {
                iconView.setImageResource(iconImageId)
                menuBgView.setImageResource(menuBgImgId)
            }

        }
        true
    }

    return menuTitleView
}

/**
 * Builds the same row as makeMenuTitle but attaches no touch listener, so the row shows no pressed
 * state and never runs onTouchEvent.
 */
fun makeMenuTitle2(spm: SharedPreferencesManager, context: Context, idManager: IdManager, contentsInfoParams: ContentsInfoParams, screenWidth: Int, isNew: Boolean, isViewed: Boolean, arrowFlag: Boolean, textViewLeftLinkId: Int, textViewRightLinkId: Int, onTouchEvent: () -> Unit): RelativeLayout {
    val menuTitleView = RelativeLayout(context)

    val menuBgView = makeImage(context, "menu_list_bg", Point(-1, -2))
    val menuBgParams = menuBgView.layoutParams as RelativeLayout.LayoutParams
    menuTitleView.addView(menuBgView, menuBgParams)
    menuBgParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    menuBgParams.topMargin = convertDpToPixel(context, 10f)

    val category = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1
    val isStandard = contentsInfoParams.flags.contains("standard")
    val iconImgName = "icon" + (if (isStandard) "30" else category.toString())
    val iconWidth = (screenWidth / 5).toInt()
    var iconView = makeImage(context, iconImgName, Point(iconWidth, iconWidth))
    val params = iconView.layoutParams as RelativeLayout.LayoutParams
    params.addRule(RelativeLayout.CENTER_IN_PARENT)
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    params.leftMargin = convertDpToPixel(context, 10f)

    iconView.id = idManager.newId
    menuTitleView.addView(iconView, params)

    val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val siniDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val caliSiniDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
    val siniDateStr = contentsInfoParams.openedAt.substring(0, 19).replace("T", " ")
    val date = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(siniDateStr)
    val date2 = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(siniDateStr)
    calendar.time = Date()
    siniDate.time = date
    caliSiniDate.time = date2
    caliSiniDate.add(Calendar.HOUR, 168)

    if (contentsInfoParams.flags.contains("new")) {
        val newMarkView = makeImage(context, "icon_ad_new", Point((iconWidth / 1.7).toInt(), -2))
        val params4 = newMarkView.layoutParams as RelativeLayout.LayoutParams
        params4.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params4.leftMargin = convertDpToPixel(context, 25f)
        params4.topMargin = convertDpToPixel(context, 5f)
        newMarkView.id = idManager.newId
        menuTitleView.addView(newMarkView, params4)
    }

    val menuTitleTextView = makeText(context, contentsInfoParams.name.replace("<br>", "\n"),  15f, getColor(context, R.color.whiteColor),Point((screenWidth - iconWidth).toInt(), -2), iconView.id, 1)
    val params3 = menuTitleTextView.layoutParams as RelativeLayout.LayoutParams
    menuTitleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    params3.addRule(RelativeLayout.CENTER_IN_PARENT)
    params3.marginEnd = convertDpToPixel(context, 10f)
    menuTitleTextView.id = idManager.newId
    menuTitleView.addView(menuTitleTextView, params3)

    val personView: View
    val personWidth = (iconWidth / 1.6).toInt()
    personView = makeImage(context, "person" + contentsInfoParams.person, Point(personWidth, -2))
    val params5 = personView.layoutParams as RelativeLayout.LayoutParams
    params5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    params5.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    params5.leftMargin = convertDpToPixel(context, 24f)
    params5.bottomMargin = convertDpToPixel(context, 15f)
    personView.id = idManager.newId
    menuTitleView.addView(personView, params5)

    val divParams = RelativeLayout.LayoutParams(0, convertDpToPixel(context, 10f))
    val spaceView = View(context)
    divParams.addRule(RelativeLayout.BELOW, personView.id)
    menuTitleView.addView(spaceView, divParams)

    if (!(arrowFlag)) {
        if (isViewed) {
            val purchasedView = makeImage(context, "purchased", Point(personWidth, -2))
            // reuses the person image's layout params
            val param3 = personView.layoutParams as RelativeLayout.LayoutParams
            param3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            param3.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            param3.leftMargin = convertDpToPixel(context, 24f)
            purchasedView.id = idManager.newId
            menuTitleView.addView(purchasedView, param3)
        }
    }
    val outParams5 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    outParams5.addRule(textViewRightLinkId, textViewLeftLinkId)
    menuTitleView.layoutParams = outParams5
    menuTitleView.setBackgroundColor(getColor(context, R.color.menuTitleBackgroundColor))

    return menuTitleView
}

/**
 * Builds an underlined, black-text recommendation row with no background image or pressed state.
 * It sets no layout params, so the caller positions it.
 */
fun makeMenuTitle(context: Context, idManager: IdManager, contentsInfoParams: ContentsInfoParams, screenWidth: Int, iconName: String, onTouchEvent: () -> Unit): RelativeLayout {
    val menuTitleView = RelativeLayout(context)

    val category = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1

    val iconWidth = (screenWidth / 5).toInt()

    // An empty iconName falls back to the category icon.
    var iconView = makeImage(context, (if (iconName != "") iconName else ("icon" + category)), Point(iconWidth, iconWidth))
    val params = iconView.layoutParams as RelativeLayout.LayoutParams
    params.addRule(RelativeLayout.CENTER_IN_PARENT)
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    params.leftMargin = convertDpToPixel(context, 15f)

    iconView.id = idManager.newId
    menuTitleView.addView(iconView, params)

    val menuTitleTextView = makeText(context, contentsInfoParams.name.replace("<br>", "\n"),  15f, getColor(context, R.color.blackColor),Point((screenWidth - iconWidth).toInt(), -2), iconView.id, 1)
    val params3 = menuTitleTextView.layoutParams as RelativeLayout.LayoutParams
    menuTitleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    params3.addRule(RelativeLayout.CENTER_IN_PARENT)
    params3.marginEnd = convertDpToPixel(context, 35f)
    menuTitleTextView.id = idManager.newId
    menuTitleView.addView(menuTitleTextView, params3)
    // This assignment replaces the text's paint flags rather than adding to them.
    menuTitleTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG

    menuTitleView.setBackgroundColor(getColor(context, R.color.recommendMenuTitleBackgroundColor))

    menuTitleView.setOnTouchListener{ v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
            }
            MotionEvent.ACTION_UP -> {
                onTouchEvent()
            }
            MotionEvent.ACTION_CANCEL -> {
            }

        }
        // All events are consumed, and only ACTION_UP runs onTouchEvent.
        true
    }

    return menuTitleView
}
