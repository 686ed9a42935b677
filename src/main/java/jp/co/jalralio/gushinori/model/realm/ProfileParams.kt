package jp.co.jalralio.gushinori.model.realm

import io.realm.RealmObject

/**
 * プロフィールテーブル（Realm）
 * @param id ID（保存順に振られる）
 * @param fullName ニックネーム
 * @param fullNameKana ニックネーム（かな）
 * @param lastName 姓
 * @param firstName 名
 * @param lastNameKana 姓（かな）
 * @param firstNameKana 名（かな）
 * @param birthday 生年月日 yyyyMMdd
 * @param birthtime 出生時間 HHmm
 * @param birthtimeUnknown 出生時間不明
 * @param fromPref 出身地（Prefix.fromPrefListの番号）
 * @param gender 性別 "男性" / "女性"
 * @param targetFullName あの人のニックネーム, 未入力は ""
 * @param targetFullNameKana あの人のニックネーム（かな）
 * @param targetLastName あの人の姓
 * @param targetFirstName あの人の名
 * @param targetLastNameKana あの人の姓（かな）
 * @param targetFirstNameKana あの人の名（かな）
 * @param targetBirthday あの人の生年月日 yyyyMMdd
 * @param targetBirthtime あの人の出生時間 HHmm
 * @param targetBirthtimeUnknown あの人の出生時間不明
 * @param targetFromPref あの人の出身地（Prefix.fromPrefListの番号）
 * @param targetGender あの人の性別
 */

open class ProfileParams(
	open var id: Int = 0,
	open var fullName: String = "",
	open var fullNameKana: String = "",
	open var lastName: String = "",
	open var firstName: String = "",
	open var lastNameKana: String = "",
	open var firstNameKana: String = "",
	open var birthday: String = "",
	open var birthtime: String = "",
	open var birthtimeUnknown: Boolean = false,
	open var fromPref: String = "0",
	open var gender: String = "",
	open var targetFullName: String = "",
	open var targetFullNameKana: String = "",
	open var targetLastName: String = "",
	open var targetFirstName: String = "",
	open var targetLastNameKana: String = "",
	open var targetFirstNameKana: String = "",
	open var targetBirthday: String = "",
	open var targetBirthtime: String = "",
	open var targetBirthtimeUnknown: Boolean = false,
	open var targetFromPref: String = "0",
	open var targetGender: String = ""
) : RealmObject() {
}
