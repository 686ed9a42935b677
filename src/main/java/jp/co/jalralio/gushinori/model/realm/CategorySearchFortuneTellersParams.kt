package jp.co.jalralio.gushinori.model.realm

import io.realm.RealmObject

/**
 * カテゴリー検索用の占いテーブル（Realm）
 * @param appCode 占いコード,
 * @param fortuneName 占い名,
 * @param categoryId カテゴリーID,
 * @param simpleIntro 簡単な説明,
 * @param intro 説明文,
 * @param companyId 企業コード
 * @param campaignId キャンペーンコード,
 * @param releaseIos リリース日付（ios）,
 * @param releaseAndroid リリース日付（android）
 * @param createdAt 登録日,
 * @param updateAt 更新日
 */

open class CategorySearchFortuneTellersParams(
	open var appCode: String = "",
	open var fortuneName: String = "",
	open var categoryId: String = "",
	open var simpleIntro: String = "",
	open var intro: String = "",
	open var tellingIntro: String = "",
	open var companyId: String = "",
	open var campaignId: String = "",
	open var releaseIos: String = "",
	open var releaseAndroid: String = "",
	open var createdAt: String = "",
	open var updateAt: String = ""
) : RealmObject() {
}
