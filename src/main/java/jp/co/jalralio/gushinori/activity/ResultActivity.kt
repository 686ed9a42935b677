/*
 * Builds a result screen for the currently selected item, reading the selection, content info,
 * profile, result images, sub-menus and pre-results from realmManager and turning them into views.
 * onCreate fills the profile panels, chooses which motif image and section titles stay visible by
 * item code, adds one sub-menu view per stored sub-menu row, then adds recommendation titles and
 * previews, an icon ad and an optional WebView ad. A sub-menu's see-next action either starts a
 * purchase through billingManager or opens InductionActivity. Recommendation taps save a
 * pre-result and open PreResultActivity. The progress bar's visibility is shared by all tap
 * handlers as a busy flag, and onResume's billing callbacks save a history entry and relaunch this
 * screen.
 */
package jp.co.jalralio.gushinori.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
import android.widget.ProgressBar
import android.widget.RelativeLayout
import java.util.Locale

import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.databinding.ActivityResultBinding
import jp.co.jalralio.gushinori.make.classes.calculationWebViewFitIncreaseWidth
import jp.co.jalralio.gushinori.make.classes.loadImage
import jp.co.jalralio.gushinori.make.classes.makeIconAd
import jp.co.jalralio.gushinori.make.classes.makeMenuTitle
import jp.co.jalralio.gushinori.make.classes.makeMenuTitle2
import jp.co.jalralio.gushinori.make.classes.makeSubMenu
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import jp.co.jalralio.gushinori.model.realm.ResultSubMenuParams
import jp.co.jalralio.gushinori.model.realm.SelectedDataParams

/**
 * Suppresses lint for the text built by string concatenation on TextViews and for turning on
 * JavaScript in the ad WebView.
 */
@SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
class ResultActivity : CustomActivity() {

    /**
     * Assigned in onCreate and also read by the billing callbacks registered in onResume, which
     * the lifecycle runs after onCreate.
     */
    private lateinit var binding: ActivityResultBinding

