/*
 * Builds a history screen from the records returned by realmManager.getAppraisalHistory(). Records
 * are grouped under a header for each profile, showing the user's birth details and, when entered,
 * the partner's. Each distinct item code within a group becomes a tappable menu entry. Tapping an
 * entry runs getResult, a chain of saves in which each step starts only after the previous one
 * succeeds; ResultActivity opens only at the end. The progress bar doubles as a busy flag, and any
 * failure in the chain hides it and shows a connection error.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.RelativeLayout
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.commons.getColor
import jp.co.jalralio.gushinori.databinding.ActivityAppraisalHistoryBinding
import jp.co.jalralio.gushinori.make.classes.makeImage
import jp.co.jalralio.gushinori.make.classes.makeMenuTitle
import jp.co.jalralio.gushinori.make.classes.makeText
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams

/**
 * 鑑定履歴のアクティビティ
 */
class AppraisalHistoryActivity : CustomActivity() {
    /** viewBinding */
    private lateinit var binding: ActivityAppraisalHistoryBinding

    /**
     * 画面表示
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appraisal_history)
        binding = ActivityAppraisalHistoryBinding.inflate(layoutInflater)
        // From here on every view comes from binding, so the views being filled in are the ones
        // under binding.root.
        setContentView(binding.root)

        // プログレスバー
        val progressBar = binding.progressBar

        // 鑑定履歴リニアレイアウト
        val appraisalHistoryLinearLayout = binding.appraisalHistoryLinearLayout

        // 戻るボタン
        val backButton = binding.backButton

        initialize(progressBar)

        // 鑑定履歴取得
        val appraisalHistory = realmManager.getAppraisalHistory()

        // 鑑定履歴がない場合
        if (appraisalHistory.size == 0) {
            // With an empty history only this message is added; the forEach below then has nothing
            // to iterate.
            val message = makeText(
                context = this,
                text = "鑑定履歴はございません。",
                textSize = 18f,
                textColor = getColor(this, R.color.blackColor),
                size = Point(wrapContent, wrapContent), 0, 0
            )
            // The side padding is 10% of the display width on each side, e.g. a width of 1080
            // gives 108 px left and right.
            message.setPadding((Prefix.displaySize.x * 0.1).toInt(), 0, (Prefix.displaySize.x * 0.1).toInt(), 0)
            appraisalHistoryLinearLayout.addView(message)
        }

        // 前のプロフィールIDの保存用
        var previousProfileId = 0
        // 表示済みのitemcdのリスト（プロフィールごとにリセット）
        var completionAppraisalHistoryListOfItemCd = ArrayList<String>()
        // Records are shown in the order the Realm query returns them.
        // completionAppraisalHistoryListOfItemCd removes duplicates within one profile group, so
        // if two records share an itemcd only the first becomes an entry, and that record's id is
        // what a tap saves.
        appraisalHistory.forEach { appraisalHistoryItem ->
            val itemcd = appraisalHistoryItem.itemcd
            // A header is drawn each time the profile id changes from the previous record. This
            // assumes one profile's records arrive together; a profile that reappears later gets a
            // second header. previousProfileId starts at 0, so the first record gets a header when its
            // profile id is non-zero.
            if (previousProfileId != appraisalHistoryItem.profileId) {
                // プロフィールデータ取得
                val profileData = realmManager.getProfile(appraisalHistoryItem.profileId)
                // 一覧の横の余白
                val marginSide = (Prefix.displaySize.x * 0.05).toInt()

                // ユーザー情報のアイコン
                val profileIcon = makeImage(
                    context = this,
                    imageFileName = "appraisal_history_1",
                    size = Point(matchParent, wrapContent), 0, 0
                )
                // marginSide is 5% of the display width, e.g. 54 px on a 1080-wide display, and is
                // used as side padding for both info texts.
                appraisalHistoryLinearLayout.addView(profileIcon)
                // ユーザー情報
                val profileInfoText = makeText(
                    context = this,
                    text = "ニックネーム：${profileData.fullName}\n生年月日：${profileData.birthday.substring(0, 4)}年${profileData.birthday.substring(4, 6)}月${profileData.birthday.substring(6, 8)}日\n出生時間：${if (profileData.birthtimeUnknown) "不明" else "${profileData.birthtime.substring(0, 2)}時${profileData.birthtime.substring(2, 4)}分"}\n出生地：${Prefix.fromPrefList[profileData.fromPref.toInt()]}\n性別：${profileData.gender}",
                    textSize = 20f,
                    textColor = getColor(this, R.color.blackColor),
                    size = Point(matchParent, wrapContent), 0, 0
                )
                // The text above expects birthday as at least eight characters read as year, month
                // and day, e.g. "19900415" gives 1990年04月15日. A known birthtime must have at least
                // four characters, e.g. "0930" gives 09時30分. fromPref must parse as an int that
                // indexes Prefix.fromPrefList. Shorter strings or a bad index throw while building
                // the screen.
                profileInfoText.setPadding(marginSide, 0, marginSide, 0)
                appraisalHistoryLinearLayout.addView(profileInfoText)
                // The partner block is added only when isInputtedTargetProfile accepts the
                // profile; it formats the target fields with the same length and index rules as
                // the user block.
                if (CommonMethods.isInputtedTargetProfile(profileData)) {
                    // 相手の名前等の情報が入っている場合
                    // 相手の情報のアイコン
                    val loverIcon = makeImage(
                        context = this,
                        imageFileName = "appraisal_history_2",
                        size = Point(matchParent, wrapContent), 0, 0
                    )
                    appraisalHistoryLinearLayout.addView(loverIcon)
                    // 相手のユーザー情報
                    val loverInfoText = makeText(
                        context = this,
                        text = "ニックネーム：${profileData.targetFullName}\n生年月日：${profileData.targetBirthday.substring(0, 4)}年${profileData.targetBirthday.substring(4, 6)}月${profileData.targetBirthday.substring(6, 8)}日\n出生時間：${if (profileData.targetBirthtimeUnknown) "不明" else "${profileData.targetBirthtime.substring(0, 2)}時${profileData.targetBirthtime.substring(2, 4)}分"}\n出生地：${Prefix.fromPrefList[profileData.targetFromPref.toInt()]}\n性別：${profileData.targetGender}",
                        textSize = 20f, textColor = getColor(this, R.color.blackColor),
                        size = Point(matchParent, wrapContent), 0, 0
                    )
                    loverInfoText.setPadding(marginSide, 0, marginSide, 0)
                    appraisalHistoryLinearLayout.addView(loverInfoText)
                }

                // The list is reset only when a new header is drawn, so the same itemcd can appear
                // again under another profile.
                completionAppraisalHistoryListOfItemCd = ArrayList()
                previousProfileId = appraisalHistoryItem.profileId
            }

            // コンテンツの鑑定結果一覧に追加
            if (!completionAppraisalHistoryListOfItemCd.contains(itemcd)) {
                val appCode = appraisalHistoryItem.appCode
                // The contents info is looked up by this record's appCode and itemcd; the same
                // object drives both the title's look and the save chain on tap.
                val itemParams = realmManager.getContentsInfo(appCode, itemcd)
                // Each entry uses fixed flags (isNew true, isViewed false, no arrow) and is placed
                // below the id given by idManager.getBeforeId(). The touch closure captures this
                // record's appCode, itemParams, profileId and id.
                val menuItemTitle = makeMenuTitle(
                    spm = spm,
                    context = this,
                    idManager = idManager,
                    contentsInfoParams = itemParams,
                    screenWidth = Prefix.displaySize.x,
                    isNew = true,
                    isViewed = false,
                    arrowFlag = false,
                    anchorId = idManager.getBeforeId(),
                    anchorRule = RelativeLayout.BELOW,

                    // 各鑑定結果をタップした時のイベント
                    onTouchEvent = {
                        if (progressBar.visibility != ProgressBar.VISIBLE) {
                            // Making the bar visible before starting getResult makes later taps
                            // fail the check above until a callback hides it again. Both callbacks
                            // hide it; if neither runs, every entry stays unresponsive.
                            progressBar.visibility = ProgressBar.VISIBLE
                            // On success the selection is saved with fromMenu "AppraisalHistory"
                            // and this record's id before ResultActivity is presented without back
                            // flag. On error only the bar is hidden and connectionError is shown,
                            // so the user stays on this screen.
                            getResult(
                                appCode, itemParams, appraisalHistoryItem.profileId,
                                successAction = {
                                    progressBar.visibility = ProgressBar.INVISIBLE
                                    realmManager.saveSelectedData(
                                        appCode = appCode, genreCd = itemcd,
                                        fromMenu = "AppraisalHistory", number = appraisalHistoryItem.id
                                    )
                                    presentNextActivity(
                                        context = this,
                                        intent = Intent(this, ResultActivity::class.java),
                                        backFlag = false,
                                        backDirection = "right"
                                    )
                                },
                                errorAction = {
                                    progressBar.visibility = ProgressBar.INVISIBLE
                                    connectionError(this, {})
                                }
                            )
                        }
                    }
                )
                appraisalHistoryLinearLayout.addView(menuItemTitle)
                // The itemcd is recorded only after its entry is added, so the check above skips
                // later records with the same code in this group.
                completionAppraisalHistoryListOfItemCd.add(itemcd)
            }
        }

        // 戻るボタンのイベント
        backButton.setOnClickListener {
            // Back returns to TopActivity with backFlag true, while result navigation uses false;
            // both slide in the "right" direction.
            presentNextActivity(
                context = this,
                intent = Intent(this, TopActivity::class.java),
                backFlag = true,
                backDirection = "right"
            )
        }
    }

    /**
     * 選択した鑑定履歴の鑑定結果とおすすめの結果を保存する
     */
    fun getResult(appCode: String, contentsInfoParams: ContentsInfoParams, profileId: Int,
                  successAction: () -> Unit, errorAction: () -> Unit) {
        // recommends must split on "_" into at least two codes, e.g. "A01_B02" gives
        // ["A01","B02"], and any further parts are ignored. With a single code, recommends[1]
        // throws only when the second save's success callback runs, after two saves have already
        // finished.
        val recommends = contentsInfoParams.recommends.split("_")
        // The order is: the chosen item, recommends[0], recommends[1], the pre-results of both
        // recommends, then icon ad data, and finally successAction. The recommend contents are
        // looked up only when their step is reached. Every step shares errorAction, so the first
        // failure ends the chain and no later step runs.
        CommonMethods.saveResult(
            realmManager = realmManager,
            contentsInfoParams = contentsInfoParams,
            profileId = profileId,
            successAction = {
                CommonMethods.saveResult(
                    realmManager = realmManager,
                    contentsInfoParams = realmManager.getContentsInfo(appCode, recommends[0]),
                    profileId = profileId,
                    successAction = {
                        CommonMethods.saveResult(
                            realmManager = realmManager,
                            contentsInfoParams = realmManager.getContentsInfo(appCode, recommends[1]),
                            profileId = profileId,
                            successAction = {
                                CommonMethods.savePreResult(
                                    realmManager = realmManager, spm = spm, appCode = appCode,
                                    genreCd = recommends[0],
                                    successAction = {
                                        CommonMethods.savePreResult(
                                            realmManager = realmManager, spm = spm, appCode = appCode,
                                            genreCd = recommends[1],
                                            successAction = {
                                                CommonMethods.saveIconAdData(
                                                    realmManager = realmManager,
                                                    successAction = successAction,
                                                    errorAction = errorAction
                                                )
                                            },
                                            errorAction = errorAction
                                        )
                                    },
                                    errorAction = errorAction
                                )
                            },
                            errorAction = errorAction
                        )
                    },
                    errorAction = errorAction
                )
            },
            errorAction = errorAction
        )
    }
}
