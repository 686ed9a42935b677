/*
 * Builds menu rows as RelativeLayouts from a ContentsInfoParams record, sizing every child from
 * screenWidth and giving each one a fresh id from IdManager so that sibling rules such as RIGHT_OF
 * and BELOW can point at it. The two ten-argument builders make the same picture row: an icon, an
 * optional new mark, the title, a person image and an optional purchased mark. The first of them
 * also adds a touch listener that swaps in pressed drawables and, for standard menus, holds back
 * onTouchEvent until a review flag is set in SharedPreferencesManager. The six-argument overload
 * makes a plainer underlined text row whose touch handler just runs onTouchEvent on release.
 */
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
import java.util.Locale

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
 * returned row already carries layout params anchored by anchorRule and anchorId.
 */
fun makeMenuTitle(spm: SharedPreferencesManager, context: Context, idManager: IdManager, contentsInfoParams: ContentsInfoParams, screenWidth: Int, isNew: Boolean, isViewed: Boolean, arrowFlag: Boolean, anchorId: Int, anchorRule: Int, onTouchEvent: () -> Unit): RelativeLayout {
    // Children are added back to front: the background image first, then the icon, marks, title
    // and person. RelativeLayout draws its children in the order they were added, so later views
    // sit on top.
    val menuTitleView = RelativeLayout(context)

    // The cast assumes makeImage already gave the view RelativeLayout.LayoutParams. The rules
    // below are added after addView, on the same params object the view now holds, and before any
    // layout pass reads them.
    val menuBgView = makeImage(context, "menu_list_bg", Point(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    val menuBgParams = menuBgView.layoutParams as RelativeLayout.LayoutParams
    menuTitleView.addView(menuBgView, menuBgParams)
    menuBgParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    menuBgParams.topMargin = convertDpToPixel(context, 10f)

    // indexOf gives -1 for an unknown category, so category becomes 0 and the icon name is icon0.
    // The first entry of Prefix.menuCategories gives icon1. The standard flag overrides both with
    // icon30.
    val category = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1
    // The same standard flag later decides whether a tap must first pass the review check.
    val isStandard = contentsInfoParams.flags.contains("standard")
    val iconImgName = "icon" + (if (isStandard) "30" else category.toString())
    // This is integer division. A 1080 px screen gives a 216 px square icon; the new mark (216 /
    // 1.7) is 127 px wide, the person image (216 / 1.6) is 135 px, and the title gets 1080 − 216 =
    // 864 px.
    val iconWidth = screenWidth / 5
    var iconView = makeImage(context, iconImgName, Point(iconWidth, iconWidth))
    val iconParams = iconView.layoutParams as RelativeLayout.LayoutParams
    iconParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    iconParams.leftMargin = convertDpToPixel(context, 10f)

    // The id must be set before makeText below, because makeText reads iconView.id for its
    // RIGHT_OF rule.
    iconView.id = idManager.newId
    menuTitleView.addView(iconView, iconParams)

    // openedAt needs at least 19 characters or substring throws. The first 19, with the T turned
    // into a space, must fit the pattern or parse throws ParseException, so a malformed timestamp
    // stops the whole row from being built.
    val openedAtStr = contentsInfoParams.openedAt.substring(0, 19).replace("T", " ")
    val date = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(openedAtStr)

    // The mark is added after the icon, so it is drawn over the icon's upper-left area, 25 dp from
    // the row's left and 5 dp from its top.
    if (contentsInfoParams.flags.contains("new")) {
        val newMarkView = makeImage(context, "icon_ad_new", Point((iconWidth / 1.7).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT))
        val newMarkParams = newMarkView.layoutParams as RelativeLayout.LayoutParams
        newMarkParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        newMarkParams.leftMargin = convertDpToPixel(context, 25f)
        newMarkParams.topMargin = convertDpToPixel(context, 5f)
        newMarkView.id = idManager.newId
        menuTitleView.addView(newMarkView, newMarkParams)
    }

    // Each <br> in the name becomes a real line break. The title is centred in the row and placed
    // to the right of the icon.
    val menuTitleTextView = makeText(context, contentsInfoParams.name.replace("<br>", "\n"),  15f, getColor(context, R.color.whiteColor),Point(screenWidth - iconWidth, ViewGroup.LayoutParams.WRAP_CONTENT), iconView.id, RelativeLayout.RIGHT_OF)
    val titleParams = menuTitleTextView.layoutParams as RelativeLayout.LayoutParams
    menuTitleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    titleParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    titleParams.marginEnd = convertDpToPixel(context, 10f)
    menuTitleTextView.id = idManager.newId
    menuTitleView.addView(menuTitleTextView, titleParams)

    val personView: View
    val personWidth = (iconWidth / 1.6).toInt()
    personView = makeImage(context, "person" + contentsInfoParams.person, Point(personWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
    val personParams = personView.layoutParams as RelativeLayout.LayoutParams
    personParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    personParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    personParams.leftMargin = convertDpToPixel(context, 24f)
    personParams.bottomMargin = convertDpToPixel(context, 15f)
    // The id is needed before the spacer below, whose BELOW rule anchors to it.
    personView.id = idManager.newId
    menuTitleView.addView(personView, personParams)

    // A zero-width, 10 dp tall spacer sits under the person image, adding room below it in the
    // wrap-content row.
    val divParams = RelativeLayout.LayoutParams(0, convertDpToPixel(context, 10f))
    val spaceView = View(context)
    divParams.addRule(RelativeLayout.BELOW, personView.id)
    menuTitleView.addView(spaceView, divParams)

    // The purchased mark appears only when arrowFlag is false and isViewed is true. It takes the
    // person image's spot and, being added later, is drawn on top of it.
    if (!(arrowFlag)) {
        if (isViewed) {
            val purchasedView = makeImage(context, "purchased", Point(personWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
            // reuses the person image's layout params
            val purchasedParams = personView.layoutParams as RelativeLayout.LayoutParams
            purchasedParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            purchasedParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            purchasedParams.leftMargin = convertDpToPixel(context, 24f)
            purchasedView.id = idManager.newId
            menuTitleView.addView(purchasedView, purchasedParams)
        }
    }

    val rowParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // anchorRule is a RelativeLayout rule verb and anchorId its anchor, so the caller decides how
    // rows stack.
    rowParams.addRule(anchorRule, anchorId)
    menuTitleView.layoutParams = rowParams
    menuTitleView.setBackgroundColor(getColor(context, R.color.menuTitleBackgroundColor))

    // "_s" drawables are the pressed-state variants
    val iconImageId = context.resources.getIdentifier(iconImgName, "drawable", context.packageName)
    // getIdentifier looks drawables up by name at run time, so an icon named icon3 needs a pressed
    // variant named icon3_s.
    val iconImageSId = context.resources.getIdentifier(iconImgName + "_s", "drawable", context.packageName)
    val menuBgImgId = context.resources.getIdentifier("menu_list_bg", "drawable", context.packageName)
    val menuBgImgSId = context.resources.getIdentifier("menu_list_bg_s", "drawable", context.packageName)

    // DOWN and MOVE show the pressed drawables. UP restores them and acts. Any other action, such
    // as CANCEL, restores them without acting.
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
            // The action runs on any ACTION_UP the row receives, with no check of where the finger
            // was lifted.
            MotionEvent.ACTION_UP -> {
                iconView.setImageResource(iconImageId)
                menuBgView.setImageResource(menuBgImgId)

                // Standard menus open only once the review flag is set. Until then, the tap shows
                // the review prompt instead of running onTouchEvent.
                if (isStandard) {
                    // isUserReviewd is read on every release, so a value stored by the dialog
                    // applies to the next tap on any standard row.
                    if (spm.isUserReviewd) {
                        onTouchEvent()
                    } else {
                        // The dialog gets a title, a message, a review label, a later label and
                        // two callbacks. The second callback does nothing, so if it runs the flag
                        // stays false and the next tap shows the prompt again.
                        showAlertDialog(context, "限定無料メニューです","いつもご利用ありがとうございます。こちらのメニューはレビューを頂くことで無料開放されるメニューになります。\n先生の皆様の励みとなりますので、是非、励ましのレビューをお寄せ下さい。", "レビューする", "後にする", {
                            // The flag is stored as soon as the review button is tapped, before
                            // the store is opened, so later taps go straight to onTouchEvent.
                            spm.isUserReviewd = true
                            val uri =
                                Uri.parse("market://details?id=jp.co.jalralio.gushinori")
                            // ACTION_VIEW on a market: URI asks the system to open the store page
                            // for this app's package.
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
        // Returning true consumes every event, so the later MOVE and UP events of the gesture keep
        // coming to this listener.
        true
    }

    return menuTitleView
}

/**
 * Builds the same row as makeMenuTitle but attaches no touch listener, so the row shows no pressed
 * state and never runs onTouchEvent.
 */
fun makeMenuTitle2(spm: SharedPreferencesManager, context: Context, idManager: IdManager, contentsInfoParams: ContentsInfoParams, screenWidth: Int, isNew: Boolean, isViewed: Boolean, arrowFlag: Boolean, anchorId: Int, anchorRule: Int, onTouchEvent: () -> Unit): RelativeLayout {
    // The steps match makeMenuTitle up to the row params, including the order in which ids are
    // assigned, which the RIGHT_OF and BELOW rules rely on.
    val menuTitleView = RelativeLayout(context)

    val menuBgView = makeImage(context, "menu_list_bg", Point(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    val menuBgParams = menuBgView.layoutParams as RelativeLayout.LayoutParams
    menuTitleView.addView(menuBgView, menuBgParams)
    menuBgParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    menuBgParams.topMargin = convertDpToPixel(context, 10f)

    val category = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1
    val isStandard = contentsInfoParams.flags.contains("standard")
    val iconImgName = "icon" + (if (isStandard) "30" else category.toString())
    val iconWidth = screenWidth / 5
    var iconView = makeImage(context, iconImgName, Point(iconWidth, iconWidth))
    val iconParams = iconView.layoutParams as RelativeLayout.LayoutParams
    iconParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    iconParams.leftMargin = convertDpToPixel(context, 10f)

    iconView.id = idManager.newId
    menuTitleView.addView(iconView, iconParams)

    // This has the same 19-character and pattern requirement as in makeMenuTitle.
    val openedAtStr = contentsInfoParams.openedAt.substring(0, 19).replace("T", " ")
    val date = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(openedAtStr)

    if (contentsInfoParams.flags.contains("new")) {
        val newMarkView = makeImage(context, "icon_ad_new", Point((iconWidth / 1.7).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT))
        val newMarkParams = newMarkView.layoutParams as RelativeLayout.LayoutParams
        newMarkParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        newMarkParams.leftMargin = convertDpToPixel(context, 25f)
        newMarkParams.topMargin = convertDpToPixel(context, 5f)
        newMarkView.id = idManager.newId
        menuTitleView.addView(newMarkView, newMarkParams)
    }

    val menuTitleTextView = makeText(context, contentsInfoParams.name.replace("<br>", "\n"),  15f, getColor(context, R.color.whiteColor),Point(screenWidth - iconWidth, ViewGroup.LayoutParams.WRAP_CONTENT), iconView.id, RelativeLayout.RIGHT_OF)
    val titleParams = menuTitleTextView.layoutParams as RelativeLayout.LayoutParams
    menuTitleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    titleParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    titleParams.marginEnd = convertDpToPixel(context, 10f)
    menuTitleTextView.id = idManager.newId
    menuTitleView.addView(menuTitleTextView, titleParams)

    val personView: View
    val personWidth = (iconWidth / 1.6).toInt()
    personView = makeImage(context, "person" + contentsInfoParams.person, Point(personWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
    val personParams = personView.layoutParams as RelativeLayout.LayoutParams
    personParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    personParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    personParams.leftMargin = convertDpToPixel(context, 24f)
    personParams.bottomMargin = convertDpToPixel(context, 15f)
    personView.id = idManager.newId
    menuTitleView.addView(personView, personParams)

    val divParams = RelativeLayout.LayoutParams(0, convertDpToPixel(context, 10f))
    val spaceView = View(context)
    divParams.addRule(RelativeLayout.BELOW, personView.id)
    menuTitleView.addView(spaceView, divParams)

    if (!(arrowFlag)) {
        if (isViewed) {
            val purchasedView = makeImage(context, "purchased", Point(personWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
            // reuses the person image's layout params
            val purchasedParams = personView.layoutParams as RelativeLayout.LayoutParams
            purchasedParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            purchasedParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            purchasedParams.leftMargin = convertDpToPixel(context, 24f)
            purchasedView.id = idManager.newId
            menuTitleView.addView(purchasedView, purchasedParams)
        }
    }
    // No pressed drawables are looked up here, because nothing ever swaps them.
    val rowParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    rowParams.addRule(anchorRule, anchorId)
    menuTitleView.layoutParams = rowParams
    menuTitleView.setBackgroundColor(getColor(context, R.color.menuTitleBackgroundColor))

    return menuTitleView
}

/**
 * Builds a text row with an icon and an underlined black title on the recommend background colour.
 * A non-empty iconName replaces the category icon, and the margins are 15 dp and 35 dp. There is
 * no background image, mark or person image, and no layout params or anchor are set on the row, so
 * the caller positions it.
 */
fun makeMenuTitle(context: Context, idManager: IdManager, contentsInfoParams: ContentsInfoParams, screenWidth: Int, iconName: String, onTouchEvent: () -> Unit): RelativeLayout {
    val menuTitleView = RelativeLayout(context)

    val category = Prefix.menuCategories.indexOf(contentsInfoParams.category) + 1

    val iconWidth = screenWidth / 5

    // An empty iconName falls back to icon plus the category number, so an unknown category again
    // yields icon0.
    var iconView = makeImage(context, (if (iconName != "") iconName else ("icon" + category)), Point(iconWidth, iconWidth))
    val iconParams = iconView.layoutParams as RelativeLayout.LayoutParams
    iconParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    iconParams.leftMargin = convertDpToPixel(context, 15f)

    iconView.id = idManager.newId
    menuTitleView.addView(iconView, iconParams)

    val menuTitleTextView = makeText(context, contentsInfoParams.name.replace("<br>", "\n"),  15f, getColor(context, R.color.blackColor),Point(screenWidth - iconWidth, ViewGroup.LayoutParams.WRAP_CONTENT), iconView.id, RelativeLayout.RIGHT_OF)
    val titleParams = menuTitleTextView.layoutParams as RelativeLayout.LayoutParams
    menuTitleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
    titleParams.addRule(RelativeLayout.CENTER_IN_PARENT)
    titleParams.marginEnd = convertDpToPixel(context, 35f)
    menuTitleTextView.id = idManager.newId
    menuTitleView.addView(menuTitleTextView, titleParams)
    // Assigning paintFlags replaces the text paint's existing flags with the underline flag alone.
    menuTitleTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG

    menuTitleView.setBackgroundColor(getColor(context, R.color.recommendMenuTitleBackgroundColor))

    // DOWN, MOVE and CANCEL do nothing, since this row has no pressed-state images to swap.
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
