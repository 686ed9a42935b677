package jp.co.jalralio.gushinori.model.realm

import io.realm.RealmObject

/**
 * 鑑定結果のモチーフテーブル（Realm）
 * @param itemcd リポートコード
 * @param motifDataMe あなたのモチーフ "番号_名前"
 * @param motifDataYou あの人のモチーフ "番号_名前"
 */

open class ResultImageParams(
	open var itemcd: String = "",
	open var motifDataMe: String = "",
	open var motifDataYou: String = ""
) : RealmObject() {
}
