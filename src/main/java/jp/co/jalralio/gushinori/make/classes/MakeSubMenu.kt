/*
 * Builds one result sub-menu card as a RelativeLayout and returns it. The card stacks a title
 * banner, optional red guidance text, an optional card or mosaic image, the body text and, for
 * trial views, a mosaic overlay holding the next button and a price label. Each block is placed
 * BELOW the id returned by idManager.getBeforeId(), and each block takes a fresh id from
 * getNewId() once it is placed, so the order of these calls decides the vertical order. The body
 * first has its line-break markers turned into newlines, then is masked and cut for trial views,
 * partly through bodyTextSubstring. seeNextButtonAction runs only when the overlay button is
 * tapped.
 */
package jp.co.jalralio.gushinori.make.classes

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.commons.then
import jp.co.jalralio.gushinori.commons.getColor
import jp.co.jalralio.gushinori.model.IdManager
import jp.co.jalralio.gushinori.model.SharedPreferencesManager
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.PreResultParams
import jp.co.jalralio.gushinori.model.realm.ResultSubMenuParams

/**
 * Returns the root layout, whose own MATCH_PARENT width and WRAP_CONTENT height params are set at
 * the very end. isTrial decides masking and the overlay. isRecommend hides the card image and the
 * price label and picks the other button image. isAdditionalUpdateMenu changes how trial bodies
 * are cut and which label sits under the button.
 */
