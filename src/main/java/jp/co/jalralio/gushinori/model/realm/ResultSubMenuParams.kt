package jp.co.jalralio.gushinori.model.realm

import io.realm.RealmObject

/**
 * 鑑定結果（小見出しごと）テーブル（Realm）
 * @param id 小見出しの番号（0から）
 * @param itemcd リポートコード
 * @param title 小見出し
 * @param body 本文
 * @param cardId カード番号, ない場合は ""
 * @param imageUrl 画像URL, ない場合は ""
 * @param imageMarginLeft 画像の左余白
 * @param imageMarginTop 画像の上余白, ない場合は ""
 * @param imageMode 画像の表示方法
 * @param imageWidth 画像の幅
 * @param imageHeight 画像の高さ
 */

open class ResultSubMenuParams(
	open var id: Int = 0,
	open var itemcd: String = "",
	open var title: String = "",
	open var body: String = "",
	open var cardId: String = "",
	open var imageUrl: String = "",
	open var imageMarginLeft: String = "",
	open var imageMarginTop: String = "",
	open var imageMode: String = "",
	open var imageWidth: String = "",
	open var imageHeight: String = ""
) : RealmObject() {
}
