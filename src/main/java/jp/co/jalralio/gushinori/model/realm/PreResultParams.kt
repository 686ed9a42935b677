package jp.co.jalralio.gushinori.model.realm

import io.realm.RealmObject

/**
 * 鑑定プレビュー（小見出し）テーブル（Realm）
 * @param id 小見出しの番号（0から）
 * @param itemcd リポートコード
 * @param subMenuTitle 小見出し（<br>で改行）
 * @param openedAt 小見出しの公開日時 yyyy-MM-ddTHH:mm:ss
 */

open class PreResultParams(
	open var id: Int = 0,
	open var itemcd: String = "",
	open var subMenuTitle: String = "",
	open var openedAt: String = ""
) : RealmObject() {
}