    /**
     * Snapshot taken once in onCreate; the back handlers read realmManager.selectedData again, so
     * they see selections saved later by the tap handlers.
     */
    private lateinit var selectedDataParams: SelectedDataParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)
        binding = ActivityResultBinding.inflate(layoutInflater)
        // The binding's root replaces the view set on the line above, so every later view lookup
        // goes through binding.
        setContentView(binding.root)

        /**
         *  画面初期化処理
         */
        val progressBar = binding.progressBar
        // The same progressBar is captured by every tap handler below and by
        // preResultWithTransActivity as a busy flag.
        initialize(progressBar)

        /**
         * 選択データ取得
         */
        selectedDataParams = realmManager.selectedData
        // itemcd and appCode drive every later lookup: contents info, result images, sub-menus,
        // pre-results and the purchase id.
        val itemcd = selectedDataParams.itemcd
        val appCode = selectedDataParams.appCode

        /**
         * 前画面にPartlyが含まれているか
         */
        val partly = selectedDataParams.beforeViewName.contains("Partly")

        /**
         * コンテンツ
         */
        val contentsParams = realmManager.getContentsInfo(appCode, selectedDataParams.itemcd)

        /**
         * タイトル
         */
        binding.titleRelativeLayout.addView(makeMenuTitle2(
            spm = spm,
            context = this,
            idManager = idManager,
            contentsInfoParams = contentsParams,
            screenWidth = Prefix.displaySize.x,
            isNew = true,
            isViewed = true,
            arrowFlag = true,
            anchorId = 0,
            anchorRule = 0,
            onTouchEvent = {}
        ))

        /**
         * プロファイル情報を取得
         */
        var profileParams = realmManager.lastProfile

        /**
         * 履歴カードから転走した時は、履歴に設定されているプロファイルIDからプロファイル情報を取得する
         */
        if (selectedDataParams.selectedAppraisalHistoryIndexNumber > -1) {
            // A history index of -1 means no history card was used; the tap handlers in this class
            // always save -1. Otherwise the profile is the one stored on that history entry, not
            // the last profile.
            val appraisalHistoryParams = realmManager.getAppraisalHistory(selectedDataParams.selectedAppraisalHistoryIndexNumber)
            // The !! throws NullPointerException when the history's profileId has no stored
            // profile.
            profileParams = realmManager.getProfile(appraisalHistoryParams.profileId)!!
        }

        /**
         * プロファイル表示
         */
        binding.fullName.text = profileParams.fullName
        // The birthday must hold at least 8 characters in year, month, day order, e.g. "19850312"
        // gives "1985年03月12日"; a shorter string makes substring throw
        // StringIndexOutOfBoundsException.
        binding.birthday.text = profileParams.birthday.substring(0, 4) + "年" + profileParams.birthday.substring(4, 6) + "月" + profileParams.birthday.substring(6, 8) + "日"
        // When the time is known it needs 4 digits, hours then minutes, e.g. "0930" gives
        // "09時30分"; when the unknown flag is set the time string is not read.
        binding.birthtime.text = if (profileParams.birthtimeUnknown) "不明" else profileParams.birthtime.substring(0, 2) + "時" + profileParams.birthtime.substring(2, 4) + "分"
        // fromPref is parsed as an index into Prefix.fromPrefList; a non-numeric value throws
        // NumberFormatException and an index past the list throws IndexOutOfBoundsException.
        binding.fromPref.text = Prefix.fromPrefList[profileParams.fromPref.toInt()]
        binding.gender.text = profileParams.gender

        /**
         * 対象者がいる場合のみ表示
         */
        if (CommonMethods.isInputtedTargetProfile(profileParams)) {
            // Same formatting and same input rules as the user's own profile above.
            binding.targetFullName.text = profileParams.targetFullName
            binding.targetBirthday.text = profileParams.targetBirthday.substring(0, 4) + "年" + profileParams.targetBirthday.substring(4, 6) + "月" + profileParams.targetBirthday.substring(6, 8) + "日"
            binding.targetBirthtime.text = if (profileParams.targetBirthtimeUnknown) "不明" else profileParams.targetBirthtime.substring(0, 2) + "時" + profileParams.targetBirthtime.substring(2, 4) + "分"
            binding.targetFromPref.text = Prefix.fromPrefList[profileParams.targetFromPref.toInt()]
            binding.targetGender.text = profileParams.targetGender
        } else {
            // Blank texts are set explicitly so the target panel never shows layout defaults when
            // no target is entered.
            binding.targetFullName.text = ""
            binding.targetBirthday.text = ""
            binding.targetBirthtime.text = ""
            binding.targetFromPref.text = ""
            binding.targetGender.text = ""
        }

        /**
         * モチーフ取得
         */
        val resultImages = realmManager.getResultImage(itemcd)

        /**
         * モチーフ表示
         */
        if (resultImages.last(null) != null) {
            // Runs only when getResultImage returned at least one row, because last(null) yields
            // null on an empty result; otherwise every motif image and title keeps its layout
            // state. Branches match exact item codes and the first match wins.
            if (contentsParams.itemcd == "ZAAM0009200") {
                /**
                 * 卦情報
                 */
                val resultSubMenus = realmManager.getResultSubMenu(contentsParams.itemcd)
                // first() throws NoSuchElementException when no sub-menu rows exist for the item.
                val resultSubMenuParams = resultSubMenus.first()
                // The first sub-menu row's cardId, converted with toInt(), ends the resource name,
                // e.g. a cardId of 12 gives "res_card_12". first() throws if the item has no
                // sub-menu rows.
                loadImage(this, binding.motif15, "res_card_" + resultSubMenuParams.cardId.toInt())
                binding.motifTitle1.visibility = View.GONE       //運命の出会い
                binding.motifTitle3.visibility = View.GONE       //近い将来の運気
                binding.motifTitle6.visibility = View.GONE       //運気向上のアドバイス
                binding.targetProfile.visibility = View.GONE     //対象者
            } else if (contentsParams.itemcd == "ZAAM0009300") {
                /**
                 * 卦情報
                 */
                val resultSubMenus = realmManager.getResultSubMenu(contentsParams.itemcd)
                // Same handling as the branch above: image into motif15, three titles and the
                // target profile hidden.
                val resultSubMenuParams = resultSubMenus.first()
                loadImage(this, binding.motif15, "res_card_" + resultSubMenuParams.cardId.toInt())
                binding.motifTitle1.visibility = View.GONE       //運命の出会い
                binding.motifTitle3.visibility = View.GONE       //近い将来の運気
                binding.motifTitle6.visibility = View.GONE       //運気向上のアドバイス
                binding.targetProfile.visibility = View.GONE     //対象者
            } else if (contentsParams.itemcd == "ZAAM0009400") {
                /**
                 * 卦情報
                 */
                val resultSubMenus = realmManager.getResultSubMenu(contentsParams.itemcd)
                // Same handling as the two branches above.
                val resultSubMenuParams = resultSubMenus.first()
                loadImage(this, binding.motif15, "res_card_" + resultSubMenuParams.cardId.toInt())
                binding.motifTitle1.visibility = View.GONE       //運命の出会い
                binding.motifTitle3.visibility = View.GONE       //近い将来の運気
                binding.motifTitle6.visibility = View.GONE       //運気向上のアドバイス
                binding.targetProfile.visibility = View.GONE     //対象者
            } else if (contentsParams.itemcd == "ZAAM0009500") {
                /**
                 * 卦情報
                 */
                val resultSubMenus = realmManager.getResultSubMenu(contentsParams.itemcd)
                val resultSubMenuParams = resultSubMenus.first()
                // These three codes load into motif26 instead of motif15, hide motifTitle5 instead
                // of motifTitle6, and leave the target profile visible.
                loadImage(this, binding.motif26, "res_card_" + resultSubMenuParams.cardId.toInt())
                binding.motifTitle1.visibility = View.GONE       //運命の出会い
                binding.motifTitle3.visibility = View.GONE       //近い将来の運気
                binding.motifTitle5.visibility = View.GONE       //本日の運気アップアイテム
            } else if (contentsParams.itemcd == "ZAAM0009600") {
                /**
                 * 卦情報
                 */
                val resultSubMenus = realmManager.getResultSubMenu(contentsParams.itemcd)
                val resultSubMenuParams = resultSubMenus.first()
                loadImage(this, binding.motif26, "res_card_" + resultSubMenuParams.cardId.toInt())
                binding.motifTitle1.visibility = View.GONE       //運命の出会い
                binding.motifTitle3.visibility = View.GONE       //近い将来の運気
                binding.motifTitle5.visibility = View.GONE       //本日の運気アップアイテム
            } else if (contentsParams.itemcd == "ZAAM0009700") {
                /**
                 * 卦情報
                 */
                val resultSubMenus = realmManager.getResultSubMenu(contentsParams.itemcd)
                val resultSubMenuParams = resultSubMenus.first()
                loadImage(this, binding.motif26, "res_card_" + resultSubMenuParams.cardId.toInt())
                binding.motifTitle1.visibility = View.GONE       //運命の出会い
                binding.motifTitle3.visibility = View.GONE       //近い将来の運気
                binding.motifTitle5.visibility = View.GONE       //本日の運気アップアイテム
            } else if (contentsParams.itemcd == "ZAAM0007000") {
                // This code loads no image; it hides both profile panels, four motif titles and
                // the four motif image views named here.
                binding.profile.visibility = View.GONE           //プロフィール１
                binding.targetProfile.visibility = View.GONE     //プロフィール2
                binding.motifTitle1.visibility = View.GONE       //運命の出会い
                binding.motifTitle3.visibility = View.GONE       //近い将来の運気
                binding.motifTitle5.visibility = View.GONE       //本日の運気アップアイテム
                binding.motifTitle6.visibility = View.GONE       //運気向上のアドバイス
                binding.motif11.visibility = View.GONE
                binding.motif15.visibility = View.GONE
                binding.motif23.visibility = View.GONE
                binding.motif26.visibility = View.GONE
            } else if (contentsParams.itemcd == "ZAAM0007100") {
                // The leading part of motifDataMe before "_" is parsed and offset by 100, e.g.
                // "5_2" gives "res_type10_105"; a non-numeric leading part throws
                // NumberFormatException.
                val resultImageParams = resultImages[0]
                val motifMe = resultImageParams.motifDataMe.split("_")[0]
                loadImage(this, binding.motif11, "res_type10_" + (motifMe.toInt() + 100))
                binding.motifTitle3.visibility = View.GONE       //近い将来の運気
                binding.motifTitle5.visibility = View.GONE       //本日の運気アップアイテム
                binding.motifTitle6.visibility = View.GONE       //運気向上のアドバイス
                binding.targetProfile.visibility = View.GONE     //プロフィール２
            } else if (contentsParams.itemcd == "ZAAM0007200") {
                // Same parsing as the branch above but from motifDataYou into motif23 with the
                // "res_type20_" prefix, e.g. "3_1" gives "res_type20_103"; the target profile
                // stays visible.
                val resultImageParams = resultImages[0]
                val motifYou = resultImageParams.motifDataYou.split("_")[0]
                loadImage(this, binding.motif23, "res_type20_" + (motifYou.toInt() + 100))
                binding.motifTitle1.visibility = View.GONE       //運命の出会い
                binding.motifTitle5.visibility = View.GONE       //本日の運気アップアイテム
                binding.motifTitle6.visibility = View.GONE       //運気向上のアドバイス
            } else {
                // For any other code, person "1" gets the single-person layout, the same as the
                // ZAAM0007100 branch, and every other value gets the paired layout, the same as
                // ZAAM0007200.
                if (contentsParams.person == "1") {
                    /**
                     * 単独相性
                     */
                    val resultImageParams = resultImages[0]
                    val motifMe = resultImageParams.motifDataMe.split("_")[0]
                    loadImage(this, binding.motif11, "res_type10_" + (motifMe.toInt() + 100))
                    binding.motifTitle3.visibility = View.GONE       //近い将来の運気
                    binding.motifTitle5.visibility = View.GONE       //本日の運気アップアイテム
                    binding.motifTitle6.visibility = View.GONE       //運気向上のアドバイス
                    binding.targetProfile.visibility = View.GONE     //プロフィール２
                } else {
                    /**
                     * 複合相性
                     */
                    val resultImageParams = resultImages[0]
                    val motifYou = resultImageParams.motifDataYou.split("_")[0]
                    loadImage(this, binding.motif23, "res_type20_" + (motifYou.toInt() + 100))
                    binding.motifTitle1.visibility = View.GONE       //運命の出会い
                    binding.motifTitle5.visibility = View.GONE       //本日の運気アップアイテム
                    binding.motifTitle6.visibility = View.GONE       //運気向上のアドバイス
                }
            }
        }

        /**
         * 月額会員か
         */
        val monthlyContracted = CommonMethods.isMonthlyContracted(spm)

        /**
         * 公開時にメンバー入会へ促すか
         */
        val isHot = contentsParams.flags.contains("hot")

        /**
         * 履歴があるか
         */
        val appraisalHistoryFound = realmManager.getAppraisalHistoryFound("OGN", contentsParams.itemcd, profileParams.id)

        /**
         * サブメニュー
         */
        val preResults = realmManager.getPreResult(itemcd)
        // Sub-menus and pre-results are paired by index in the loop, so preResults must have at
        // least as many rows as resultSubMenus or preResults[i] throws.
        val resultSubMenus = realmManager.getResultSubMenu(itemcd)

        // Each row gets its own RelativeLayout wrapper, appended to subMenuLinearLayout in row
        // order.
        for (i in 0 until resultSubMenus.size) {
            /**
             * 基礎になるレイアウト
             */
            val relativeLayout = RelativeLayout(this, null)
            relativeLayout.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)

            val resultSubMenuParams = resultSubMenus[i]
            // Pre-result paired with this sub-menu by position; its openedAt and id decide the
            // guidance and the purchase branch.
            val preResultParams = preResults[i]

            /**
             * サブメニュー
             */
            val subMenuParams = ResultSubMenuParams()
            // A new ResultSubMenuParams is filled from the row, so the body cleared below is
            // cleared on this object, not on the one returned by getResultSubMenu.
            subMenuParams.id = resultSubMenuParams.id
            subMenuParams.itemcd = resultSubMenuParams.itemcd
            subMenuParams.title = resultSubMenuParams.title
            subMenuParams.body = resultSubMenuParams.body
            subMenuParams.cardId = resultSubMenuParams.cardId
            subMenuParams.imageUrl = resultSubMenuParams.imageUrl
            subMenuParams.imageMarginLeft = resultSubMenuParams.imageMarginLeft
            subMenuParams.imageMarginTop = resultSubMenuParams.imageMarginTop
            subMenuParams.imageMode = resultSubMenuParams.imageMode
            subMenuParams.imageWidth = resultSubMenuParams.imageWidth
            subMenuParams.imageHeight = resultSubMenuParams.imageHeight

            /**
             * 公開日数・会員登録のガイダンス文言
             */
            var guidance = ""

            /**
             * 二重ロック機能時
             */
            if (isHot) {
                /**
                 * 二重ロック：履歴がない場合のみ公開までの日数を算出
                 */
                val how_days_ago = if (isHot && !appraisalHistoryFound) getSubMenuOpenedAtDifferenceDays(preResultParams.openedAt) else -1

                /**
                 * 公開までの日数を算出
                 */
                guidance = how_days_ago.toString() + "日後公開"
                // Trace with no history: openedAt 3 days ahead gives 3 and "3日後公開". With 0 or
                // less, monthly members get "" and others get "月額会員登録で閲覧可能". With history the
                // value is -1, and the member text set here is cleared again on the next lines.
                if (how_days_ago <= 0) {
                    guidance = if (monthlyContracted) "" else "月額会員登録で閲覧可能"
                }

                /**
                 * 履歴がある場合は、対応しない
                 */
                if (resultSubMenuParams.id == 0 || appraisalHistoryFound) guidance = ""
                // The first sub-menu, like a row with id 0 or any item with history, never shows
                // guidance, so its body is always kept.
                if (i == 0) guidance = ""

                /**
                 * ガイダンス表示時は本文を隠す
                 */
                if (guidance != "") subMenuParams.body = ""
            }
            // partly (previous screen name containing "Partly") becomes the trial flag, and isHot
            // marks the menu as an additional-update menu.
            val subMenu = makeSubMenu(
                context = this,
                spm = spm,
                idManager = idManager,
                contentsInfoParams = contentsParams,
                preResultParams = preResultParams,
                resultSubMenuParams = subMenuParams,
                guidanceText = guidance,
                isAdditionalUpdateMenu = isHot,
                isTrial = partly,
                isRecommend = false,
                seeNextButtonAction = {
                    if (progressBar.visibility != View.VISIBLE) {
                        // Setting the bar visible before any other work makes repeated taps return
                        // at the check above until something hides it again.
                        progressBar.visibility = View.VISIBLE
                        // Records "ResultToResult" as the previous screen, which the back handlers
                        // map to TopActivity.
                        realmManager.saveSelectedData(appCode, itemcd, "ResultToResult", -1)

                        // The purchase id is the lowercase item code, using the default locale.
                        var lowercaseItemcd = itemcd.lowercase(Locale.getDefault())

                        /**
                         * おすすめで値下げ中の商品は、月額会員ならmemberを付けた商品IDで購入する
                         */
                        if (contentsParams.flags.contains("recommend") && contentsParams.price.toInt() < contentsParams.oldPrice.toInt() && monthlyContracted)
                            // Applies only when the contents carry the "recommend" flag, price is
                            // below oldPrice and the user is a monthly member, e.g. price "300"
                            // and oldPrice "500" turn "abc" into "member.abc". Prices are parsed
                            // only after the flag check passes, and a non-numeric price throws
                            // NumberFormatException.
                            lowercaseItemcd = "member.$lowercaseItemcd"

                        /**
                         * 月額に未登録で、月額登録での閲覧可能のアイテムの場合には、こちらの動作にさせる。
                         * または、フラットなアイテムの場合
                         */
                        if (!isHot || monthlyContracted || (guidance != "月額会員登録で閲覧可能" && preResultParams.id != 1) || appraisalHistoryFound) {
                            /**
                             * 商品購入処理
                             */
                            billingManager.startPurchase(this, lowercaseItemcd, false)
                        } else {  // HOTかつ月額未登録の時
                            /**
                             * メンバー登録画面へ飛ばす
                             */
                            val nextIntent = Intent(this, InductionActivity::class.java)
                            // Reached only when the item is hot, the user has no monthly contract,
                            // no history exists, and either the guidance is the
                            // member-registration text or the pre-result id is 1; every other case
                            // starts the purchase above.
                            presentNextActivity(this, nextIntent, false, "right")
                            // Only this branch hides the bar right away; after a purchase starts
                            // it stays visible until one of the billing callbacks registered in
                            // onResume hides it.
                            progressBar.visibility = View.INVISIBLE
                        }

                    }
                }
            )
            // Gives each sub-menu view a fresh id from idManager before it is added to the layout.
            subMenu.id = idManager.getNewId()
            relativeLayout.addView(subMenu)
            binding.subMenuLinearLayout.addView(relativeLayout)
        }

        /**
         * おすすめメニュー
         */
        val recommends = contentsParams.recommends.split("_")

        // Recommended item codes come from one "_"-separated string, and each code is shown in
        // that order as a title with its own contents info.
        for (i in recommends.indices) {
            /**
             * タイトル用コンテンツ
             */
            val recommendContentsParams = realmManager.getContentsInfo(appCode, recommends[i])

            /**
             * タイトル
             */
            binding.recommendLinearLayout.addView(makeMenuTitle(
                spm = spm,
                context = this,
                idManager = idManager,
                contentsInfoParams = recommendContentsParams,
                screenWidth = Prefix.displaySize.x,
                isNew = true,
                isViewed = false,
                arrowFlag = false,
                anchorId = 0,
                anchorRule = 0,
                onTouchEvent = {
                    preResultWithTransActivity(progressBar, this, recommends, i)
                }))

            /**
             * サブメニュー
             */
            if (i < 2 && !partly) {

                // A preview sub-menu is added only for the first two recommendations and never
                // when the previous screen contained "Partly".
                val recommendSubMenus = realmManager.getResultSubMenu(recommends[i])
                val recommendPreResults = realmManager.getPreResult(recommends[i])

                // The preview uses the second entry (index 1), so both lists need at least two
                // entries.
                if (recommendSubMenus.size > 1 && recommendPreResults.size > 1) {
                    // The preview uses the second entry (index 1), so both lists need at least two
                    // entries.
                    val recommendPreResultParams = recommendPreResults[1]
                    val recommendSubMenuParams = recommendSubMenus[1]
                    binding.recommendLinearLayout.addView(makeSubMenu(
                        context = this,
                        spm = spm,
                        idManager = idManager,
                        contentsInfoParams = recommendContentsParams,
                        preResultParams = recommendPreResultParams,
                        resultSubMenuParams = recommendSubMenuParams,
                        guidanceText = "",
                        isAdditionalUpdateMenu = false,
                        isTrial = true,
                        isRecommend = true,
                        seeNextButtonAction = {
                            preResultWithTransActivity(progressBar, this, recommends, i)
                        }
                    ))
                }
            }
        }

        /**
         * アイコン広告
         */
        val iconConstraintLayout = makeIconAd(idManager, realmManager, this)
        // Adds 100 px of bottom padding so the icon ad is not flush with the screen bottom.
        iconConstraintLayout.setPadding(0, 0, 0, 100)
        binding.iconAdRelativeLayout.addView(iconConstraintLayout)

        /**
         * 透かし広告
         */
        if (partly || contentsParams.price == "0") {
            /**
             * 広告表示フラグを確認し広告を表示する
             */
            if (spm.showAdFlag == "1") {
                /**
                 * 広告表示の設定
                 */
                binding.advertising3.settings.mixedContentMode = MIXED_CONTENT_ALWAYS_ALLOW
                // The WebView ad is set up only for trial views or free items (price "0"), and
                // only when showAdFlag is "1".
                binding.advertising3.settings.javaScriptEnabled = true

                /**
                 * 広告のレイアウト設定
                 */
                val layoutParams = binding.advertising3.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = matchParent
                val ratio = 1.0f
                val maxSize = Point(640, 96)
                // The height is the y of the point that calculationWebViewFitIncreaseWidth returns
                // for ratio 1.0 and a 640 by 96 maximum, and the width fills the parent.
                layoutParams.height = calculationWebViewFitIncreaseWidth(this, ratio, maxSize).y
                binding.advertising3.layoutParams = layoutParams

                /**
                 * 設定されている番号の広告を表示する
                 */
                if (spm.randomAdflag == 0) {
                    // randomAdflag 0 loads advertising URL 3, and any other value loads URL 6.
                    binding.advertising3.loadUrl(Prefix.advertisingUrl(3))
                } else {
                    binding.advertising3.loadUrl(Prefix.advertisingUrl(6))
                }

                /**
                 *　透かし広告追加後に画面最下部にマージンを追加
                 */
                binding.iconAdRelativeLayout.setPadding(0, 0, 0, 100)
            }
            else {
                // Ads are turned off, so the WebView is removed from layout.
                binding.advertising3.visibility= View.GONE
            }
        } else {
            // Paid items that are not trials never show the WebView ad.
            binding.advertising3.visibility= View.GONE
        }

        /**
         * 戻るボタン
         */
        binding.backButton.setOnClickListener {
            /**
             * 選択データ取得
             */
            val selectedDataParams = realmManager.selectedData

            /**
             * どの画面から呼び出されたのかで、次に飛ぶ画面が異なる
             */
            if (selectedDataParams.beforeViewName.contains("MenuList")) {
                // Reads the selection again at tap time. The branches use contains and the first
                // match wins; a name matching none of them simply finishes this activity.
                val nextIntent = Intent(this, MenuListActivity::class.java)
                presentNextActivity(this, nextIntent, false, "right")
            }
            else if (selectedDataParams.beforeViewName.contains("TopActivity")) {
                val nextIntent = Intent(this, TopActivity::class.java)
                presentNextActivity(this, nextIntent, false, "right")
            } else if (selectedDataParams.beforeViewName.contains("ResultRecommend")) {
                val nextIntent = Intent(this, TopActivity::class.java)
                presentNextActivity(this, nextIntent, false, "right")
            } else if (selectedDataParams.beforeViewName.contains("activity.TopActivity")) {
                val nextIntent = Intent(this, AdditionalUpdateActivity::class.java)
                presentNextActivity(this, nextIntent, false, "right")
            } else if (selectedDataParams.beforeViewName.contains("AdditionalUpdate")) {
                val nextIntent = Intent(this, TopActivity::class.java)
                presentNextActivity(this, nextIntent, false, "right")
            }
            else if (selectedDataParams.beforeViewName.contains("ResultToResult")) {
                val nextIntent = Intent(this, TopActivity::class.java)
                presentNextActivity(this, nextIntent, false, "right")
            }
            else {
                finish()
            }
        }

        /**
         * TOPへボタン
         */
        binding.backTopButton.setOnClickListener {
            val nextIntent = Intent(this, TopActivity::class.java)
            presentNextActivity(this, nextIntent, true, "right")
        }

    }


    /**
     * Takes the activity explicitly so the save callbacks can reach its realmManager, spm and
     * presentNextActivity. Both the recommendation title and its preview call it with the code's
     * index.
     */
    private fun preResultWithTransActivity(progressBar: ProgressBar, activity: ResultActivity, recommendItemcds: List<String>, index: Int) {

        /**
         * 処理中は受け付けない
         */
        if (progressBar.visibility == View.VISIBLE) return

        /**
         * プログレス
         */
        progressBar.visibility = View.VISIBLE

        /**
         * 前結果の保存
         */
        CommonMethods.savePreResult(activity.realmManager, activity.spm, "OGN", recommendItemcds[index], {

            /**
             * 選択データを保存
             */
            activity.realmManager.saveSelectedData("OGN", recommendItemcds[index], "ResultRecommend", -1)

            /**
             * 遷移
             */
            val nextIntent = Intent(activity, PreResultActivity::class.java)
            // Runs inside the success callback of savePreResult, after the selection is saved as
            // "ResultRecommend" for the recommended code, which this screen's back handlers map to
            // TopActivity.
            activity.presentNextActivity(activity, nextIntent, false, "right")

            /**
             * プログレス
             */
            progressBar.visibility = View.INVISIBLE

        }, {

            // On failure only the progress bar is hidden, so the user stays here and can tap
            // again.
            progressBar.visibility = View.INVISIBLE
        })

    }


    override fun onResume() {
        // The billing callbacks are registered again on every resume, so they keep pointing at
        // this activity's binding and realmManager.
        super.onResume()

        /**
         * 課金処理準備
         * 課金完了後のcallback処理
         * ・処理済コールバック
         * ・未処理コールバック
         */
        billingManager.initialize(this , {

            /**
             * 広告から商品へ遷移し決済成功時に、再度商品選択したかのように画面を復元する
             */
            val beforeViewName = realmManager.selectedData.beforeViewName
            // A previous screen name with "Induction" in it is saved again without it, e.g.
            // "ResultToResultInduction" becomes "ResultToResult", so the rebuilt screen behaves as
            // if the item had been chosen directly.
            if (beforeViewName.contains("Induction")) {
                // The selection is read again for its itemcd; the history index is reset to -1.
                val selectedDataParams = realmManager.selectedData
                realmManager.saveSelectedData("OGN", selectedDataParams.itemcd, beforeViewName.replace("Induction", ""), -1)
            }

            /**
             * プログレス
             */
            binding.progressBar.visibility = View.INVISIBLE

            /**
             * 選択データ取得
             */
            val selectedData = realmManager.selectedData

            /**
             * プロファイル情報を取得
             */
            val profiles = realmManager.profile

            /**
             * 履歴保存
             */
            realmManager.saveAppraisalHistory("OGN", selectedData.itemcd, (profiles.last() as ProfileParams).id)

            /**
             * 再起動
             */
            presentNextActivity(this, Intent(this, ResultActivity::class.java), true, "right")
            // History is saved against the last stored profile, not against a profile chosen from
            // a history card in onCreate. A fresh ResultActivity is then started and this one
            // finished; in the new instance appraisalHistoryFound is true, so guidance is cleared
            // and see-next takes the purchase branch.
            finish()

        }, {

            /**
             * プログレス
             */
            binding.progressBar.visibility = View.INVISIBLE

        })

    }


    /**
     * Runs the superclass handling first, then applies the same first-match mapping as the back
     * button, finishing the activity when no name matches.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        /**
         * 選択データ取得
         */
        val selectedDataParams = realmManager.selectedData

        /**
         * どの画面から呼び出されたのかで、次に飛ぶ画面が異なる
         */
        if (selectedDataParams.beforeViewName.contains("MenuList")) {
            presentNextActivity(
                this,
                Intent(this, MenuListActivity::class.java),
                false,
                "right"
            )
        }
        else if (selectedDataParams.beforeViewName.contains("TopActivity")) {
            presentNextActivity(
                this,
                Intent(this, TopActivity::class.java),
                false,
                "right"
            )
        } else if (selectedDataParams.beforeViewName.contains("ResultRecommend")) {
            presentNextActivity(
                this,
                Intent(this, TopActivity::class.java),
                false,
                "right"
            )
        } else if (selectedDataParams.beforeViewName.contains("activity.TopActivity")) {
            presentNextActivity(
                this,
                Intent(this, AdditionalUpdateActivity::class.java),
                false,
                "right"
            )
        } else if (selectedDataParams.beforeViewName.contains("AdditionalUpdate")) {
            presentNextActivity(
                this,
                Intent(this, TopActivity::class.java),
                false,
                "right"
            )
        }
        else if (selectedDataParams.beforeViewName.contains("ResultToResult")) {
            presentNextActivity(
                this,
                Intent(this, TopActivity::class.java),
                false,
                "right"
            )
        }
        else {
            finish()
        }
    }

}
