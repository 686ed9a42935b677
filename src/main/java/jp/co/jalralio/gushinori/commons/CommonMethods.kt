/*
 * Network-to-storage layer. Each public save function builds its URL from Prefix and hands fetch a
 * store lambda that parses the JSON body and writes it through RealmManager or
 * SharedPreferencesManager. fetch runs that lambda on the response and chooses the callback, while
 * list and fill map JSON objects onto model classes through reflection on their setters. The
 * contract helpers read the stored contract date and compute a one-month window, and delayProcess
 * and wait post work to the main thread after a delay.
 */
package jp.co.jalralio.gushinori.commons

import android.os.Handler
import android.os.Looper
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.model.ApiConnectManager
import jp.co.jalralio.gushinori.model.RealmManager
import jp.co.jalralio.gushinori.model.SharedPreferencesManager
import jp.co.jalralio.gushinori.model.realm.CategorySearchFortuneTellersParams
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.NewAppInfoGeneratorParams
import jp.co.jalralio.gushinori.model.realm.PreResultParams
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import jp.co.jalralio.gushinori.model.realm.ResultImageParams
import jp.co.jalralio.gushinori.model.realm.ResultSubMenuParams
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shared helpers. The save functions fetch from the web API, store what they got through
 * RealmManager and then call successAction; any failure (connection, status, parsing) calls
 * errorAction instead. Every callback runs on the main thread.
 */
class CommonMethods {

