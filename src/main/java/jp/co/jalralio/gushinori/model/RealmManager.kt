/*
 * Stores and reads back the app's data in the default Realm, and each write runs in a single
 * transaction. Menus are replaced per appCode, and previews, sub-menus and result images are
 * replaced per item code. The selected menu, the new-app info and the icon ads are each kept as a
 * single replaced set. Profile and appraisal-history ids are numbered from the current highest id.
 */
package jp.co.jalralio.gushinori.model

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import jp.co.jalralio.gushinori.model.realm.AppraisalHistoryParams
import jp.co.jalralio.gushinori.model.realm.CategorySearchFortuneTellersParams
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.NewAppInfoGeneratorParams
import jp.co.jalralio.gushinori.model.realm.PreResultParams
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import jp.co.jalralio.gushinori.model.realm.ResultImageParams
import jp.co.jalralio.gushinori.model.realm.ResultSubMenuParams
import jp.co.jalralio.gushinori.model.realm.SelectedDataParams

/**
 * Realmの読み書き
 * Everything fetched from the API is kept here and the screens read it back. Previews and results
 * are kept per item code: saving them again replaces that item's rows (the latest fetch wins).
 */
class RealmManager {

	/**
	 * Each RealmManager opens its own handle on the default Realm. Realm instances may only be
	 * used on the thread that opened them, so a manager must stay on the thread that created it.
	 */
	private val realm = Realm.getDefaultInstance()

	/**
	 * 占いメニュー（1件）
	 */
	fun getContentsInfo(appCode: String, itemcd: String): ContentsInfoParams =
		realm.where(ContentsInfoParams::class.java).equalTo("appCode", appCode).equalTo("itemcd", itemcd).findFirst()!!

	/**
	 * 占いメニュー一覧（表示順）
	 */
	fun getContentsInfo(appCode: String): RealmResults<ContentsInfoParams> =
		realm.where(ContentsInfoParams::class.java).equalTo("appCode", appCode).findAll().sort("orderNum", Sort.ASCENDING)

	/**
	 * 占いメニューの検索条件。appCodeで絞った結果に対する条件なので、呼び出し側の or() はその中に留まる
	 */
	fun getContentsInfoQuery(appCode: String): RealmQuery<ContentsInfoParams> =
		realm.where(ContentsInfoParams::class.java).equalTo("appCode", appCode).findAll().where()

	/**
	 * 占いメニュー保存（含まれる占いコードのメニューを入れ替える）
	 */
	fun saveContentsInfo(contentsInfos: List<ContentsInfoParams>) {
		// Example: rows for appCodes A, A and B delete every stored A row and every stored B row
		// once each, then insert all three rows, leaving C rows untouched. Because deletion and
		// insertion share one transaction, no reader sees the menus half replaced.
		realm.executeTransaction { realm ->
			contentsInfos.map { it.appCode }.distinct().forEach {
				realm.where(ContentsInfoParams::class.java).equalTo("appCode", it).findAll().deleteAllFromRealm()
			}
			contentsInfos.forEach { realm.copyToRealm(it) }
		}
	}

	/**
	 * 選択中のメニュー（未保存の場合は空）
	 */
	val selectedData: SelectedDataParams
		get() = realm.where(SelectedDataParams::class.java).findFirst() ?: SelectedDataParams()

	/**
	 * 選択中のメニュー保存
	 * @param genreCd リポートコード
	 * @param fromMenu 遷移元の画面名
	 * @param number 鑑定履歴のID, ない場合は -1
	 */
	fun saveSelectedData(appCode: String, genreCd: String, fromMenu: String, number: Int) {
		// Keeps at most one selection, because replaceAll clears the table before inserting.
		replaceAll(SelectedDataParams::class.java, listOf(SelectedDataParams(appCode, genreCd, fromMenu, number)))
	}

	/**
	 * プロフィール一覧（登録順）
	 */
	val profile: RealmResults<ProfileParams>
		get() = realm.where(ProfileParams::class.java).findAll().sort("id", Sort.ASCENDING)

	/**
	 * 最後に登録したプロフィール
	 */
	val lastProfile: ProfileParams
		get() = profile.last()

	fun getProfile(id: Int): ProfileParams =
		realm.where(ProfileParams::class.java).equalTo("id", id).findFirst()!!

	/**
	 * プロフィール保存（IDを採番する）
	 */
	fun saveProfile(profileParams: ProfileParams) {
		realm.executeTransaction { realm ->
			profileParams.id = (profile.lastOrNull()?.id ?: 0) + 1
			realm.copyToRealm(profileParams)
		}
	}

