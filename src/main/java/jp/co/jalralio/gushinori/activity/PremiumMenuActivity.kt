/*
 * Picks the category that MenuListActivity lists, then lets it build the screen.
 */
package jp.co.jalralio.gushinori.activity

import android.os.Bundle

/**
 * カテゴリー別メニュー一覧画面。spm.currentSelectedCategory（TopActivity.menuCategoriesの番号）のメニューを一覧表示する
 */
class PremiumMenuActivity : MenuListActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		// spm is read before super.onCreate would initialise it, so init runs here first. An
		// out-of-range currentSelectedCategory throws.
		spm.init(this)
		spm.shownMenuListCategory = TopActivity.menuCategories[spm.currentSelectedCategory]
		super.onCreate(savedInstanceState)
	}
}
