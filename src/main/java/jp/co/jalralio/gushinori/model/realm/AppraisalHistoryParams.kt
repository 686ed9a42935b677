package jp.co.jalralio.gushinori.model.realm

import io.realm.RealmObject

/**
 * 占い履歴テーブル（Realm）
 * @param id ID
 * @param appCode 占いコード
 * @param itemcd リポートコード
 * @param profileId プロフィールID, ない場合は 0
 */

open class AppraisalHistoryParams(
	open var id: Int = 0,
	open var appCode: String = "",
	open var itemcd: String = "",
	open var profileId: Int = 0
) : RealmObject() {
}