	/**
	 * 鑑定履歴一覧（プロフィールごと、保存順）
	 */
	fun getAppraisalHistory(): RealmResults<AppraisalHistoryParams> =
		realm.where(AppraisalHistoryParams::class.java).findAll().sort("profileId", Sort.ASCENDING)

	fun getAppraisalHistory(id: Int): AppraisalHistoryParams =
		realm.where(AppraisalHistoryParams::class.java).equalTo("id", id).findFirst()!!

	fun getAppraisalHistoryFound(appCode: String, itemcd: String, profileId: Int): Boolean =
		realm.where(AppraisalHistoryParams::class.java).equalTo("appCode", appCode).equalTo("itemcd", itemcd)
			.equalTo("profileId", profileId).findFirst() != null

	/**
	 * 鑑定履歴保存（IDを採番する）
	 */
	fun saveAppraisalHistory(appCode: String, itemcd: String, profileId: Int) {
		realm.executeTransaction { realm ->
			val lastId = realm.where(AppraisalHistoryParams::class.java).findAll().sort("id", Sort.ASCENDING).lastOrNull()?.id ?: 0
			realm.copyToRealm(AppraisalHistoryParams(lastId + 1, appCode, itemcd, profileId))
		}
	}

	fun getPreResult(itemcd: String): RealmResults<PreResultParams> = byItemcd(PreResultParams::class.java, itemcd)

	fun savePreResult(itemcd: String, preResults: List<PreResultParams>) {
		// Every row is stamped with the given item code before saving, so rows that arrive with
		// any other code are stored and later found under this one.
		preResults.forEach { it.itemcd = itemcd }
		replaceItem(PreResultParams::class.java, itemcd, preResults)
	}

	fun getResultSubMenu(itemcd: String): RealmResults<ResultSubMenuParams> = byItemcd(ResultSubMenuParams::class.java, itemcd)

	fun saveResultSubMenu(itemcd: String, resultSubMenus: List<ResultSubMenuParams>) {
		resultSubMenus.forEach { it.itemcd = itemcd }
		replaceItem(ResultSubMenuParams::class.java, itemcd, resultSubMenus)
	}

	fun getResultImage(itemcd: String): RealmResults<ResultImageParams> =
		realm.where(ResultImageParams::class.java).equalTo("itemcd", itemcd).findAll()

	fun saveResultImage(itemcd: String, resultImages: List<ResultImageParams>) {
		resultImages.forEach { it.itemcd = itemcd }
		replaceItem(ResultImageParams::class.java, itemcd, resultImages)
	}

	/**
	 * 新着アプリ情報（未保存の場合は空, version が ""）
	 */
	fun getNewAppInfoGenerator(): NewAppInfoGeneratorParams =
		realm.where(NewAppInfoGeneratorParams::class.java).findFirst() ?: NewAppInfoGeneratorParams()

	fun saveNewAppInfoGenerator(newAppInfoGenerator: NewAppInfoGeneratorParams) {
		replaceAll(NewAppInfoGeneratorParams::class.java, listOf(newAppInfoGenerator))
	}

	/**
	 * アイコン広告（アプリ一覧）
	 */
	fun getIconAdData(): RealmResults<CategorySearchFortuneTellersParams> =
		realm.where(CategorySearchFortuneTellersParams::class.java).findAll()

	fun saveIconAdData(iconAds: List<CategorySearchFortuneTellersParams>) {
		replaceAll(CategorySearchFortuneTellersParams::class.java, iconAds)
	}

	/**
	 * The shared reader for previews and sub-menus, sorted by id ascending.
	 */
	private fun <E : RealmObject> byItemcd(clazz: Class<E>, itemcd: String): RealmResults<E> =
		realm.where(clazz).equalTo("itemcd", itemcd).findAll().sort("id", Sort.ASCENDING)

	private fun <E : RealmObject> replaceItem(clazz: Class<E>, itemcd: String, rows: List<E>) {
		// Deletes every stored row of the class with this item code, even when rows is empty, so
		// saving an empty list clears that item.
		realm.executeTransaction { realm ->
			realm.where(clazz).equalTo("itemcd", itemcd).findAll().deleteAllFromRealm()
			rows.forEach { realm.copyToRealm(it) }
		}
	}

	private fun <E : RealmObject> replaceAll(clazz: Class<E>, rows: List<E>) {
		// Clears the whole table first. An empty list leaves the table empty, and for icon ads
		// that means makeIconAd returns an empty layout.
		realm.executeTransaction { realm ->
			realm.where(clazz).findAll().deleteAllFromRealm()
			rows.forEach { realm.copyToRealm(it) }
		}
	}
}
