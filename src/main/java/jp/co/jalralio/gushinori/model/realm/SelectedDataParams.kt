package jp.co.jalralio.gushinori.model.realm

import io.realm.RealmObject

/**
 * 選択中のメニューテーブル（Realm, 1件のみ）
 * @param appCode 占いコード
 * @param itemcd リポートコード
 * @param beforeViewName 遷移元の画面名
 * @param selectedAppraisalHistoryIndexNumber 鑑定履歴から開いた場合はその履歴のID, それ以外は -1
 */

open class SelectedDataParams(
	open var appCode: String = "",
	open var itemcd: String = "",
	open var beforeViewName: String = "",
	open var selectedAppraisalHistoryIndexNumber: Int = -1
) : RealmObject() {
}
