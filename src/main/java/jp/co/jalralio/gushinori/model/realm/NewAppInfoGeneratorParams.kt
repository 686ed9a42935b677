package jp.co.jalralio.gushinori.model.realm

import io.realm.RealmObject

/**
 * 新着アプリ情報テーブル（Realm, 1件のみ）
 * @param name アプリ名
 * @param type 種類 "NewApp"（新着）, それ以外はリニューアル
 * @param version バージョン, 未取得は ""
 * @param packageName パッケージ名
 * @param showAlertApps お知らせを表示するアプリのパッケージ名（カンマ区切り）
 */

open class NewAppInfoGeneratorParams(
	open var name: String = "",
	open var type: String = "",
	open var version: String = "",
	open var packageName: String = "",
	open var showAlertApps: String = ""
) : RealmObject() {
}