    companion object {

        /**
         * 占いメニュー一覧（contents_info）を取得して保存する
         */
        fun saveContentsInfo(realmManager: RealmManager, appCode: String, successAction: () -> Unit, errorAction: () -> Unit) {
            fetch(Prefix.contentsInfoUrl(appCode), null, Prefix.fortuneApiAuthId, Prefix.fortuneApiAuthPassword, successAction, errorAction) {
                val contentsInfos = list(JSONObject(it).getJSONArray("contentsInfo"), ContentsInfoParams::class.java)
                // This overwrites any appCode the JSON carried, so every stored menu is tagged
                // with the code it was fetched for.
                contentsInfos.forEach { contentsInfo -> contentsInfo.appCode = appCode }
                realmManager.saveContentsInfo(contentsInfos)
            }
        }

        /**
         * アプリ管理データ（広告表示フラグ）を取得して保存する
         */
        fun saveAppManagerData(spm: SharedPreferencesManager, successAction: () -> Unit, errorAction: () -> Unit) {
            fetch(Prefix.appManagerDataUrl, null, Prefix.fortuneApiAuthId, Prefix.fortuneApiAuthPassword, successAction, errorAction) {
                // A missing "showAdFlag" key throws JSONException, which fetch turns into
                // errorAction.
                spm.showAdFlag = JSONObject(it).getString("showAdFlag")
            }
        }

        /**
         * 事前結果（サブメニュー一覧）を取得して保存する
         */
        fun savePreResult(realmManager: RealmManager, spm: SharedPreferencesManager, appCode: String, genreCd: String, successAction: () -> Unit, errorAction: () -> Unit) {
            fetch(Prefix.preResultUrl(appCode, genreCd), null, Prefix.fortuneApiAuthId, Prefix.fortuneApiAuthPassword, successAction, errorAction) {
                // The parsed list is stored under genreCd.
                realmManager.savePreResult(genreCd, list(JSONObject(it).getJSONArray("preResult"), PreResultParams::class.java))
            }
        }

        /**
         * プロフィールを送って結果を取得し、サブメニューとモチーフを保存する
         */
        fun saveResult(realmManager: RealmManager, contentsInfoParams: ContentsInfoParams, profileId: Int, successAction: () -> Unit, errorAction: () -> Unit) {
            // This runs before any request, so an exception from getProfile or from the encoding
            // below reaches the caller instead of errorAction.
            val profile = realmManager.getProfile(profileId)
            val itemcd = contentsInfoParams.itemcd
            val fields = linkedMapOf(
                "appCode" to contentsInfoParams.appCode,
                "itemcd" to itemcd,
                "fullName" to profile.fullName,
                "birthday" to profile.birthday,
                "birthtime" to profile.birthtime,
                "birthtimeUnknown" to profile.birthtimeUnknown.toString(),
                "fromPref" to profile.fromPref,
                "gender" to profile.gender,
                "targetFullName" to profile.targetFullName,
                "targetBirthday" to profile.targetBirthday,
                "targetBirthtime" to profile.targetBirthtime,
                "targetBirthtimeUnknown" to profile.targetBirthtimeUnknown.toString(),
                "targetFromPref" to profile.targetFromPref,
                "targetGender" to profile.targetGender
            )
            // Builds a form body in the map's insertion order. Keys stay raw and values go through
            // URLEncoder, so a space becomes "+" and "&" becomes "%26".
            val postBody = fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
            // This request uses the result credentials from Prefix.resultApiAuthId and
            // resultApiAuthPassword, not the fortune ones the other fetches use.
            fetch(Prefix.resultUrl(contentsInfoParams.appCode, itemcd), postBody, Prefix.resultApiAuthId(), Prefix.resultApiAuthPassword(), successAction, errorAction) {
                val json = JSONObject(it)
                // Both arrays are parsed before either is saved, so a bad resultImage array saves
                // nothing. A throw inside saveResultImage still leaves the sub menus saved while
                // errorAction runs.
                val resultSubMenus = list(json.getJSONArray("resultSubMenu"), ResultSubMenuParams::class.java)
                val resultImages = list(json.getJSONArray("resultImage"), ResultImageParams::class.java)
                realmManager.saveResultSubMenu(itemcd, resultSubMenus)
                realmManager.saveResultImage(itemcd, resultImages)
            }
        }

        /**
         * アイコン広告データを取得して保存する
         */
        fun saveIconAdData(realmManager: RealmManager, successAction: () -> Unit, errorAction: () -> Unit) {
            fetch(Prefix.iconAdDataUrl, null, Prefix.fortuneApiAuthId, Prefix.fortuneApiAuthPassword, successAction, errorAction) {
                realmManager.saveIconAdData(list(JSONObject(it).getJSONArray("apps"), CategorySearchFortuneTellersParams::class.java))
            }
        }

        /**
         * 新規アプリお知らせを取得して保存する
         */
        fun saveNewAppInfoGenerator(realmManager: RealmManager, successAction: () -> Unit, errorAction: () -> Unit) {
            fetch(Prefix.newAppInfoGeneratorUrl(), null, Prefix.fortuneApiAuthId, Prefix.fortuneApiAuthPassword, successAction, errorAction) {
                // The body is a single object, not an array, and is filled into a fresh
                // NewAppInfoGeneratorParams.
                realmManager.saveNewAppInfoGenerator(fill(JSONObject(it), NewAppInfoGeneratorParams()))
            }
        }

        /**
         * 指定ミリ秒後にメインスレッドで実行する
         */
        fun delayProcess(delayMillis: Long, process: () -> Unit) {
            // Posting to the main looper means process runs on the main thread, whatever thread
            // calls this.
            Handler(Looper.getMainLooper()).postDelayed(process, delayMillis)
        }

        /**
         * 表示を更新させてから step1、step2 の順に実行する
         */
        fun wait(step1: () -> Unit, step2: () -> Unit) {
            // Both steps run in one message posted 100 ms later, so step2 starts as soon as step1
            // returns.
            delayProcess(100) {
                step1()
                step2()
            }
        }

        /**
         * 月額会員か（契約日から1か月の間だけ true）
         */
        fun isMonthlyContracted(spm: SharedPreferencesManager): Boolean {
            val contractDate = parseContractDate(spm.contractDate) ?: return false
            val now = Date()
            // From the start of the contract day: the stored time is always noon (InductionActivity).
            val contractDay = (contractDate.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 0) }
            // The start is inclusive and the end exclusive, so membership ends exactly one month
            // after the stored time.
            return !now.before(contractDay.time) && now.before(contractEnd(contractDate).time)
        }

