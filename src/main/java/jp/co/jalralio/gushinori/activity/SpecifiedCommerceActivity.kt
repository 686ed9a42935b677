/*
 * Legal-notice screen whose frame other screens reuse. onCreate inflates the layout, hides the
 * progress bar and makes the back button finish.
 */
package jp.co.jalralio.gushinori.activity

import android.os.Bundle

import jp.co.jalralio.gushinori.databinding.ActivitySpecifiedCommerceBinding

/**
 * 特定商取引法画面。利用規約などの説明画面もこの枠（上部バー、戻るボタン、本文の縦並び）を使い、本文を置き換える
 */
open class SpecifiedCommerceActivity : CustomActivity() {
	/**
	 * Set in onCreate, so subclasses may use it only after super.onCreate returns; an earlier read
	 * throws.
	 */
	protected lateinit var binding: ActivitySpecifiedCommerceBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivitySpecifiedCommerceBinding.inflate(layoutInflater)
		setContentView(binding.root)

		initialize(binding.progressBar)

		binding.backButton.setOnClickListener {
			finish()
		}
	}
}
