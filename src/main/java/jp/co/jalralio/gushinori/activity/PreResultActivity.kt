/*
 * Shows a preview screen for a reading before its full result. It loads the selected item code and
 * the last saved profile from realmManager, then lays out the caption, the prices, the menu title,
 * the user's and partner's profile details and a numbered list of summary titles. The appraisal
 * buttons call touchAppraisalButtonAction, which checks the profile, uses the progress bar as a
 * busy guard, and calls getResult to save the result data through a chain of callbacks. It then
 * either opens ResultActivity or starts a purchase. onResume creates a new billingManager each
 * time; its success callback records the appraisal history and opens the result. appCode, itemcd
 * and contentsInfoParams are set in onCreate and read later by onResume and the click handlers.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.commons.getColor
import jp.co.jalralio.gushinori.commons.showAlertDialog
import jp.co.jalralio.gushinori.databinding.ActivityPreResultBinding
import jp.co.jalralio.gushinori.make.classes.makeMenuTitle2
import jp.co.jalralio.gushinori.make.classes.makeText
import jp.co.jalralio.gushinori.model.BillingManager
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import jp.co.jalralio.gushinori.model.realm.SelectedDataParams

// 総合結果のあらすじを見るための事前ビュー
class PreResultActivity: CustomActivity() {

    /**
     * Assigned in onCreate from ActivityPreResultBinding.inflate; every view used by onCreate,
     * onResume and touchAppraisalButtonAction is reached through it.
     */
    private lateinit var binding: ActivityPreResultBinding

    //メニュー選択時に取得する情報をまとめたクラス
    private lateinit var selectedDataParams: SelectedDataParams
    /**
     * Fixed to "OGN" in onCreate and used with itemcd as the key for contents info, appraisal
     * history and selected-data saves.
     */
    lateinit var appCode: String
    /**
     * Copied once from the selected data in onCreate and not refreshed, although the click
     * handlers reread realmManager.selectedData for beforeViewName.
     */
    lateinit var itemcd: String
    /**
     * Loaded once in onCreate; onResume, touchAppraisalButtonAction and getResult read its price,
     * oldPrice, flags, person and recommends from this one object.
     */
    lateinit var contentsInfoParams: ContentsInfoParams
    /**
     * Set to true once onResume hides the membership button, so later resumes skip both hiding
     * checks; nothing sets it back to false.
     */
    var iscontractButtonHided = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_result)
        // The second setContentView replaces the layout set on the line above with the binding's
        // root, so the views wired below belong to the inflated binding.
        binding = ActivityPreResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val progressBar: ProgressBar = binding.progressBar
        val attractivinessTextView = binding.attractiviness
        val attractivinessRelativeLayout: RelativeLayout = binding.attractivinessRelativeLayout
        val titleRelativeLayout: RelativeLayout = binding.titleRelativeLayout
        val fullNameTextView: TextView = binding.fullName
        val birthdayTextView: TextView = binding.birthday
        val birthtimeTextView: TextView = binding.birthtime
        val fromPrefTextView: TextView = binding.fromPref
        val genderTextView: TextView = binding.gender
        val targetFullNameTextView: TextView = binding.targetFullName
        val targetBirthdayTextView: TextView = binding.targetBirthday
        val targetBirthtimeTextView: TextView = binding.targetBirthtime
        val targetFromPrefTextView: TextView = binding.targetFromPref
        val targetGenderTextView: TextView = binding.targetGender
        val subMenuTitleRelativeLayout: RelativeLayout = binding.subMenuTitleRelativeLayout
        val appraisalButton: ImageButton = binding.preResultAppraisalButton
        val appraisalPartlyButton: ImageButton = binding.preResultAppraisalPartlyButton
        val profileChangeButton: ImageButton = binding.preResultProfileChangeButton
        val contractButton: ImageButton = binding.contractButton
        val backButton: Button = binding.backButton

        val backTopButton: Button = binding.backTopButton

        initialize(progressBar)

        selectedDataParams = realmManager.selectedData
        val profileParams = realmManager.profile
        appCode = "OGN"
        // isPurchased2 is false when no profile is saved; otherwise it checks appraisal history
        // for this app code, item code and the last profile's id.
        itemcd = selectedDataParams.itemcd
        //購入履歴の有無を確認
        val isPurchased2 = if (profileParams.size > 0) realmManager.getAppraisalHistoryFound(appCode, itemcd, profileParams.last().id) else false
        //コンテンツ情報を取得
        contentsInfoParams = realmManager.getContentsInfo(appCode, itemcd)
        //メインとなるキャッチコピーを挿入

        attractivinessTextView.text = contentsInfoParams.caption
        //無料でない場合のみ価格情報を表示
        if (contentsInfoParams.price != "0") {
            //旧価格と現在価格が異なる場合のみ会員価格と表示
            val memberPriceLabel = if (contentsInfoParams.oldPrice!= contentsInfoParams.price) "会員価格 : " else ""
            // Prices are compared as strings, and the block runs only when price is not "0". For
            // example, price "1200" with oldPrice "1500" gives "会員価格 : 1200円", while equal prices
            // give "1200円".
            val priceTextView: TextView = makeText(
                this, memberPriceLabel +contentsInfoParams.price + "円",
                18f, getColor(this, R.color.oldPriceColor), Point(wrapContent, wrapContent), 0, 0
            )
            // Ids come from idManager so that the RelativeLayout rules below can refer to these
            // views.
            priceTextView.id = idManager.newId

            val priceLayoutParams = priceTextView.layoutParams as RelativeLayout.LayoutParams
            priceLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)//右寄せ
            // Keeps a right margin of 50 pixels, because setMargins takes pixels.
            priceLayoutParams.setMargins(0, 0, 50, 0)

            //旧価格と現在価格が異なる場合のみ旧価格も表示
            val oldPriceTextView = makeText(
                this, "通常価格 : ${contentsInfoParams.oldPrice}円",
                18f, Color.BLACK, Point(wrapContent, wrapContent), 0, 0
            )
            // The old-price view is always built, but it is added only when the two prices differ.
            oldPriceTextView.id = idManager.newId
            oldPriceTextView.paint.isAntiAlias = true
            //上の方にポジショニングする
            if (contentsInfoParams.price != contentsInfoParams.oldPrice) {
                // The old price is aligned to the price's left edge, and the price is then placed
                // below it, so the regular price sits on top and the member price under it.
                val oldPriceLayoutParams =
                    oldPriceTextView.layoutParams as RelativeLayout.LayoutParams
                oldPriceLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, priceTextView.id)
                attractivinessRelativeLayout.addView(oldPriceTextView, oldPriceLayoutParams)
                //通常価格より下に移動させる
                priceLayoutParams.addRule(RelativeLayout.BELOW, oldPriceTextView.id)
            }
            // The caption is placed below the price view, so the price block appears above the
            // caption.
            attractivinessRelativeLayout.addView(priceTextView, priceLayoutParams)
            (attractivinessTextView.layoutParams as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.BELOW,
                priceTextView.id
            )
        }
        // メニュータイトルを表示する
        titleRelativeLayout.addView(
            makeMenuTitle2(
                spm, this,idManager,
                contentsInfoParams, Prefix.displaySize.x, true,
                isPurchased2, true, 0, 0
            ) {
            }
        )
        // Shows the most recently saved profile, which is the same one whose id is used for the
        // purchase-history lookups.
        val profileParamsLast = profileParams.last()
        fullNameTextView.text = profileParamsLast.fullName
        // The birthday is sliced as yyyyMMdd. For example, "19900315" becomes 1990年03月15日.
        val yyyy = profileParamsLast.birthday.substring(0, 4)
        val mm = profileParamsLast.birthday.substring(4, 6)
        val dd = profileParamsLast.birthday.substring(6, 8)
        birthdayTextView.text = yyyy + "年" + mm + "月" + dd + "日"
        // The birth time is read as HHmm, so "0930" becomes 09時30分. When the unknown flag is set,
        // "不明" is shown instead.
        birthtimeTextView.text = if (profileParamsLast.birthtimeUnknown) "不明" else {
            val hh = profileParamsLast.birthtime.substring(0, 2)
            val minute = profileParamsLast.birthtime.substring(2, 4)
            "${hh}時${minute}分"
        }
        // The prefecture is stored as a numeric string and used as an index into
        // Prefix.fromPrefList; Integer.parseInt throws NumberFormatException on a non-numeric
        // value.
        fromPrefTextView.text = Prefix.fromPrefList[Integer.parseInt(profileParamsLast.fromPref)]
        genderTextView.text = profileParamsLast.gender

        // Partner fields are filled only when CommonMethods.isInputtedTargetProfile accepts the
        // profile; otherwise every partner field is blanked.
        val hasTargetProfile = CommonMethods.isInputtedTargetProfile(profileParamsLast)
        if (hasTargetProfile) {
            targetFullNameTextView.text = profileParamsLast.targetFullName
            val targetBirthYear = profileParamsLast.targetBirthday.substring(0, 4)
            val targetBirthMonth = profileParamsLast.targetBirthday.substring(4, 6)
            val targetBirthDay = profileParamsLast.targetBirthday.substring(6, 8)
            targetBirthdayTextView.text = targetBirthYear + "年" + targetBirthMonth + "月" + targetBirthDay + "日"
            targetBirthtimeTextView.text = if (profileParamsLast.targetBirthtimeUnknown) "不明" else {
                val hh = profileParamsLast.targetBirthtime.substring(0, 2)
                val minute = profileParamsLast.targetBirthtime.substring(2, 4)
                "${hh}時${minute}分"
            }
            targetFromPrefTextView.text = Prefix.fromPrefList[Integer.parseInt(profileParamsLast.targetFromPref)]
            targetGenderTextView.text = profileParamsLast.targetGender
        } else {
            targetFullNameTextView.text = ""
            targetBirthdayTextView.text = ""
            targetBirthtimeTextView.text = ""
            targetFromPrefTextView.text = ""
            targetGenderTextView.text = ""
        }

        //総合結果のあらすじ
        val preResultParamsList = realmManager.getPreResult(itemcd)
        // Each summary adds a number view placed BELOW idManager.beforeId, then a title view
        // aligned to the top of idManager.beforeId and RIGHT_OF the number. The title has "<br>"
        // removed.
        preResultParamsList.forEachIndexed{index, params ->
            //連番を示す数字のテキストビュー
            val numberTextView = makeText(
                this, "${index + 1}.", 16f, getColor(this, R.color.preResultTitleBackgroundColor),
                Point(wrapContent, wrapContent), idManager.beforeId, RelativeLayout.BELOW
            )
            // makeText reads idManager.beforeId while its arguments are evaluated, before this
            // newId call, so the order of these calls decides which view each rule refers to.
            numberTextView.id = idManager.newId
            subMenuTitleRelativeLayout.addView(numberTextView)
            //内容のテキストビュー
            val subMenuTitleTextView = makeText(
                this, params.subMenuTitle.replace("<br>", ""), 16f, getColor(this, R.color.preResultTitleBackgroundColor),
                Point(matchParent, wrapContent), idManager.beforeId, RelativeLayout.ALIGN_TOP
            )
            subMenuTitleTextView.id = idManager.newId
            val subParams = subMenuTitleTextView.layoutParams as RelativeLayout.LayoutParams
            subParams.addRule(RelativeLayout.RIGHT_OF, numberTextView.id)
            subMenuTitleRelativeLayout.addView(subMenuTitleTextView, subParams)
        }

        //総合結果を見るを押下時の挙動
        appraisalButton.setOnClickListener {
            // A name without "Partly" sends touchAppraisalButtonAction down the full path, which
            // may start a purchase.
            touchAppraisalButtonAction(realmManager.selectedData.beforeViewName + "PreResult")
        }

        //一部だけ診断を押下時の挙動
        appraisalPartlyButton.setOnClickListener {
            // The text contains "Partly", so touchAppraisalButtonAction takes the partial path,
            // which saves results and opens ResultActivity without a purchase.
            touchAppraisalButtonAction(realmManager.selectedData.beforeViewName + "Partly + PreResult")
        }

        //プロフィールを変更する
        profileChangeButton.setOnClickListener {
            val selectedData = realmManager.selectedData
            // Before registration opens, the selected data is saved with a "PreResult" suffix and
            // 0 as the last argument.
            realmManager.saveSelectedData("OGN", itemcd, selectedData.beforeViewName + "PreResult", 0)
            presentNextActivity(this, Intent(this, RegisterActivity::class.java),false, "right")
        }

        //会員登録ボタンを押下時の挙動
        contractButton.setOnClickListener {
            //どのメニュー中の会員登録かを判別できるために、会員登録前のビューの名前を保持しておく
            val selectedData = realmManager.selectedData
            // The "Induction" suffix lets onResume's billing success callback tell that the
            // purchase came from membership registration and remove it again.
            realmManager.saveSelectedData("OGN", itemcd, selectedData.beforeViewName + "Induction", 0)
            presentNextActivity(this, Intent(this, InductionActivity::class.java),false, "right")
        }
        //戻る押下時の挙動
        backButton.setOnClickListener {
            val selectedData = realmManager.selectedData
            // The target is chosen by substring: "MenuList" is checked first, then "TopActivity";
            // any other name just finishes this screen.
            if ((selectedData.beforeViewName).contains("MenuList")) {
                presentNextActivity(this, Intent(this, MenuListActivity::class.java),false, "right")
            } else if ((selectedData.beforeViewName).contains("TopActivity")) {
                presentNextActivity(this, Intent(this, TopActivity::class.java),false, "right")
            } else {
                finish()
            }
        }

        // 購入済みまたは無料の場合は一部だけ診断を非表示
        if(isPurchased2 || contentsInfoParams.price == "0"){
            // When the item is already purchased or free, the partial-reading button and its
            // description are hidden from the start.
            binding.contractDescription2.visibility = View.GONE
            appraisalPartlyButton.visibility = View.GONE
        }


        backTopButton.setOnClickListener {
            presentNextActivity(this, Intent(this, TopActivity::class.java), true,"right")
        }
    }

    /**
     * super.onBackPressed runs first, then the same beforeViewName routing as the back button
     * follows.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val selectedData = realmManager.selectedData
        if ((selectedData.beforeViewName).contains("MenuList")) {
            presentNextActivity(this, Intent(this, MenuListActivity::class.java),false, "right")
        } else if ((selectedData.beforeViewName).contains("TopActivity")) {
            presentNextActivity(this, Intent(this, TopActivity::class.java),false, "right")
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // A new BillingManager is created on every resume. Its first callback handles a successful
        // purchase, and its second callback only hides the progress bar.
        billingManager = BillingManager()
        billingManager.initialize(
            this,
            {
                val selectedData = realmManager.selectedData
                if (selectedData.beforeViewName.contains("Induction")) {
                    // Strips the marker and passes -1. For example, "MenuListInduction" is saved
                    // back as "MenuList".
                    realmManager.saveSelectedData(appCode, itemcd, selectedData.beforeViewName.replace("Induction", ""), -1)
                }
                val selectedDataParams = realmManager.selectedData
                val profileParams = realmManager.profile
                // Records the purchase for the last profile so that later purchase checks find it,
                // then opens the result and finishes this screen.
                realmManager.saveAppraisalHistory(appCode, selectedDataParams.itemcd, profileParams.last().id)
                binding.progressBar.visibility = View.INVISIBLE
                presentNextActivity(this, Intent(this, ResultActivity::class.java),true, "right")
                finish()
            },
            {
                binding.progressBar.visibility = View.INVISIBLE
            }
        )
        val contractDescription = binding.contractDescription1
        val contractButton = binding.contractButton
        val partlyDescription = binding.preResultAppraisalPartlyButton
        val partlyDescription2 = binding.contractDescription2

        // A monthly contract, or a price equal to oldPrice, hides the membership button and its
        // description. Once hidden, iscontractButtonHided skips both checks on later resumes.
        val isContractedFlag = CommonMethods.isMonthlyContracted(spm)
        // すでに会員登録されている場合はボタン非表示
        if(!iscontractButtonHided && isContractedFlag){
            contractDescription.visibility = View.GONE
            contractButton.visibility = View.GONE
            iscontractButtonHided = true
        }
        // 会員価格と通常価格が同じ場合はボタン非表示
        if(!iscontractButtonHided && (contentsInfoParams.price == contentsInfoParams.oldPrice)){
            contractDescription.visibility = View.GONE
            contractButton.visibility = View.GONE
            iscontractButtonHided = true
        }
        // Items flagged "special" or costing "0" hide the second contract description but keep the
        // partial button visible.
        if(contentsInfoParams.flags.contains("special") || contentsInfoParams.price == "0") {
            partlyDescription2.visibility = View.GONE
        }

        // Purchase history is checked again on each resume, so a purchase made meanwhile hides the
        // partial button. Any exception is logged and closes the screen.
        try {
            val profileParams = realmManager.profile
            val isPurchased = if(profileParams.size > 0) realmManager.getAppraisalHistoryFound(appCode, itemcd, profileParams.last().id) else false
            if(isPurchased){
                partlyDescription2.visibility = View.GONE
                partlyDescription.visibility = View.GONE
            }
        } catch(e: Exception){
            Log.d("PreResult#onResume", e.toString())
            finish()
        }

    }


    fun touchAppraisalButtonAction(beforeViewName: String){
        val profileParams = realmManager.profile
        val profileParamsLast =profileParams.last()
        val progressBar: ProgressBar = binding.progressBar
        // Purchase state is rechecked at tap time rather than reusing the value from onCreate.
        val isPurchased2 = if(profileParams.size > 0) realmManager.getAppraisalHistoryFound(appCode, itemcd, profileParams.last().id) else false
        //プロフィールの存在の有無を確認
        if(profileParams.size == 0){
            showAlertDialog(this, "プロフィールが登録されていません。", "OKを押すとプロフィール登録画面へ移動します。", "OK") {
                // Saves beforeViewName with " - PreResult" and -1 before going to registration, so
                // the name records where registration began.
                realmManager.saveSelectedData(appCode, itemcd, beforeViewName + " - PreResult", -1)
                presentNextActivity(this, Intent(this, RegisterActivity::class.java),false, "right")
            }
            return
        }

        //  2人用メニューの場合、自分と相手のプロフィールが登録されていなければ促す

        if(!CommonMethods.isInputtedTargetProfile(profileParams.last()) && contentsInfoParams.person == "2") {
            // Menus whose person is "2" also need the partner profile; one-person menus skip this
            // check.
            showAlertDialog(this, "プロフィール情報が不足しています。", "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。", "OK") {
                realmManager.saveSelectedData(appCode, itemcd, beforeViewName + " - PreResult", -1)
                presentNextActivity(this, Intent(this, RegisterActivity::class.java),false, "right")
            }
            return
        }

        //  選択が2重に行われないように、処理中は再実行しない
        if(progressBar.visibility != View.VISIBLE){
            // The progress bar is the busy flag, so a second tap while it is visible does nothing.
            // Each branch below sets it back to INVISIBLE, on the purchase path through the
            // billing callbacks set in onResume.
            progressBar.visibility = View.VISIBLE
            if(beforeViewName.contains("Partly")) {
                // The partial path never purchases and never writes appraisal history; it only
                // saves the selected data and opens the result.
                getResult(appCode, contentsInfoParams, profileParamsLast, {
                    progressBar.visibility = View.INVISIBLE
                    realmManager.saveSelectedData(appCode, itemcd, beforeViewName, -1)
                    presentNextActivity(this, Intent(this, ResultActivity::class.java),false, "right")
                }, {
                    connectionError(this) {
                        progressBar.visibility = View.INVISIBLE
                    }
                })
            } else {
                getResult(appCode, contentsInfoParams, profileParamsLast, {
                    if (!(isPurchased2)  && contentsInfoParams.price != "0") {
                        // With itemcd "ABC123", price "1200", oldPrice "1500" and a monthly
                        // contract, the code becomes "member.abc123"; otherwise it is "abc123".
                        // Both prices must parse as integers.
                        val isContractedFlag = CommonMethods.isMonthlyContracted(spm)
                        // 購入するアイテムコードを指定する
                        val bestItemcode = itemcd.lowercase()
                        // 会員登録済みの場合で、通常価格が会員価格より高い場合のみ会員用コードを指定
                        val purchaseItemcode: String = if(Integer.parseInt(contentsInfoParams.price) < Integer.parseInt(contentsInfoParams.oldPrice) && isContractedFlag) "member.${bestItemcode}" else bestItemcode

                        realmManager.saveSelectedData(appCode, itemcd, beforeViewName, -1)
                        // The progress bar stays visible here; the billingManager callbacks
                        // created in onResume hide it and handle navigation.
                        billingManager.startPurchase(this, purchaseItemcode, false)
                    } else {
                        progressBar.visibility = View.INVISIBLE
                        realmManager.saveSelectedData(appCode, itemcd, beforeViewName, -1)
                        // Already-purchased or free items skip billing; the history is written
                        // directly, then the result opens.
                        realmManager.saveAppraisalHistory(appCode, itemcd, profileParams.last().id)
                        presentNextActivity(this, Intent(this, ResultActivity::class.java),false, "right")
                    }
                }, {
                    connectionError(this) {
                        progressBar.visibility = View.INVISIBLE
                    }
                })
            }
        }

    }

    /*
    * 総合結果に必要なデータを一括で取得する
    *   結果 -> おすすめメニューの結果 -> そのサマリー文 -> アイコン広告データ の順で保存する（２人用の場合は二つ目のおすすめメニューも保存）
    * */

    private fun getResult(
        appCode: String,
        contentsInfoParams: ContentsInfoParams,
        profileParamsLast: ProfileParams,
        successAction: () -> Unit,
        errorAction:  () -> Unit
    ) {
        //おすすめメニューのアイテムコード一覧
        val itemcds = contentsInfoParams.recommends.split("_")
        //一つ目の結果を保存

        CommonMethods.saveResult(realmManager, contentsInfoParams, profileParamsLast.id, {
            //一つ目のおすすめメニューの結果を保存

            CommonMethods.saveResult(
                realmManager,
                realmManager.getContentsInfo(appCode, itemcds[0]),
                profileParamsLast.id,
                {
                    //一つ目のおすすめメニューのサマリー文の保存
                    CommonMethods.savePreResult(realmManager, spm, appCode, itemcds[0], {
                        //アイコン広告データを保存
                        CommonMethods.saveIconAdData(realmManager, {
                                // itemcds comes from splitting recommends on "_", so "A01_B02"
                                // gives A01 and B02. The one-person branch uses only the first;
                                // any person value other than "1" also saves the second.
                                if(contentsInfoParams.person == "1"){
                                    //一人用の場合はここで終了

                                    successAction()

                                } else {
                                    //二つ目のおすすめメニューの結果を保存
                                    CommonMethods.saveResult(realmManager, realmManager.getContentsInfo(appCode, itemcds[1]), profileParamsLast.id, {
                                        //二つ目のおすすめメニューのサマリー文の保存
                                        CommonMethods.savePreResult(realmManager, spm, appCode, itemcds[1], {
                                            // Success is reported only after both the second
                                            // recommendation's result and its summary are saved.
                                            successAction()

                                        }, {
                                            errorAction()
                                        })
                                    }, {
                                        errorAction()
                                    })
                                }
                        }, {
                            errorAction()
                        })
                    }, {
                        errorAction()
                    })
                },{
                    errorAction()
                })
        }, {
            // Each failure callback in the chain calls errorAction once and stops, so no later
            // save runs. In touchAppraisalButtonAction this shows connectionError and hides the
            // progress bar.
            errorAction()
        }
        )
    }

}
