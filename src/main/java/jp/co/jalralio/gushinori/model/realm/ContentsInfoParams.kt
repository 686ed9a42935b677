package jp.co.jalralio.gushinori.model.realm

import io.realm.RealmObject

/**
 * 占いメニューテーブル（Realm）
 * @param appCode 占いコード "OGN" / "OGP"
 * @param itemcd リポートコード
 * @param name メニュー名（<br>で改行）
 * @param caption 紹介文
 * @param category カテゴリー（Prefix.menuCategoriesの名前, "完全無料", "限定無料" など）
 * @param flags フラグ（"new", "hot", "popular", "bri", "recommend", "special" などを含む文字列）
 * @param person 人数 "1" / "2"
 * @param price 価格（円）, 無料は "0"
 * @param oldPrice 通常価格（円）, 会員価格がある場合は price より高い
 * @param openedAt 公開日時 yyyy-MM-ddTHH:mm:ss（1000番台の年はインストール日からの日数）
 * @param closedAt 公開終了日時 yyyy-MM-ddTHH:mm:ss
 * @param recommends おすすめメニューのリポートコード "A_B"
 * @param orderNum 表示順
 */

open class ContentsInfoParams(
	open var appCode: String = "",
	open var itemcd: String = "",
	open var name: String = "",
	open var caption: String = "",
	open var category: String = "",
	open var flags: String = "",
	open var person: String = "1",
	open var price: String = "0",
	open var oldPrice: String = "0",
	open var openedAt: String = "",
	open var closedAt: String = "",
	open var recommends: String = "",
	open var orderNum: Int = 0
) : RealmObject() {
}
