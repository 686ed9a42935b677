/*
 * Helpers that build plain views in code and attach RelativeLayout params in one call, optionally
 * aligned to another view by id. Images are looked up by drawable name at run time, and sizes are
 * converted from dp or derived from the screen width.
 */
package jp.co.jalralio.gushinori.make.classes

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * dpをピクセルに変換する
 */
fun convertDpToPixel(context: Context, dp: Float): Int {
    // Truncates toward zero. At density 2.625, 10 dp gives 26.25, which becomes 26 px.
    return (dp * context.resources.displayMetrics.density).toInt()
}

/**
 * RelativeLayout用のレイアウトパラメータを作成する。refIdが0でなければoptionの規則でrefIdに揃える
 */
private fun makeRelativeLayoutParams(size: Point, refId: Int, option: Int): RelativeLayout.LayoutParams {
    val params = RelativeLayout.LayoutParams(size.x, size.y)
    // A refId of 0 means "no reference view", so option is ignored. This matches
    // IdManager.beforeId, which is 0 before any id has been handed out.
    if (refId != 0) params.addRule(option, refId)
    return params
}

/**
 * drawableの名前からリソースIDを取得する
 */
private fun drawableId(context: Context, imageFileName: String): Int {
    // getIdentifier returns 0 when no drawable has this name.
    return context.resources.getIdentifier(imageFileName, "drawable", context.packageName)
}

/**
 * テキストビューを作成する
 */
fun makeText(context: Context, text: String, textSize: Float, textColor: Int, size: Point = Point(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), refId: Int = 0, option: Int = 0): TextView {
    val textView = TextView(context)
    textView.text = text
    textView.textSize = textSize
    textView.setTextColor(textColor)
    textView.layoutParams = makeRelativeLayoutParams(size, refId, option)
    return textView
}

/**
 * 画像ビューを作成する
 */
fun makeImage(context: Context, imageFileName: String, size: Point, refId: Int = 0, option: Int = 0): ImageView {
    val imageView = ImageView(context)
    imageView.setImageResource(drawableId(context, imageFileName))
    imageView.adjustViewBounds = true
    imageView.layoutParams = makeRelativeLayoutParams(size, refId, option)
    return imageView
}

/**
 * 画像ボタンを作成する
 */
fun makeImageButton(context: Context, imageFileName: String, size: Point, refId: Int = 0, option: Int = 0): ImageButton {
    val imageButton = ImageButton(context)
    // The drawable becomes the background, so it is stretched to the button's size rather than
    // drawn as a source image.
    imageButton.setBackgroundResource(drawableId(context, imageFileName))
    imageButton.layoutParams = makeRelativeLayoutParams(size, refId, option)
    return imageButton
}

/**
 * 既存の画像ビューに名前の画像を表示する
 */
fun loadImage(context: Context, imageView: ImageView, imageFileName: String) {
    imageView.setImageResource(drawableId(context, imageFileName))
}

/**
 * 画面幅にratioを掛けた幅に合わせ、maxSizeの縦横比を保ったサイズを返す
 */
fun calculationWebViewFitIncreaseWidth(context: Context, ratio: Float, maxSize: Point): Point {
    // Example: a width of 1080 and a ratio of 0.9 give 972. With maxSize (600, 400), the height is
    // 972*400/600 = 648. Multiplying before dividing keeps integer precision, and maxSize.x must
    // not be 0.
    val width = (context.resources.displayMetrics.widthPixels * ratio).toInt()
    return Point(width, width * maxSize.y / maxSize.x)
}
