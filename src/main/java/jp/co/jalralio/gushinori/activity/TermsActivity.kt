/*
 * Terms screen on the shared legal-notice frame. After the parent builds it, subLinearLayout is
 * emptied and given a single 16sp black text, "利用規約".
 */
package jp.co.jalralio.gushinori.activity

import android.graphics.Color
import android.os.Bundle

import jp.co.jalralio.gushinori.make.classes.makeText

/**
 * 利用規約画面（特定商取引法画面と同じ枠に本文を表示する）
 */
class TermsActivity : SpecifiedCommerceActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// 特定商取引法の本文を除いてこの画面の本文を置く
		binding.subLinearLayout.removeAllViews()
		binding.subLinearLayout.addView(makeText(this, "利用規約", 16f, Color.BLACK))
	}
}