fun makeSubMenu(context: Context,
                spm: SharedPreferencesManager,
                idManager: IdManager,
                contentsInfoParams: ContentsInfoParams,
                preResultParams: PreResultParams,
                resultSubMenuParams: ResultSubMenuParams,
                guidanceText: String,
                isAdditionalUpdateMenu:Boolean,
                isTrial: Boolean,
                isRecommend: Boolean,
                seeNextButtonAction:() -> Unit) : View {
    // Root container: the title, guidance and body views are added to it directly, while the image
    // and overlay children sit inside their own nested RelativeLayouts.
    val result = RelativeLayout(context)

    // 10dp in pixels, reused as the top padding of the guidance and body texts and, doubled, as
    // the root's bottom padding.
    val marginDP10px = convertDpToPixel(context, 10.0F)
    // Title banner: a background image with the title text centered over it.
    val titleRelativeLayout = RelativeLayout(context)
    // These params become the banner's params inside result; they carry no rule, so the banner
    // sits at the top of result.
    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        // The background is added before the text so the text draws above it, because
        // RelativeLayout draws children in the order they are added. The title turns only <br>
        // into a line break; the body handles more markers further down.
        titleRelativeLayout.addView(makeImage(context,
                "result_sub_title_background",
                Point(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT),
                0,
                0));makeText(context,
                preResultParams.subMenuTitle.replace("<br>","\n"),
                17.0f,
                Color.WHITE,
                Point(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT),
                0,
                0).apply {
            (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT)
            // Centers each line of a multi-line title, not just the text block.
            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            // The text takes an id first and the banner container takes the next one straight
            // after, so later blocks anchor under the banner's id.
            id = idManager.getNewId()
        }.let { titleRelativeLayout.addView(it, it.layoutParams) };titleRelativeLayout.id = idManager.getNewId()
        result.addView(titleRelativeLayout, this)
    }
    // Guidance is shown only when its text is non-empty, and it anchors below the title banner.
    if(guidanceText != "") {
        makeText(context,
                guidanceText,
                18.0f,
                Color.RED,
                Point(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT),
                idManager.getBeforeId(),
                RelativeLayout.BELOW).apply {
            (layoutParams as RelativeLayout.LayoutParams).topMargin = convertDpToPixel(context,4.0F)
            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            // Taking a new id here makes the guidance, not the title, the anchor for the image
            // block or the body.
            id = idManager.getNewId()
            setPadding(0,marginDP10px,0,0)
        }.let { result.addView(it,it.layoutParams) }
    }

    // The image block is built only when all of these hold: there is an image URL or card id, the
    // card is not a recommendation, the item code is none of the six excluded here, and the URL
    // has no teller_img part. Otherwise the body anchors directly below the guidance or the title.
    if((resultSubMenuParams.imageUrl != "" || resultSubMenuParams.cardId != "") && !isRecommend
        && contentsInfoParams.itemcd != "ZAAM0009200"
        && contentsInfoParams.itemcd != "ZAAM0009300"
        && contentsInfoParams.itemcd != "ZAAM0009400"
        && contentsInfoParams.itemcd != "ZAAM0009500"
        && contentsInfoParams.itemcd != "ZAAM0009600"
        && contentsInfoParams.itemcd != "ZAAM0009700"
        && !resultSubMenuParams.imageUrl.contains("teller_img")
    ) {
        // 250dp is passed as the image width, not its height, and is also used to center the image
        // horizontally.
        val imageHeight = convertDpToPixel(context, 250.0F)
        val imageRelativeLayout = RelativeLayout(context)
        // Params for the image container within result, anchored below the guidance or the title.
        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The BELOW rule is read before the container's first new id is set, so it still
            // points at the previous block.
            addRule(RelativeLayout.BELOW, idManager.getBeforeId())
            imageRelativeLayout.id = idManager.getNewId()

            // Trial views show the mosaic placeholder instead of the real card, whatever the item
            // code.
            if(isTrial) {
                makeImage(
                        context,
                        "mosaic",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    // Centers the image by hand. With a 1080px display width and 250dp converting
                    // to 750px, x = (1080 - 750) / 2 = 165px.
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        // Only whether imageMarginTop is empty is checked; its value is never
                        // read, and the 10 is in raw pixels, not dp.
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    // The container takes a new id after the image is added, so the body anchors
                    // below the whole image block.
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0000000"){
                // Integer.parseInt drops leading zeros, so cardId "07" loads res_card_7. A cardId
                // that is not a whole number makes parseInt throw NumberFormatException.
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0000100") {
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0000200"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0000300"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0000400"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0000500"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0000600") {
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0000700"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0000800") {
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0000900"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0001000"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0001100"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0001200"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0001300"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0001500"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0001600"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0001700"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0001800"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0001900"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else if(contentsInfoParams.itemcd == "ZAAM0002000"){
                makeImage(
                        context,
                        "res_card_${Integer.parseInt(resultSubMenuParams.cardId)}",
                        Point(imageHeight, ViewGroup.LayoutParams.WRAP_CONTENT),
                        idManager.getBeforeId(),
                        RelativeLayout.BELOW
                ).apply {
                    topMargin = convertDpToPixel(context, 10.0F)
                    x = (Prefix.displaySize.x.toFloat() - imageHeight) / 2
                    if (resultSubMenuParams.imageMarginTop != "") {
                        setPadding(0, 10, 0, 0)
                    }
                }.let {
                    imageRelativeLayout.addView(it)
                    imageRelativeLayout.id = idManager.getNewId()
                    result.addView(imageRelativeLayout, this)
                }
            }else{
                // Other item codes show no image: the empty container still holds the id that the
                // body is anchored under.
                result.addView(imageRelativeLayout, this)
            }
        }
    }

    // Each of these break markers in the body becomes a newline. Matching is exact and
    // case-sensitive, so <BR> is caught but <Br> is not.
    val markers = arrayOf(
        "<br>",
        "<br/>",
        "<br />",
        "&lt;br&gt;",
        "<BR>",
        "-BODYSEP-")

    // A var, because each marker replacement works on the result of the one before.
    var body = resultSubMenuParams.body
    // Example: "a<br/>b-BODYSEP-c" becomes "a\nb\nc".
    markers.forEach { body = body.replace(it,"\n") }

    // Trial users only see a shortened, partly masked preview of the body
    val substringBody =
        if(isTrial && !isAdditionalUpdateMenu) {
            // Only sub menus with an id below 4 get a trial preview. With id 4 or more the trial
            // body is empty, though the mosaic overlay still follows it.
            if (resultSubMenuParams.id < 4) {
                when {
                    // When a separator is present the preview ends at the separator; if masking
                    // markers are also present, the masked text is rewritten before the cut.
                    body.contains("__SEPARATE_S__") -> {
                        // Example: body "abcdef__SEPARATE_S__rest" gives loc 6 and the preview
                        // "abcdef...".
                        val loc = body.indexOf("__SEPARATE_S__")
                        when {
                            // The text between the text markers becomes XXXXX, and the preview is
                            // cut where the separator falls in the rewritten text.
                            body.contains("__REPLACE_TEXT_START_X__") -> bodyTextSubstring(body,
                                    "__REPLACE_TEXT_START_X__", "__REPLACE_TEXT_END_X__", "XXXXX",
                                    "__SEPARATE_S__")
                            // Date markers are checked only when text markers are absent; the
                            // masked date is replaced by the fixed placeholder date text.
                            body.contains("__REPLACE_DAY_START_X__") -> bodyTextSubstring(body,
                                    "__REPLACE_DAY_START_X__", "__REPLACE_DAY_END_X__",
                                    "20XX年XX月XX日","__SEPARATE_S__")
                            else -> "${body.substring(0, loc)}..."
                        }
                    }
                    // Without a separator the masking helper cuts at 30% of the original body's
                    // length. The plain fallback also keeps 30%: a 200-character body keeps 60
                    // characters plus "...".
                    body.contains("__REPLACE_TEXT_START_X__") -> bodyTextSubstring(body,
                        "__REPLACE_TEXT_START_X__", "__REPLACE_TEXT_END_X__", "XXXXX")
                    body.contains("__REPLACE_DAY_START_X__") -> bodyTextSubstring(body,
                        "__REPLACE_DAY_START_X__", "__REPLACE_DAY_END_X__", "20XX年XX月XX日")
                    else -> "${body.substring(0,(body.length * 0.3).toInt())}..."
                }
            }else{
                ""
            }
        }else if(isTrial && isAdditionalUpdateMenu && resultSubMenuParams.id == 1 && !CommonMethods.isMonthlyContracted(spm)){
            ("${body
                    .replace( "__REPLACE_TEXT_START_X__",
                            "")
                    .replace("__REPLACE_TEXT_END_X__",
                            "")
                    .replace("__SEPARATE_S__",
                            "")
                    .replace("__REPLACE_DAY_START_X__",
                            "")
                    .replace("__REPLACE_DAY_END_X__",
                            "")
                    .substring(0, (body.length * 0.3).toInt())}...")
        }else{
            // Non-trial views, and trial additional-update views not caught above, get the full
            // body with every masking and separator marker removed, so masked text shows as
            // written. The branch just above covers trial additional-update sub menu 1 without a
            // monthly contract: its markers are stripped too, and the text is then cut to 30% of
            // the body's length measured before stripping.
            body
                    .replace( "__REPLACE_TEXT_START_X__",
                            "")
                    .replace("__REPLACE_TEXT_END_X__",
                            "")
                    .replace("__SEPARATE_S__",
                            "")
                    .replace("__REPLACE_DAY_START_X__",
                            "")
                    .replace("__REPLACE_DAY_END_X__",
                            "")
        }

    // The body text anchors below the last block that took an id: the image container, the
    // guidance or the title banner.
    makeText(context,
            substringBody,
            18.0F,
            getColor(context, R.color.resultProfileTextColor),
            Point(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT),
            idManager.getBeforeId(),
            RelativeLayout.BELOW).apply {
        (layoutParams as RelativeLayout.LayoutParams).apply {
            // The body gets 4dp of margin above and 30dp on each side, plus the 10dp top padding
            // set below.
            topMargin = convertDpToPixel(context,4.0F)
            leftMargin = convertDpToPixel(context,30.0F)
            rightMargin = convertDpToPixel(context,30.0F)
        }
        textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START
        // The body's id becomes the anchor for the trial overlay.
        id = idManager.getNewId()
        setPadding(0,marginDP10px,0,0)
    }.let { result.addView(it,it.layoutParams) }


    // The overlay appears for every trial view except one that is an additional-update menu with a
    // non-empty body while the user has a monthly contract. Non-trial views never get it.
    if(if(CommonMethods.isMonthlyContracted(spm) && substringBody != "" && isAdditionalUpdateMenu && isTrial) false else isTrial ){
        // Overlay: a full-width mosaic4 image with the next button and price label laid over its
        // center.
        RelativeLayout(context).apply {
            // An alias is kept because `this` is rebound by the nested apply blocks below.
            val rlLayout = this
            // These params place the overlay in result below the body text.
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.addRule(RelativeLayout.BELOW, idManager.getBeforeId())
                // mosaic4 is inset 25dp on each side and anchored to the same body id as the
                // overlay container's rule.
                makeImage(context, "mosaic4", Point(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), idManager.getBeforeId(), RelativeLayout.BELOW).apply {
                    (this.layoutParams as RelativeLayout.LayoutParams).apply {
                        this.leftMargin = convertDpToPixel(context, 25.0F)
                        this.rightMargin = convertDpToPixel(context, 25.0F)
                    }
                    this.id = idManager.getNewId()
                }.let { rlLayout.addView(it, it.layoutParams as RelativeLayout.LayoutParams) }



                // Inner layout holding the button and the label; its CENTER_IN_PARENT params
                // center it over the mosaic image.
                RelativeLayout(context).apply {
                    val innerRelativeLayout = this
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // The button image name depends on isRecommend: the recommend variant or
                        // the regular one.
                        this.addRule(RelativeLayout.CENTER_IN_PARENT)
                        (isRecommend.then("result_recommend_see_next_button") ?: "result_see_next_button")
                                .let {
                                    // A fixed 235 by 70dp button. Tapping it only calls
                                    // seeNextButtonAction, so what happens next is up to the
                                    // caller.
                                    makeImageButton(
                                            context,
                                            it,
                                            Point(
                                                    convertDpToPixel(context, 235.0F),
                                                    convertDpToPixel(context, 70.0F)
                                            ),
                                            0,
                                            0
                                    ).apply {
                                        this.setOnClickListener { _ ->
                                            seeNextButtonAction()
                                        }
                                    }
                                }
                                .apply {
                                    // The id is set before the label is built, because the label
                                    // aligns its bottom to the button through this id.
                                    this.id = idManager.getNewId()
                                }
                                .let {
                                    // CENTER_IN_PARENT is added to the params the button already
                                    // has, which centers it inside the inner layout.
                                    innerRelativeLayout.addView(
                                            it,
                                            (it.layoutParams as RelativeLayout.LayoutParams).apply {
                                                this.addRule(RelativeLayout.CENTER_IN_PARENT)
                                            }
                                    )

                                    // Recommend cards show the button alone, with no price label.
                                    if (!isRecommend) {
                                        // The default label shows a single price at 15sp with a
                                        // 10dp bottom margin.
                                        var underButtonTextString = "購入価格：¥${contentsInfoParams.price}"
                                        var textFontSize = 15.0F
                                        var underButtonTextMargin : Float
                                        // Both prices must parse as integers. Example: price "300"
                                        // and oldPrice "500" give the two-price label at 12.5sp
                                        // with a 12dp margin; an equal or higher price keeps the
                                        // single label.
                                        if (Integer.parseInt(contentsInfoParams.price) < Integer.parseInt(contentsInfoParams.oldPrice)) {
                                            underButtonTextString = "通常価格：¥${contentsInfoParams.oldPrice}  会員価格：¥${contentsInfoParams.price}"
                                            textFontSize = 12.5F
                                            underButtonTextMargin = 12.0F
                                        }else{
                                            underButtonTextMargin = 10.0F
                                        }

                                        // For trial additional-update menus, a guidance text equal
                                        // to the fixed phrase here, or sub menu id 1, replaces
                                        // either price label with the fixed label shown here, at
                                        // 13sp with a 15dp margin.
                                        if(isTrial && isAdditionalUpdateMenu){
                                            if(guidanceText == "月額会員登録で閲覧可能" || resultSubMenuParams.id == 1){
                                                underButtonTextString = "月額会員登録(¥300)で閲覧可能"
                                                underButtonTextMargin = 15.0F
                                                textFontSize = 13.0F
                                            }
                                        }

                                        // The params makeText builds from the button id and
                                        // ALIGN_PARENT_BOTTOM go unused, because the new params
                                        // below replace them when the label is added.
                                        makeText(context, underButtonTextString, textFontSize, Color.WHITE, Point(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), it.id, RelativeLayout.ALIGN_PARENT_BOTTOM).apply {
                                            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                // Aligning the bottoms puts the label over the lower
                                                // part of the button, lifted by the chosen bottom
                                                // margin of 10, 12 or 15dp.
                                                this.addRule(RelativeLayout.ALIGN_BOTTOM, it.id)
                                                // textAlignment resolves to the label, not the
                                                // LayoutParams, because the LayoutParams class has
                                                // no such property and the outer apply's receiver is
                                                // the TextView.
                                                textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                                                this.setMargins(0, 0, 0, convertDpToPixel(context, underButtonTextMargin))
                                            }.let { rlp -> innerRelativeLayout.addView(this, rlp) }
                                        }
                                    }
                                }
                    }.let { rlLayout.addView(this, it) }
                }.let { result.addView(rlLayout, this) }
            }
        }
    }

    // The root params are set last, so the returned view is full-width and wraps its content.
    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        // 20dp of bottom padding, twice the 10dp spacing; it is set inside the params block but
        // applies to result.
        result.setPadding(0,0,0,marginDP10px * 2)
    }.let { result.layoutParams = it }

    return result
}

