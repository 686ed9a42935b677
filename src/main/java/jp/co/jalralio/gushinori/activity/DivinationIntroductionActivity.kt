/*
 * Shows the divination introduction in the shared legal-notice frame. After the parent builds the
 * layout, it empties subLinearLayout and adds one 16sp black text that joins the two Prefix
 * strings with no separator.
 */
package jp.co.jalralio.gushinori.activity

import android.graphics.Color
import android.os.Bundle

import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.make.classes.makeText

/**
 * 占い紹介画面（特定商取引法画面と同じ枠に本文を表示する）
 */
class DivinationIntroductionActivity : SpecifiedCommerceActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// 特定商取引法の本文を除いてこの画面の本文を置く
		binding.subLinearLayout.removeAllViews()
		binding.subLinearLayout.addView(makeText(this, Prefix.divinationIntroduction2 + Prefix.divinationIntroduction3, 16f, Color.BLACK))
	}
}
