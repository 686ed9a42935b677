package jp.co.jalralio.gushinori.activity

import android.os.Bundle

import jp.co.jalralio.gushinori.Prefix

/**
 * カテゴリー別メニュー一覧画面。spm.currentSelectedCategory（Prefix.menuCategoriesの番号）のメニューを一覧表示する
 */
class PremiumMenuActivity : MenuListActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		spm.init(this)
		spm.shownMenuListCategory = Prefix.menuCategories[spm.currentSelectedCategory]
		super.onCreate(savedInstanceState)
	}
}