// Replaces the text between the start and end markers with replaceTxt and cuts the body
// at the separator, or at 30% of its length when no separator is given
private fun bodyTextSubstring(body : String, textStartMarker : String, textEndMarker : String, replaceTxt: String , separate : String = ""): String {
    // With a separator the cut point is where the separator falls after the rewrite; without one
    // it is 30% of the original body's length.
    return if(separate != "") {
        // Splitting on all three markers makes index 1 the text between the start and end markers,
        // provided the start marker comes first. The body needs at least one of the markers, or
        // index 1 does not exist.
        val splitsByS = body.split(textStartMarker,textEndMarker,separate)
        // sepLoc is measured in the original body, before any marker is removed. Example: "ab" +
        // start marker (24 chars) + "cd" + end marker (22) + "ef" + separator gives sepLoc 52.
        // After the rewrite to "abXXXXXef", the cut is 52 - 24 - 22 - 2 + 5 = 9, which returns
        // "abXXXXXef...".
        val sepLoc = body.indexOf(separate)
        // Removing both markers and swapping the masked text for replaceTxt moves the separator's
        // position. The cut below corrects sepLoc by the marker lengths, the masked text's length
        // and replaceTxt's length.
        val substringTarget = body.replace(textStartMarker, "").replace(textEndMarker, "")
                .replace(splitsByS[1], replaceTxt)
        "${substringTarget.substring(0, sepLoc - textStartMarker.length - textEndMarker.length - splitsByS[1].length + replaceTxt.length)}..."
    }else{
        // Without a separator the masked text is found the same way, and the rewritten text is cut
        // to 30% of the original body's length: a 100-character body keeps 30 characters plus
        // "...".
        val substringTarget = body.replace(textStartMarker, "").replace(textEndMarker, "").replace(body.split(textStartMarker,textEndMarker)[1], replaceTxt)
        "${substringTarget.substring(0, (body.length * 0.3).toInt())}..."
    }
}