        /**
         * 月額会員の期限を表す文言
         */
        fun getMonthlyContractDateToString(spm: SharedPreferencesManager): String {
            if (!isMonthlyContracted(spm)) {
                return "月額会員に登録されていません"
            }
            // The !! holds because isMonthlyContracted has just returned true, which requires a
            // successful parse.
            val end = contractEnd(parseContractDate(spm.contractDate)!!)
            // Calendar months are zero-based, hence the +1. The day shown is the end day, on which
            // membership lasts until the stored time of day.
            return "月額会員 ${end[Calendar.YEAR]}年${end[Calendar.MONTH] + 1}月${end[Calendar.DAY_OF_MONTH]}日まで"
        }

        /**
         * 相手のプロフィールが入力されているか
         */
        fun isInputtedTargetProfile(profileParams: ProfileParams): Boolean {
            // Both the name and the birthday must be non-empty; either one alone counts as not
            // entered.
            return profileParams.targetFullName != "" && profileParams.targetBirthday != ""
        }

        // The contract date is stored as "yyyy-MM-dd HH:mm:ss.SSS+09:00" (InductionActivity).
        private fun parseContractDate(contractDate: String): Calendar? {
            val date = try {
                // The XXX offset in the text fixes the instant, so the formatter's own zone does
                // not matter. Any parse failure yields null, which callers treat as no contract.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSXXX", Locale.JAPAN).parse(contractDate)
            } catch (e: Exception) {
                null
            } ?: return null
            return Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN).apply { time = date }
        }

        /**
         * Calendar.add clamps the day, so a contract on the 31st followed by a 30-day month ends
         * on the 30th.
         */
        private fun contractEnd(contractDate: Calendar): Calendar =
            (contractDate.clone() as Calendar).apply { add(Calendar.MONTH, 1) }

        // Runs store on the response; successAction only when that stored it, errorAction otherwise.
        private fun fetch(url: String, postBody: String?, authId: String, authPassword: String, successAction: () -> Unit, errorAction: () -> Unit, store: (String) -> Unit) {
            ApiConnectManager().getApiResponseToString(url, postBody, authId, authPassword, {
                val stored = try {
                    store(it)
                    true
                } catch (e: Exception) {
                    false
                }
                // successAction is called outside the try, so an exception it throws propagates
                // instead of becoming errorAction.
                if (stored) successAction() else errorAction()
            }, errorAction)
        }

        /**
         * Each element must be a JSON object, and clazz needs a public no-argument constructor. An
         * empty array gives an empty list, and any failure throws into fetch's catch.
         */
        private fun <T : Any> list(array: JSONArray, clazz: Class<T>): List<T> =
            (0 until array.length()).map { fill(array.getJSONObject(it), clazz.getDeclaredConstructor().newInstance()) }

        // Sets each property whose name is a key of the JSON object (the wire format is the field list).
        private fun <T : Any> fill(json: JSONObject, target: T): T {
            // Scans public methods, including inherited ones. For example, setItemcd reads the key
            // "itemcd" and setAppCode reads "appCode".
            target.javaClass.methods.filter { it.name.startsWith("set") && it.parameterTypes.size == 1 }.forEach { setter ->
                val key = setter.name.substring(3).replaceFirstChar { it.lowercase() }
                if (!json.has(key)) return@forEach
                // Only setters taking String, primitive Int or primitive Boolean are filled; boxed
                // or other parameter types are skipped. Keys absent from the JSON leave the
                // default value, and a wrongly typed value, such as "abc" for an Int, throws.
                when (setter.parameterTypes[0]) {
                    String::class.java -> setter.invoke(target, json.getString(key))
                    Int::class.javaPrimitiveType -> setter.invoke(target, json.getInt(key))
                    Boolean::class.javaPrimitiveType -> setter.invoke(target, json.getBoolean(key))
                }
            }
            return target
        }
    }
}
