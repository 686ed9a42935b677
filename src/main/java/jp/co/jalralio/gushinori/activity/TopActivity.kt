/*
 * Builds and runs the app's top screen. onCreate wires the drawer and navigation buttons, then
 * fills several menu sections from Realm queries: free, new, additional update, special, ranking,
 * premium and category. Each section keeps only menus that pass checkMenuReleased, caps its length
 * and may end with a "続きを見る" button that sets spm.shownMenuListCategory and opens
 * MenuListActivity. Menu taps go through sendPreResult or sendResult, which treat a visible
 * progress bar as a busy flag so that only one request runs at a time. The see-through and tarot
 * panels play timed sequences scheduled with delayProcess and Handler, and onStart runs the
 * release, review and new-app checks each time the activity starts.
 */
package jp.co.jalralio.gushinori.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.webkit.WebSettings
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import io.realm.RealmResults
import io.realm.Sort
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.commons.CommonMethods.Companion.delayProcess
import jp.co.jalralio.gushinori.commons.CommonMethods.Companion.getMonthlyContractDateToString
import jp.co.jalralio.gushinori.commons.CommonMethods.Companion.saveNewAppInfoGenerator
import jp.co.jalralio.gushinori.commons.setAlphaAnimation
import jp.co.jalralio.gushinori.commons.showAlertDialog
import jp.co.jalralio.gushinori.commons.then
import jp.co.jalralio.gushinori.databinding.ActivityTopBinding
import jp.co.jalralio.gushinori.make.classes.makeImage
import jp.co.jalralio.gushinori.make.classes.makeMenuTitle
import jp.co.jalralio.gushinori.make.classes.makeSubMenu
import jp.co.jalralio.gushinori.make.classes.makeText
import jp.co.jalralio.gushinori.make.classes.convertDpToPixel
import jp.co.jalralio.gushinori.make.classes.calculationWebViewFitIncreaseWidth
import jp.co.jalralio.gushinori.make.classes.loadImage
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.NewAppInfoGeneratorParams
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import jp.co.jalralio.gushinori.model.realm.SelectedDataParams

import kotlin.jvm.internal.Ref

/**
 * Screen-level activity whose onCreate does nearly all the work; the private helpers below are
 * called from there or from listeners installed there, and most receive this same instance as act
 * or self.
 */
class TopActivity : CustomActivity() {
    companion object {
    /**
     * Order matters: a category's index picks the heading drawable top_tab_category_title<index>
     * in the category section, so "あの人の気持ち" uses top_tab_category_title0. Adding, removing or
     * reordering entries needs matching drawables for every index.
     */
    internal val menuCategories = listOf(
        "あの人の気持ち",
        "2人の宿縁",
        "人生",
        "結婚",
        "片想い",
        "不倫",
        "仕事",
        "金運",
        "出会い",
        "復縁",
        "官能",
        "恋の行方",
        "苦しい恋",
    )
    }
    /**
     * Assigned once in onCreate. The helper methods and animation step objects reach every view
     * through act.binding, so none of them may run before onCreate has set it.
     */
    internal lateinit var binding: ActivityTopBinding
    /**
     * Only assigned and read inside the first-visit branch of onCreate; on later visits it stays
     * uninitialised, so reading it elsewhere would throw UninitializedPropertyAccessException.
     */
    private lateinit var selectedDataParams: SelectedDataParams
    /**
     * Filled in onCreate with idManager.beforeId right after each category heading receives
     * idManager.newId, giving one entry per menuCategories item in the same order.
     */
    internal val categoryTitleViewTags = arrayListOf<Int>()

    /**
     * The suppression covers the javaScriptEnabled settings on the two advertising WebViews near
     * the end of this method.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // ベース設定
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top)

        // バインダー生成
        binding = ActivityTopBinding.inflate(layoutInflater)
        // Every view referenced below, including those captured by listeners and by the helper
        // methods, comes from this binding's root.
        setContentView(binding.root)
        // These locals are captured by many click listeners below, so those listeners keep working
        // on the same view instances as the binding.
        val progressBar = binding.progressBar
        val scrollView = binding.scrollView
        val drawer = binding.drawer
        val topNewMenu = binding.topNewMenu
        val topNewMenuBackgroundCenter = binding.topNewMenuBackgroundCenter

        // UIの初期化
        initialize(progressBar)

        // 月額契約の情報を表示
        binding.navigationContractDescription.text =
            CommonMethods.getMonthlyContractDateToString(spm)

        // 「開く」ボタン
        binding.topBarNavigationButton.setOnClickListener {
            // Gravity.END opens the drawer from the end edge, and every drawer action below closes
            // it with the same gravity.
            drawer.openDrawer(Gravity.END)
        }

        // 「更新」ボタン
        binding.topBarUpdateButton.setOnClickListener {
            // The update button restarts the flow at LaunchActivity with a "right" transition and
            // leaves this screen without closing the drawer.
            presentNextActivity(this, Intent(this, LaunchActivity::class.java), false, "right")
        }

        // 「閉じる」ボタン
        binding.naviCloseButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
        }

        // 占い師紹介へ遷移するボタン
        binding.fortuneTellerButton.setOnClickListener {
            // Each drawer entry closes the drawer first and then starts the next screen with a
            // "right" transition.
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(this, Intent(this, FortuneTellerActivity::class.java), false, "right")
        }

        // 占い紹介記事へ遷移するボタン
        binding.divinationIntroductionButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(
                this,
                Intent(this, DivinationIntroductionActivity::class.java),
                false,
                "right"
            )
        }

        // 「プロフィール変更」ボタン
        binding.profileButton.setOnClickListener {
            // Before profile editing, the selected data is reset to app code OGN with an empty
            // item code, this activity's name as the previous view and index -1, so
            // RegisterActivity sees no pending menu.
            realmManager.saveSelectedData("OGN", "", "TopActivity", -1)
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(
                this,
                Intent(this, RegisterActivity::class.java),
                false,
                "right"
            )
        }

        // 鑑定履歴ボタン
        binding.appraisalHistoryButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(
                this,
                Intent(this, AppraisalHistoryActivity::class.java),
                false,
                "right"
            )
        }

        // 占いアプリナビボタン
        binding.fortuneAppNaviButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END)
            presentNextActivity(
                this,
                Intent(this, FortuneAppNaviActivity::class.java),
                false,
                "right"
            )
        }

        // 占い師紹介へ遷移するボタン
        binding.topVariousTellerInfoButton.setOnClickListener {
            // The buttons in the page body open the same screens as the drawer entries, but pass
            // "left" as the transition direction and do not close the drawer, since they are
            // outside it.
            presentNextActivity(
                this,
                Intent(this, FortuneTellerActivity::class.java),
                false,
                "left"
            )
        }

        // 占い紹介記事へ遷移するボタン
        binding.topVariousTelingInfoButton.setOnClickListener {
            presentNextActivity(
                this,
                Intent(this, DivinationIntroductionActivity::class.java),
                false,
                "left"
            )
        }

        // 鑑定履歴ボタン
        binding.topVariousAppraisalHistoryButton.setOnClickListener {
            presentNextActivity(
                this,
                Intent(this, AppraisalHistoryActivity::class.java),
                false,
                "left"
            )
        }


        // 「プロフィール変更」ボタン
        binding.topVariousProfileButton.setOnClickListener {
            // Same reset of selected data as the drawer's profile button, so both entry points
            // reach RegisterActivity in the same state.
            realmManager.saveSelectedData("OGN", "", "TopActivity", -1)
            presentNextActivity(
                this,
                Intent(this, RegisterActivity::class.java),
                false,
                "left"
            )
        }

        // おすすめ占いボタン
        binding.topVariousOsusumeButton.setOnClickListener {
            presentNextActivity(
                this,
                Intent(this, FortuneAppNaviActivity::class.java),
                false,
                "left"
            )
        }

        // faqボタン
        binding.faqButton.setOnClickListener {
            presentNextActivity(
                this,
                Intent(this, QuestionsActivity::class.java),
                false,
                "left"
            )
        }

        // 利用規約ボタン
        binding.termsButton.setOnClickListener {
            presentNextActivity(
                this,
                Intent(this, TermsActivity::class.java),
                false,
                "left"
            )
        }

        // 特定商取引法に基づく表記ボタン
        binding.specifiedButton.setOnClickListener {
            presentNextActivity(
                this,
                Intent(this, SpecifiedCommerceActivity::class.java),
                false,
                "left"
            )
        }

        // お問合せボタン
        binding.contactUsButton.setOnClickListener {
            // ACTION_SENDTO with a mailto URI addresses mail apps, and the subject and body go in
            // as extras.
            val mail = Intent().apply {
                action = Intent.ACTION_SENDTO
                type = "text/plain"
                data = Uri.parse("mailto:support@fortune.example")
            }
            val device = Build.DEVICE
            val deviceName = " 【$device】　Android ${Build.VERSION.RELEASE}"
            mail.putExtra(Intent.EXTRA_SUBJECT, "問い合わせ：HoshiFortune")
            mail.putExtra(
                Intent.EXTRA_TEXT,
                "平素は星野ミライをご愛顧いただき誠にありがとうございます。\n以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。\n\n◆端末情報：<description>\n◆メニュー名：\n◆お名前：\n◆お問い合わせ内容：\n\n\n"
                    .replace("<description>", deviceName)
            )
            startActivity(mail)
        }

        // 【トップ画面】　トップボタン
        binding.navigationTopButton.setOnClickListener {
            // Both statements share one line: the drawer closes first, then the scroll view
            // animates back to offset 0.
            drawer.closeDrawer(Gravity.END);scrollView.smoothScrollTo(0, 0)
        }

        // 【トップ画面】　新着ボタン
        binding.navigationNewButton.setOnClickListener {
            // The scroll target is the section's y within its parent, read when tapped after
            // layout has run and truncated to Int, so it follows sections that onCreate removed or
            // filled.
            drawer.closeDrawer(Gravity.END);scrollView.smoothScrollTo(0, topNewMenu.y.toInt())
        }

        // 【トップ画面】　お悩み別ボタン
        binding.navigationOnayamiButton.setOnClickListener {
            // The remaining drawer shortcuts follow the same pattern, each scrolling to the y of
            // its own section view.
            drawer.closeDrawer(Gravity.END);scrollView.smoothScrollTo(
                0,
                binding.topOnayami.y.toInt()
            )
        }

        // 【トップ画面】　無料メニューボタン
        binding.navigationFreeMenusButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END);scrollView.smoothScrollTo(
                0,
                binding.topFreeMenu.y.toInt()
            )
        }

        // 【トップ画面】　追加更新ボタン
        binding.navigationAdditionalUpdateButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END);scrollView.smoothScrollTo(
                0,
                binding.topAdditionalUpdateMenu.y.toInt()
            )
        }

        // 【トップ画面】　透視ボタン
        binding.navigationSeeThroughButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END);scrollView.smoothScrollTo(
                0,
                binding.topSeeThroughMain.y.toInt()
            )
        }

        // 【トップ画面】　特別鑑定ボタン
        binding.navigationSpecialButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END);scrollView.smoothScrollTo(
                0,
                binding.topSpecialMenu.y.toInt()
            )
        }

        // 【トップ画面】　タロットボタン
        binding.navigationTarotButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END);scrollView.smoothScrollTo(
                0,
                binding.topTarotMain.y.toInt()
            )
        }

        // 【トップ画面】　ランキングボタン
        binding.navigationRankingButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END);scrollView.smoothScrollTo(
                0,
                binding.topRankingMenu.y.toInt()
            )
        }

        // 【トップ画面】　プレミアムメニューボタン
        binding.navigationPremiumButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END);scrollView.smoothScrollTo(
                0,
                binding.topPremiumMenu.y.toInt()
            )
        }

        // 【トップ画面】　カテゴリーボタン
        binding.navigationCategoryButton.setOnClickListener {
            drawer.closeDrawer(Gravity.END);scrollView.smoothScrollTo(
                0,
                binding.topCategoryMenu.y.toInt()
            )
        }

        // タイトルを押したらトップへスクロール
        binding.topBarTitle.setOnClickListener {
            // The title behaves like the drawer's top shortcut: it closes the drawer and returns
            // to the top of the scroll view.
            drawer.closeDrawer(Gravity.END)
            scrollView.smoothScrollTo(0, 0)
        }

        // 「リンク」ボタン群
        for (i in 0..<binding.naviCategoryList.childCount) {
            binding.naviCategoryList.getChildAt(i).setOnClickListener {
                // A visible progress bar marks a transition already in progress, so repeated taps
                // are ignored until afterOpen hides it again.
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                    // The tag number becomes spm.currentSelectedCategory before
                    // PremiumMenuActivity opens; for example, a child tagged "3" opens the premium
                    // menu with category 3.
                    val tag = it.tag.toString().toInt()
                    fun openPremiumMenu() {
                        spm.currentSelectedCategory = tag
                        presentNextActivity(
                            this,
                            Intent(
                                this,
                                PremiumMenuActivity::class.java
                            ), false, "right"
                        )
                    }
                    fun afterOpen() {
                        progressBar.visibility = View.GONE
                        drawer.closeDrawer(Gravity.END)
                    }
                    // Both local functions are passed to CommonMethods.wait as references:
                    // openPremiumMenu stores the category and starts the transition, and afterOpen
                    // hides the progress bar and closes the drawer.
                    CommonMethods.wait(::openPremiumMenu, ::afterOpen)
                }
            }
        }

        // プロフィール取得
        val profile = realmManager.profile
        // The first-visit block runs only while spm.isFirstTopShown is false, and the flag is set
        // at the end of the block. Later visits take the else branch, which hides the first-visit
        // image, the motif title and motif18.
        if (!spm.isFirstTopShown) {
            // 通知のパーミッション確認
            val permission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            )
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so the
            // request is made only on such devices and only when it is not yet granted; request
            // code 0 is passed.
            val isExecution = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            if (permission != PackageManager.PERMISSION_GRANTED && isExecution) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0
                )
            }

            // 選択中のデータを取得
            selectedDataParams = realmManager.selectedData
            // 直前画面が一部表示だったらフラグON
            val isPartly = selectedDataParams.beforeViewName.contains("Partly", false)
            // item_cd="ZAAM0007100"のコンテンツ情報を取得
            val contentsInfo = realmManager.getContentsInfo("OGN", "ZAAM0007100")
            // タイトルを作成
            val title = makeMenuTitle(
                spm,
                this,
                idManager,
                contentsInfo,
                Prefix.displaySize.x,
                isNew = true,
                isViewed = true,
                arrowFlag = true,
                anchorId = 0,
                anchorRule = 0,
                onTouchEvent = {}
            )
            // The title for menu ZAAM0007100 is built as new, viewed and with an arrow, is given
            // the full display width, and has an empty touch handler.
            binding.titleRelativeLayout.addView(title)
            // 現在選択中のプロフィールを取得
            realmManager.lastProfile
            if (selectedDataParams.selectedAppraisalHistoryIndexNumber > -1) {
                val appraisalHistory =
                    realmManager.getAppraisalHistory(selectedDataParams.selectedAppraisalHistoryIndexNumber)
                realmManager.getProfile(appraisalHistory.profileId)!!
            }
            // 結果画像のモチーフ番号からリソース名を作成して表示
            val resultImageParams = realmManager.getResultImage("ZAAM0007100")
            // The block runs only when getResultImage returned at least one row. The first part of
            // motifDataMe before "_" is parsed as a number and offset by 100: "7_3" gives 7, then
            // 107, then the resource res_type10_107.
            resultImageParams.last(null)?.let {
                val motifInfo = resultImageParams[0].motifDataMe.split("_")[0]
                val id = motifInfo.toInt() + 100
                loadImage(this, binding.motif18, "res_type10_$id")
            }

            // サブメニュー作成
            val preResult = realmManager.getPreResult("ZAAM0007100")
            // Sub menus and pre-results for ZAAM0007100 are read with the same index, so preResult
            // must have at least as many rows as resultSubMenu or the lookup fails.
            val resultSubMenuParams = realmManager.getResultSubMenu("ZAAM0007100")
            for (index in 0..<resultSubMenuParams.size) {
                // サブタイトルレイアウト作成
                val layout = RelativeLayout(this).apply {
                    layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
                }
                // 値の取得
                val subMenuParams = resultSubMenuParams[index]
                val preResultParams = preResult[index]
                // isPartly is true when the previous view name contains "Partly" (case-sensitive),
                // and it is passed as isTrial so that every sub menu renders in trial mode.
                val subTitle = makeSubMenu(
                    context = this,
                    spm = spm,
                    idManager = idManager,
                    contentsInfoParams = contentsInfo,
                    preResultParams = preResultParams,
                    resultSubMenuParams = subMenuParams,
                    guidanceText = "",
                    isAdditionalUpdateMenu = false,
                    isTrial = isPartly,
                    isRecommend = false
                ) {}
                // Each sub menu gets a fresh id from idManager before it is wrapped in its own
                // full-width RelativeLayout and appended to subMenuLinearLayout.
                subTitle.id = idManager.newId
                layout.addView(subTitle)
                binding.subMenuLinearLayout.addView(layout)
            }
            // Set only after the whole block has finished, so an exception above leaves the flag
            // false and the block runs again on the next creation.
            spm.isFirstTopShown = true

        } else {
            binding.firstTopImg.visibility = View.GONE
            binding.motifTitle1.visibility = View.GONE
            binding.motif18.visibility = View.GONE
        }

        // item_cd="ZAAM0007000"のサブメニューを取得
        val recommendNewMenuRealmResult = realmManager.getResultSubMenu("ZAAM0007000")
        // ボタンリンク設定
        binding.topDailyTextRelativeLayout.setOnClickListener {
            // The daily text area and its "もっと見る" link below both send the full result for
            // ZAAM0007000 with an empty previous view name, using the profile list read earlier.
            sendResult("ZAAM0007000", profile, "")
        }
        // テキストリンク設定
        binding.topDailyShowNext.setOnClickListener {
            sendResult("ZAAM0007000", profile, "")
        }
        // 本文の表示文字数を決める
        var headerEndPosition = 74
        // The preview keeps 74 characters, or 80% of the body when the body has at most 74
        // characters, so any non-empty body is cut before the ellipsis. A 50-character body shows
        // 40 characters, a 200-character body shows 74. Row 0 must exist.
        if (recommendNewMenuRealmResult[0].body.length <= headerEndPosition) {
            headerEndPosition = (recommendNewMenuRealmResult[0].body.length * 0.8).toInt()
        }
        binding.topDailyText.text =
            recommendNewMenuRealmResult[0].body.substring(0, headerEndPosition) + "..."
        // 「もっと見る」テキストにアンダーライン付与
        binding.topDailyShowNext.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);


        // 【ここから】　鑑定系メニュー

        val contentsInfoNoticeRealm = realmManager.getContentsInfoQuery("OGN")
            .contains("category", "完全無料").or().contains("category", "限定無料").findAll()
            .sort("orderNum", Sort.ASCENDING)
        // Free menus are those whose category contains 完全無料 or 限定無料, in ascending orderNum. The
        // ones checkMenuReleased rejects are collected here and shown as 公開予定 notices.
        val freeMenuItemcdList = mutableListOf<String>()
        for (ognMenu in contentsInfoNoticeRealm) {
            if (!checkMenuReleased(ognMenu)) freeMenuItemcdList.add(ognMenu.itemcd)
        }
        // Notices are taken from the end of the list: the last item fills slot 1 and the second to
        // last fills slot 2. Pending items A, B and C in orderNum order give C, then B.
        if (freeMenuItemcdList.size > 0) {
            // 公開予定の無料メニュー　1メニュー目
            var noticeContentsInfo = realmManager.getContentsInfo(
                "OGN", freeMenuItemcdList[freeMenuItemcdList.size - 1]
            )
            // The date comes from convertContentsInfoOpenedAtToReleaseDateString, so it is the
            // menu's openedAt rendered as 年月日 without zero padding.
            binding.noticeFreeMenu1Notice.text =
                convertContentsInfoOpenedAtToReleaseDateString(noticeContentsInfo) + "公開予定"
            // The third argument false keeps replace case-sensitive, which is why both "<br>" and
            // "<BR>" are converted to line breaks.
            binding.noticeFreeMenu1Text.text = noticeContentsInfo.name
                .replace("<br>", "\n", false).replace("<BR>", "\n", false)


            // 公開予定の無料メニュー　2メニュー目
            if (freeMenuItemcdList.size > 1) {
                noticeContentsInfo = realmManager.getContentsInfo(
                    "OGN",
                    freeMenuItemcdList[freeMenuItemcdList.size - 2]
                )
                binding.noticeFreeMenu2Notice.text =
                    convertContentsInfoOpenedAtToReleaseDateString(noticeContentsInfo) + "公開予定"
                binding.noticeFreeMenu2Text.text = noticeContentsInfo.name
                    .replace("<br>", "\n", false).replace("<BR>", "\n", false)
            } else {
                // 2メニュー目は公開予定の無料メニューが2メニュー以上無いと表示させない
                binding.noticeFreeMenuMenuBackgroundCenter.removeView(binding.noticeFreeMenu2)
            }
        } else {
            // 公開予定の無料メニューが無い場合は1・2メニュー目を表示させない
            binding.noticeFreeMenuMenuBackgroundCenter.removeView(binding.noticeFreeMenu1)
            // With no pending free menus both notice rows are removed and then the whole notice
            // block, so the section leaves no empty space.
            binding.noticeFreeMenuMenuBackgroundCenter.removeView(binding.noticeFreeMenu2)
            // 新着無料鑑定自体を非表示
            binding.mainLinearLayout.removeView(binding.noticeFreeMenu)
        }

        // 無料基本占いボタン1
        binding.topFreeBasicFortuneButton1.setOnClickListener {
            // Both basic fortune buttons send a pre-result for a fixed item code, ZAAM0007100 and
            // ZAAM0007200, through touchFreeBasicFortuneButton.
            touchFreeBasicFortuneButton(this, profile, "ZAAM0007100")
        }
        // 無料基本占いボタン2
        binding.topFreeBasicFortuneButton2.setOnClickListener {
            touchFreeBasicFortuneButton(this, profile, "ZAAM0007200")
        }

        // 無料鑑定の一覧を表示
        for (rensaMenu in contentsInfoNoticeRealm) {
            // The daily menu, the two basic menus and every item code used by the tarot or
            // see-through panels are skipped, because those have their own controls on this
            // screen. Only released menus are listed.
            if (rensaMenu.itemcd == "ZAAM0007000" || rensaMenu.itemcd == "ZAAM0007100" || rensaMenu.itemcd == "ZAAM0007200" || Prefix.tarotRecommendItemcds.contains(
                    rensaMenu.itemcd
                ) || Prefix.seeThroughRecommendItemcd.contains(rensaMenu.itemcd)
            ) continue
            // 公開期間外は取得しない
            if (!checkMenuReleased(rensaMenu)) continue
            // 鑑定済を表示するか
            val isViewed =
                if (profile.size <= 0) false else realmManager.getAppraisalHistoryFound(
                    "OGN",
                    rensaMenu.itemcd,
                    profile.last()!!.id
                )
            // 表示
            val area = makeMenuTitle(
                spm,
                this,
                idManager,
                rensaMenu,
                Prefix.displaySize.x,
                isNew = true,
                isViewed = isViewed,
                arrowFlag = false,
                anchorId = 0,
                anchorRule = 0,
                onTouchEvent = { sendPreResult(rensaMenu.itemcd, profile) }
            )
            // The cap counts children of topFreeMenuList, so any view already in that layout
            // counts toward the five.
            binding.topFreeMenuList.addView(area)
            // 5件以上は表示しない
            if (binding.topFreeMenuList.childCount >= 5) {
                // When the fifth child is added, a show-more button is appended that opens
                // MenuListActivity with category "free", and the loop stops.
                fun openMenuList() {
                    spm.shownMenuListCategory = "free"
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                // 更に表示ボタン作成
                val textView = createShowNextButton(::openMenuList)
                val layoutParams = LinearLayout.LayoutParams(
                    convertDpToPixel(this, 120f), wrapContent
                ).apply {
                    // Inside apply, this is the LayoutParams, so the activity has to be named
                    // explicitly for the dp conversion.
                    gravity = Gravity.CENTER; topMargin = convertDpToPixel(this@TopActivity, 5f)
                }
                binding.topFreeMenuList.addView(textView, layoutParams)
                break
            }
        }

        // 新メニューを表示（NEWフラグが付いたメニュー）
        for (rensaMenu in realmManager.getContentsInfoQuery("OGN")
            .contains("flags", "new").findAll().sort("openedAt", Sort.DESCENDING)) {
            // 公開期間外は取得しない
            if (!checkMenuReleased(rensaMenu)) continue
            // 鑑定済を表示するか
            val isViewed =
                if (profile.size <= 0) false else realmManager.getAppraisalHistoryFound(
                    "OGN",
                    rensaMenu.itemcd,
                    profile.last()!!.id
                )
            // 新着表示
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            // openedAt must start with a 19-character timestamp that, after replacing T with a
            // space, matches yyyy-MM-dd kk:mm:ss. A shorter string throws
            // StringIndexOutOfBoundsException and an unparsable one a ParseException; parse
            // returning null fails the !! below.
            val date: String = rensaMenu.openedAt.substring(0, 19).replace("T", " ", false)
            val openDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(date)
            calendar.time = openDate!!
            val year: String = calendar[Calendar.YEAR].toString()
            // Calendar.MONTH is zero-based, hence +1; an internal value of 2 prints as "3", and no
            // value is zero-padded.
            val month: String = (calendar[Calendar.MONTH] + 1).toString()
            val day: String = calendar[Calendar.DATE].toString()
            val newMark = year + "年" + month + "月" + day + "日公開【new】"
            val newTextView = makeText(this, newMark, 14f, Color.BLACK)
            val above = convertDpToPixel(this, 5f)
            val side = convertDpToPixel(this, 20f)
            // 表示エリアに新着日付とリンクタイトルを追加
            topNewMenuBackgroundCenter.addView(newTextView)
            val layoutParamsNew: ViewGroup.MarginLayoutParams =
                newTextView.layoutParams as LinearLayout.LayoutParams
            // setMargins takes left, top, right and bottom, so the date line gets 20dp on the left
            // and 5dp on the other three sides, set on the params the view holds after being
            // added.
            layoutParamsNew.setMargins(side, above, above, above)
            val area = makeMenuTitle(
                spm,
                this,
                idManager,
                rensaMenu,
                Prefix.displaySize.x,
                isNew = true,
                isViewed = isViewed,
                arrowFlag = false,
                anchorId = 0,
                anchorRule = 0,
                onTouchEvent = { sendPreResult(rensaMenu.itemcd, profile) }
            )
            // Each menu adds two children, its date line and its title.
            topNewMenuBackgroundCenter.addView(area)
            // 表示数が10以上なったら抜ける
            if (topNewMenuBackgroundCenter.childCount >= 10) {
                break
            }
        }

        // 【ここまで】　鑑定系メニュー


        // 【ここから】　まとめて位置設定

        // 「お悩み別」ボタン部分位置設定
        val topOnayamiParams1 = binding.topOnayamiButton1.layoutParams as RelativeLayout.LayoutParams
        // Offsets scale with screen width. On a 1080-pixel-wide display, button 1 gets an 86 px
        // end margin and a 399 px top margin, buttons 2 and 3 get 54 px top margins, and the
        // refresh button gets a 140 px end margin.
        topOnayamiParams1.marginEnd = (Prefix.displaySize.x * 0.08).toInt()
        topOnayamiParams1.topMargin = (Prefix.displaySize.x * 0.37).toInt()
        val topOnayamiParams2 = binding.topOnayamiButton2.layoutParams as RelativeLayout.LayoutParams
        topOnayamiParams2.marginEnd = (Prefix.displaySize.x * 0.08).toInt()
        topOnayamiParams2.topMargin = (Prefix.displaySize.x * 0.05).toInt()
        val topOnayamiParams3 = binding.topOnayamiButton3.layoutParams as RelativeLayout.LayoutParams
        topOnayamiParams3.marginEnd = (Prefix.displaySize.x * 0.08).toInt()
        topOnayamiParams3.topMargin = (Prefix.displaySize.x * 0.05).toInt()
        val topOnayamiParamsReflesh =
            binding.topOnayamiRefleshButton.layoutParams as RelativeLayout.LayoutParams
        topOnayamiParamsReflesh.marginEnd = (Prefix.displaySize.x * 0.13).toInt()
        topOnayamiParamsReflesh.topMargin = (Prefix.displaySize.x * 0.05).toInt()

        // お悩み別ボタンの設定
        val osusumeContentsInfoDatas = realmManager.getContentsInfo("OGP")
        // Both boxes are shared by refleshOnayamiButtons and the three button listeners. The flag
        // blocks overlapping refreshes, and the list holds the menus now on display, with indexes
        // 0 to 2 serving buttons 1 to 3.
        val osusumeRefleshFlag = Ref.BooleanRef()
        val onayamiContentsInfos = Ref.ObjectRef<ArrayList<ContentsInfoParams>>()
        onayamiContentsInfos.element = ArrayList()
        // The first call fills the list and starts the fade cycle, so the button listeners below
        // always find three entries.
        refleshOnayamiButtons(osusumeRefleshFlag, this, onayamiContentsInfos, osusumeContentsInfoDatas)
        // お悩み別リフレッシュボタン
        binding.topOnayamiRefleshButton.setOnClickListener {
            // A tap during a running refresh is ignored by refleshOnayamiButtons, because the flag
            // is still set.
            refleshOnayamiButtons(osusumeRefleshFlag, this, onayamiContentsInfos, osusumeContentsInfoDatas)
        }
        // お悩み別ボタン1
        binding.topOnayamiButton1.setOnClickListener { sendPreResult(onayamiContentsInfos.element[0].itemcd, profile) }
        // お悩み別ボタン2
        binding.topOnayamiButton2.setOnClickListener { sendPreResult(onayamiContentsInfos.element[1].itemcd, profile) }
        // お悩み別ボタン3
        binding.topOnayamiButton3.setOnClickListener { sendPreResult(onayamiContentsInfos.element[2].itemcd, profile) }

        // 「追加アップデート」に表示するメニューを取得
        val contentsInfos = realmManager.getContentsInfoQuery("OGN").contains("flags", "hot")
            .findAll().sort("openedAt", Sort.DESCENDING)
        // Sub menu icons are square at 5% of screen width, 54 px on a 1080-pixel display, and that
        // size is also used as their start margin.
        val iconSize = (Prefix.displaySize.x * 0.05).toInt()
        // menuCount counts menus rendered toward the five-item cap. additionalMenuCount counts
        // menus that received a sub menu block and limits that to the first two.
        var menuCount = 0
        var additionalMenuCount = 0
        // Only paid (price not "0"), released menus flagged "hot" appear, newest openedAt first.
        for (rensaMenu in contentsInfos) {
            // 無料メニューと公開期間外は取得しない
            if (rensaMenu.price == "0" || !checkMenuReleased(rensaMenu)) continue
            // 鑑定済を表示するか
            val isViewed = if (
                profile.size <= 0) false else realmManager.getAppraisalHistoryFound(
                "OGN",
                rensaMenu.itemcd,
                profile.last()!!.id
            )
            // タイトル表示
            val area = makeMenuTitle(
                spm,
                this,
                idManager,
                rensaMenu,
                Prefix.displaySize.x,
                isNew = true,
                isViewed = isViewed,
                arrowFlag = false,
                anchorId = 0,
                anchorRule = 0,
                onTouchEvent = { sendPreResult(rensaMenu.itemcd, profile) }
            )
            binding.topAdditionalUpdateMenuBackgroundCenter.addView(area)
            menuCount++
            // 5件目まで表示
            if (menuCount >= 5) {
                // After the fifth menu, a show-more button for category "additional" is added and
                // the loop ends, so a fifth menu never gets a sub menu block.
                fun openMenuList() {
                    spm.shownMenuListCategory = "additional"
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                // もっと見るボタンとスペースを作成
                val textView = createShowNextButton(::openMenuList)
                val layoutParams = LinearLayout.LayoutParams(
                    convertDpToPixel(this, 120f), wrapContent
                ).apply {
                    gravity = Gravity.CENTER; topMargin = convertDpToPixel(this@TopActivity, 20f)
                }
                binding.topAdditionalUpdateMenuBackgroundCenter.addView(textView, layoutParams)
                break
            }
            // 最初の2メニューにはサブメニュー一覧を付与
            if (additionalMenuCount > 1) continue
            // Reached only while additionalMenuCount is 0 or 1, so only the first two rendered
            // menus get a vertical list of their pre-result sub menus.
            val preResultParams = realmManager.getPreResult(rensaMenu.itemcd)
            val parentLinearLayout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            for (preResultIndex in 0..<preResultParams.size) {
                val preResult = preResultParams[preResultIndex]!!
                val relativeLayout = RelativeLayout(this)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Only the first row gets a 20dp top margin, which separates the block from the
                // menu title above it.
                if (preResultIndex == 0) {
                    layoutParams.topMargin = convertDpToPixel(this, 20f)
                }
                // アイコン表示
                val icon = ImageView(this).apply {
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageResource(R.drawable.top_additional_update_sub_menu_icon)
                    // The icon takes a new id, so idManager.beforeId refers to it when the text
                    // rules below are built.
                    id = idManager.newId
                }
                val iconLayoutParams = RelativeLayout.LayoutParams(iconSize, iconSize).apply {
                    marginStart = iconSize
                }
                relativeLayout.addView(icon, iconLayoutParams)
                // A positive day difference gives a countdown such as "3日後公開". Zero or less gives
                // the membership notice for non-members and an empty string for monthly members,
                // in which case no note is shown.
                val differenceDays = getSubMenuOpenedAtDifferenceDays(preResult.openedAt)
                var notOpenDescription = differenceDays.toString() + "日後公開"
                if (differenceDays <= 0) {
                    notOpenDescription = if (!CommonMethods.isMonthlyContracted(spm)) {
                        "月額会員登録で閲覧可能"
                    } else {
                        // 月額会員の場合は表示しない
                        ""
                    }
                }
                val subMenuTitle =
                    preResult.subMenuTitle.replace("<br>", "\n", false)
                val textView1 = makeText(this, subMenuTitle, 14f, Color.BLACK)
                val layoutParams2 = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // At this point beforeId is still the icon's id, so the title sits to the
                    // icon's right.
                    addRule(RelativeLayout.RIGHT_OF, idManager.beforeId)
                    bottomMargin = convertDpToPixel(this@TopActivity, 10f)
                }
                // 注記があり未鑑定の場合は注記を表示する
                if (notOpenDescription != "" && !isViewed) {
                    // 注記のテキスト作成
                    val textView2 = makeText(this, notOpenDescription, 14f, Color.RED)
                    val layoutParams3 = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Built before textView2 receives its own id, so the note is also placed
                        // right of the icon.
                        addRule(RelativeLayout.RIGHT_OF, idManager.beforeId)
                    }
                    // 見栄えと表示順を調整するためプロパティ付与
                    textView2.id = idManager.newId
                    // Once textView2 has a new id, beforeId refers to it, and the next line uses
                    // it to put the title below the note.
                    relativeLayout.addView(textView2, layoutParams3)
                    // タイトルは注記の下に表示
                    layoutParams2.addRule(RelativeLayout.BELOW, idManager.beforeId)
                }

                // サブメニュータイトルを表示
                relativeLayout.addView(textView1, layoutParams2)
                parentLinearLayout.addView(relativeLayout, layoutParams)
            }
            // サブタイトルの枠組みを追加
            binding.topAdditionalUpdateMenuBackgroundCenter.addView(parentLinearLayout)
            // Incremented only after a sub menu block is attached, so it never counts menus that
            // were skipped or that hit the cap.
            additionalMenuCount++
        }

        // 「特別鑑定」に表示するメニューを取得
        for (rensaMenu in realmManager.getContentsInfoQuery("OGN").contains("flags", "popular")
            .findAll().sort("openedAt", Sort.DESCENDING)) {
            // 公開期間外は取得しない
            if (!checkMenuReleased(rensaMenu)) continue
            // 鑑定済を表示するか
            val isViewed =
                if (profile.size <= 0) false else realmManager.getAppraisalHistoryFound(
                    "OGN",
                    rensaMenu.itemcd,
                    profile.last()!!.id
                )
            // Special menus are those flagged "popular", newest first, and released. They use the
            // same five-child cap and show-more button as the free list, with category "special".
            val area = makeMenuTitle(
                spm,
                this,
                idManager,
                rensaMenu,
                Prefix.displaySize.x,
                isNew = true,
                isViewed = isViewed,
                arrowFlag = false,
                anchorId = 0,
                anchorRule = 0,
                onTouchEvent = { sendPreResult(rensaMenu.itemcd, profile) }
            )
            binding.topSpecialMenuBackgroundCenter.addView(area)
            // 5件以上は表示しない
            if (binding.topSpecialMenuBackgroundCenter.childCount >= 5) {
                fun openMenuList() {
                    // The MenuListActivity screen reads this category from spm, so it has to be
                    // set before the transition starts.
                    spm.shownMenuListCategory = "special"
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                val textView = createShowNextButton(::openMenuList)
                val layoutParams = LinearLayout.LayoutParams(
                    convertDpToPixel(this, 120f), wrapContent
                ).apply {
                    gravity = Gravity.CENTER; topMargin = convertDpToPixel(this@TopActivity, 20f)
                }
                binding.topSpecialMenuBackgroundCenter.addView(textView, layoutParams)
                break
            }
        }

        // GIFとテキストの設定
        val randomNumber = Random().nextInt(4)
        // randomNumber is 0 to 3. It picks the animation drawable numbered 1 to 4 and the matching
        // entries of gifMenuFirstText and gifMenuSecondText, which therefore need at least four
        // entries each.
        val glideBuilder = Glide.with(this)
        val resourceId =
            resources.getIdentifier("top_recommend_animation${randomNumber + 1}", "drawable", packageName)
        glideBuilder.load(resourceId).into(binding.topGifMenuAnimationGif)
        // Both recommendation words are underlined so that they read as links; their texts come
        // from the same randomNumber as the animation.
        binding.topGitMenuRecommendWord1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.topGitMenuRecommendWord2.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.topGitMenuRecommendWord1.text = Prefix.gifMenuFirstText[randomNumber]
        binding.topGitMenuRecommendWord2.text = Prefix.gifMenuSecondText[randomNumber]
        // GIF画像のタッチ処理
        binding.topGifMenuAnimationGif.setOnClickListener { sendResult("ZAAM0049900", profile, "") }
        // テキスト１を押されたらメニューリストからリンク開始
        binding.topGitMenuRecommendWord1.setOnClickListener {
            // Values 0 and 1 open PremiumMenuActivity and values 2 and 3 open MenuListActivity. In
            // both cases afterOpen stores randomNumber as spm.currentSelectedCategory and hides
            // the progress bar.
            fun openMenuList() {
                if (randomNumber < 2) {
                    // 特定の項目をリスト表示する
                    presentNextActivity(
                        this,
                        Intent(
                            this,
                            PremiumMenuActivity::class.java
                        ), false, "right"
                    )
                } else {
                    // カテゴリー別からリスト表示する
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
            }
            fun afterOpen() {
                binding.progressBar.visibility = View.GONE
                spm.currentSelectedCategory = randomNumber
            }
            CommonMethods.wait(::openMenuList, ::afterOpen)
            // CommonMethods.wait is called first, then the progress bar is shown and the drawer
            // closed, but only when the bar is currently GONE.
            if (binding.progressBar.visibility == View.GONE) {
                binding.progressBar.visibility = View.VISIBLE
                binding.drawer.closeDrawer(Gravity.END)
            }
        }
        // テキスト２を押されたらメニューリストからリンク開始
        binding.topGitMenuRecommendWord2.setOnClickListener {
            fun openPremiumMenu() {
                presentNextActivity(
                    this,
                    Intent(
                        this,
                        PremiumMenuActivity::class.java
                    ), false, "right"
                )
            }
            fun afterOpen() {
                // Word 2 always opens PremiumMenuActivity; its afterOpen stores the same
                // randomNumber as the category, hides the progress bar and closes the drawer.
                spm.currentSelectedCategory = randomNumber
                binding.progressBar.visibility = View.GONE
                binding.drawer.closeDrawer(Gravity.END)
            }
            CommonMethods.wait(::openPremiumMenu, ::afterOpen)
            if (binding.progressBar.visibility == View.GONE) {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
        // 透視の選択メニューを表示・非表示する
        binding.seeThroughSelectedMenu.setOnClickListener {
            // The list's alpha is its open or closed state. At alpha 1 the list closes: the label
            // and animation area are raised above it, it turns transparent and all rows are
            // replaced by one 2-pixel dark gray divider. Otherwise it rises, turns opaque and
            // lists every seeThroughRecommendItemcd entry with dividers.
            if (binding.topSeeThroughAnimationSelectMenuList.alpha >= 1f) {
                binding.seeThroughSelectedMenu.bringToFront()
                binding.topSeeThroughAnimationArea.bringToFront()
                binding.topSeeThroughAnimationSelectMenuList.alpha = 0f
                binding.topSeeThroughAnimationSelectMenuList.removeAllViews()
                // ボーダー表示
                val baseView = View(this)
                val layoutParams =
                    LinearLayout.LayoutParams(matchParent, 2)
                baseView.setBackgroundColor(Color.DKGRAY)
                binding.topSeeThroughAnimationSelectMenuList.addView(baseView, layoutParams)
            } else {
                binding.topSeeThroughAnimationSelectMenuList.bringToFront()
                binding.topSeeThroughAnimationSelectMenuList.alpha = 1f
                for (seethroughIndex in 0..<Prefix.seeThroughRecommendItemcd.size) {
                    val seethroughItemcd = Prefix.seeThroughRecommendItemcd[seethroughIndex]
                    val seethroughContentsInfoSelect =
                        realmManager.getContentsInfo("OGN", seethroughItemcd)
                    val seethroughMenuTitle = makeText(
                        this,
                        seethroughContentsInfoSelect.name.replace("<br>", "\n", false),
                        15f,
                        Color.GRAY
                    )
                    seethroughMenuTitle.setOnClickListener {
                        // Row taps count only while the list is open. The row's index goes into
                        // the label's tag, where seeThroughAnimation reads it to find the item
                        // code.
                        if (binding.topSeeThroughAnimationSelectMenuList.alpha >= 1f) {
                            binding.seeThroughSelectedMenu.text =
                                seethroughContentsInfoSelect.name.replace("<br>", "\n", false)
                            binding.seeThroughSelectedMenu.tag = seethroughIndex
                            binding.seeThroughSelectedMenu.bringToFront()
                            binding.topSeeThroughAnimationArea.bringToFront()
                            binding.topSeeThroughAnimationSelectMenuList.alpha = 0f
                            binding.topSeeThroughAnimationSelectMenuList.removeAllViews()
                        }
                    }
                    val padding = convertDpToPixel(this, 10f)
                    seethroughMenuTitle.setPadding(padding, padding, padding, padding)
                    binding.topSeeThroughAnimationSelectMenuList.addView(seethroughMenuTitle)
                    // ボーダー表示
                    val baseView = View(this)
                    val layoutParams =
                        LinearLayout.LayoutParams(matchParent, 2)
                    baseView.setBackgroundColor(Color.DKGRAY)
                    binding.topSeeThroughAnimationSelectMenuList.addView(baseView, layoutParams)
                }
            }
        }

        // 透視アニメーション領域を最前面へ
        binding.topSeeThroughAnimationArea.bringToFront()
        // Same open and close toggle as the see-through selector, driven by the tarot list's
        // alpha. Closing also raises tarots1, so the card sits above the animation area again.
        binding.topTarotSelectedMenu.setOnClickListener {
            if (binding.topTarotAnimationSelectMenuList.alpha >= 1f) {
                // 第三層へ（マスを隠す）
                binding.topTarotSelectedMenu.bringToFront()
                binding.topTarotAnimationArea.bringToFront()
                binding.tarots1.bringToFront()
                binding.topTarotAnimationSelectMenuList.alpha = 0f
                binding.topTarotAnimationSelectMenuList.removeAllViews()
                // ボーダー表示
                val baseView = View(this)
                val layoutParams =
                    LinearLayout.LayoutParams(matchParent, 2)
                baseView.setBackgroundColor(Color.DKGRAY)
                binding.topTarotAnimationSelectMenuList.addView(baseView, layoutParams)
            } else {
                // 第3層へ
                binding.topTarotAnimationSelectMenuList.bringToFront()
                // 透明度を1にして表示
                binding.topTarotAnimationSelectMenuList.alpha = 1f
                for (tarotIndex in 0..<Prefix.tarotRecommendItemcds.size) {
                    val tarotItemcd = Prefix.tarotRecommendItemcds[tarotIndex]
                    val tarotContentsInfo = realmManager.getContentsInfo("OGN", tarotItemcd)
                    val tarotMenuTitle = makeText(
                        this,
                        tarotContentsInfo.name.replace("<br>", "\n", false),
                        16f,
                        Color.GRAY
                    )
                    tarotMenuTitle.setOnClickListener {
                        if (binding.topTarotAnimationSelectMenuList.alpha >= 1f) {
                            // 選択したメニューの項目タイトル変更
                            binding.topTarotSelectedMenu.text =
                                tarotContentsInfo.name.replace("<br>", "\n", false)
                            // The stored index is read by tarotAnimation to pick from
                            // Prefix.tarotRecommendItemcds, so the tag and that list must stay in
                            // the same order.
                            binding.topTarotSelectedMenu.tag = tarotIndex
                            // 第2層へ
                            binding.topTarotSelectedMenu.bringToFront()
                            binding.topTarotAnimationArea.bringToFront()
                            binding.tarots1.bringToFront()
                            // 透明度を0にして非表示
                            binding.topTarotAnimationSelectMenuList.alpha = 0f
                            binding.topTarotAnimationSelectMenuList.removeAllViews()
                        }
                    }
                    // サイドに余白をつける
                    val padding = convertDpToPixel(this, 10f)
                    tarotMenuTitle.setPadding(padding, padding, padding, padding)
                    binding.topTarotAnimationSelectMenuList.addView(tarotMenuTitle)
                    //ボーダー表示
                    val baseView = View(this)
                    val layoutParams =
                        LinearLayout.LayoutParams(matchParent, 2)
                    baseView.setBackgroundColor(Color.DKGRAY)
                    binding.topTarotAnimationSelectMenuList.addView(baseView, layoutParams)
                }
            }
        }

        // ランキングメニューの表示
        for (rensaMenu in realmManager.getContentsInfoQuery("OGN").contains("flags", "bri")
            .findAll().sort("orderNum", Sort.ASCENDING)) {
            // ランキングの表示を作成
            val area = makeMenuTitle(
                this@TopActivity, idManager, rensaMenu,
                Prefix.displaySize.x, (
                        "top_ranking_icon${binding.topRankingMenuBackgroundCenter.childCount + 1}"),
                onTouchEvent = { sendPreResult(rensaMenu.itemcd, profile) }
            )
            // 題名とアイコンを表示エリアに追加
            binding.topRankingMenuBackgroundCenter.addView(area)
        }

        // プレミアムメニューで使用するセレクターの色付け
        fun premiumSelectorButtonTouchAction(selectedPosition: String) {
            // 選択状態を切り替える
            binding.LoveButton.isSelected = (selectedPosition == "love")
            // Exactly one of "love", "marriage" and "life" ends selected and visible; any other
            // value would deselect and hide all three panels.
            binding.MarriageButton.isSelected = (selectedPosition == "marriage")
            binding.LifeButton.isSelected = (selectedPosition == "life")
            // 表示を変える
            binding.LoveLayout.visibility = if (selectedPosition == "love") View.VISIBLE else View.GONE
            binding.MarriageLayout.visibility = if (selectedPosition == "marriage") View.VISIBLE else View.GONE
            binding.LifeLayout.visibility = if (selectedPosition == "life") View.VISIBLE else View.GONE
        }
        // 恋愛選択中
        binding.LifeLayout.visibility = View.GONE
        // The initial state matches premiumSelectorButtonTouchAction("love") without calling it:
        // only the love panel is visible and selected.
        binding.MarriageLayout.visibility = View.GONE
        binding.LoveButton.isSelected = true
        // 恋愛
        binding.LoveButton.setOnClickListener { premiumSelectorButtonTouchAction("love") }
        // 結婚
        binding.MarriageButton.setOnClickListener { premiumSelectorButtonTouchAction("marriage") }
        // 人生
        binding.LifeButton.setOnClickListener { premiumSelectorButtonTouchAction("life") }

        // 各カテゴリーに一致する鑑定を取得
        val contentsInfosByCategory = listOf(
            realmManager.getContentsInfoQuery("OGN").contains("category", "不倫").or()
                .contains("category", "恋愛").or().contains("category", "復縁").or()
                .contains("category", "片想い").or().contains("category", "2人の宿縁").or()
                .contains("category", "官能").or().contains("category", "恋の行方").or()
                .contains("category", "苦しい恋").or().contains("category", "あの人の気持ち")
                .findAll().sort("orderNum", Sort.ASCENDING),
            realmManager.getContentsInfoQuery("OGN").contains("category", "結婚").or()
                .contains("category", "出会い").findAll().sort("orderNum", Sort.ASCENDING),
            realmManager.getContentsInfoQuery("OGN").contains("category", "仕事").or()
                .contains("category", "人生").or().contains("category", "金運").findAll()
                .sort("orderNum", Sort.ASCENDING)
        )

        // カテゴリーごとの表示を作成
        val premiumLayouts =
            listOf(binding.topPremiumMenuLove, binding.topPremiumMenuMarriage, binding.topPremiumMenuLife)
        // contentsInfosByCategory and premiumLayouts share indexes: 0 for love, 1 for marriage and
        // 2 for life. A menu whose category matches several groups can appear in more than one
        // panel.
        for (index in contentsInfosByCategory.indices) {
            // Only released menus that are not OGP and whose flags contain "recommend"
            // (case-sensitive) are shown in the premium panels.
            for (premiumData in contentsInfosByCategory[index]) {
                // OGPのメニューとおすすめ以外は表示しない
                if (premiumData.appCode == "OGP" || !premiumData.flags.contains(
                        "recommend", false
                    )
                ) continue
                // 公開期間外は取得しない
                if (!checkMenuReleased(premiumData)) continue
                // 鑑定済を表示するか
                val isViewed =
                    if (profile.size <= 0) false else realmManager.getAppraisalHistoryFound(
                        "OGN",
                        premiumData.itemcd,
                        profile.last()!!.id
                    )
                val area = makeMenuTitle(
                    spm,
                    this,
                    idManager,
                    premiumData,
                    Prefix.displaySize.x,
                    isNew = true,
                    isViewed = isViewed,
                    arrowFlag = false,
                    anchorId = 0,
                    anchorRule = 0,
                    onTouchEvent = { sendPreResult(premiumData.itemcd, profile) }
                )
                premiumLayouts[index].addView(area)
                // The button is added only once the panel holds more than five children, and it
                // then ends that group's loop, so a group with five or fewer qualifying menus
                // shows no button.
                if (premiumLayouts[index].childCount <= 5) continue
                fun openMenuList() {
                    // Maps the panel index back to the category key that MenuListActivity receives
                    // through spm.
                    spm.shownMenuListCategory = when (index) {
                        0 -> "love"; 1 -> "marriage"; else -> "life"
                    }
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                // もっと見るボタンとスペースを作成
                val textView = createShowNextButton(::openMenuList)
                val layoutParams = LinearLayout.LayoutParams(
                    convertDpToPixel(this, 120f), wrapContent
                ).apply {
                    gravity = Gravity.CENTER
                    topMargin = convertDpToPixel(this@TopActivity, 10f)
                    bottomMargin = convertDpToPixel(this@TopActivity, 20f)
                }
                premiumLayouts[index].addView(textView, layoutParams)
                break
            }
        }

        // カテゴリー別メニューの表示
        for (categoryIndex in menuCategories.indices) {
            // Each category gets its own query, sorted oldest openedAt first, so the five shown
            // are the earliest released menus in that category.
            val category = menuCategories[categoryIndex]
            val categoryContentsInfoDatas = realmManager.getContentsInfoQuery("OGN")
                .contains("category", category).findAll().sort("openedAt", Sort.ASCENDING)
            // カテゴリーの見出し画像
            val categoryTitle = makeImage(
                this,
                "top_tab_category_title$categoryIndex",
                Point(Prefix.displaySize.x, wrapContent),
                idManager.beforeId,
                RelativeLayout.BELOW
            )
            // The heading was built to sit below beforeId and then takes a new id itself, so the
            // first menu row below stacks under it.
            categoryTitle.id = idManager.newId
            categoryTitleViewTags.add(idManager.beforeId)
            binding.topCategoryMenuList.addView(categoryTitle)
            var categoryMenuCount = 0
            for (categoryData in categoryContentsInfoDatas) {
                // 公開期間内のみ表示
                if (checkMenuReleased(categoryData)) {
                    // 鑑定済を表示するか
                    val isViewed =
                        if (profile.size > 0) realmManager.getAppraisalHistoryFound(
                            "OGN",
                            categoryData.itemcd,
                            profile.last()!!.id
                        ) else false
                    // Positional arguments: not new, the viewed state, no arrow, anchored BELOW
                    // idManager.beforeId. Each row therefore stacks under the previous view in the
                    // RelativeLayout.
                    val area = makeMenuTitle(
                        spm,
                        this,
                        idManager,
                        categoryData,
                        Prefix.displaySize.x,
                        false,
                        isViewed,
                        false,
                        idManager.beforeId,
                        RelativeLayout.BELOW
                    ) { sendPreResult(categoryData.itemcd, profile) }
                    // Giving the row a new id makes it the anchor for the next row or button,
                    // which keeps the vertical chain unbroken.
                    area.id = idManager.newId
                    (area.layoutParams as RelativeLayout.LayoutParams).topMargin =
                        convertDpToPixel(this, 10f)
                    binding.topCategoryMenuList.addView(area)
                    categoryMenuCount++
                }
                // 5件まで表示
                if (categoryMenuCount < 5) continue
                // Reached only after five released menus of this category are shown. The counter
                // is checked after every item, released or not, so the button follows the fifth
                // released menu at once.
                fun openMenuList() {
                    spm.shownMenuListCategory = category
                    presentNextActivity(this, Intent(this, MenuListActivity::class.java), false, "right")
                }
                // もっと見るボタンを作成
                val textView = createShowNextButton(::openMenuList)
                val layoutParams = RelativeLayout.LayoutParams(
                    convertDpToPixel(this, 120f), wrapContent
                ).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    // BELOW uses the id of the last row added, either the heading or the last
                    // menu. The button then gets its own id on the next line, so the next heading is
                    // placed under it.
                    addRule(RelativeLayout.BELOW, idManager.beforeId)
                    topMargin = convertDpToPixel(this@TopActivity, 10f)
                    bottomMargin = convertDpToPixel(this@TopActivity, 20f)
                }
                // Assigning the id after the rules were built keeps the BELOW anchor pointing at
                // the row above it.
                textView.id = idManager.newId
                binding.topCategoryMenuList.addView(textView, layoutParams)
                break
            }
        }

        // 広告表示の設定
        val isAdShown = spm.showAdFlag == "1"
        // Both WebView settings objects are taken before the branch but changed only when ads are
        // shown.
        val advertising1 = binding.advertising1.settings
        val advertising2 = binding.advertising2.settings

        // Ads are enabled only when spm.showAdFlag is exactly the string "1". Otherwise both
        // WebViews are removed from mainLinearLayout.
        if (isAdShown) {
            advertising1.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            advertising2.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            advertising1.javaScriptEnabled = true
            advertising2.javaScriptEnabled = true
            // サイズ設定
            val layoutParams1 =
                binding.advertising1.layoutParams as LinearLayout.LayoutParams
            val layoutParams2 =
                binding.advertising2.layoutParams as LinearLayout.LayoutParams
            layoutParams1.width = matchParent
            // The height is the y of calculationWebViewFitIncreaseWidth for a 640 by 96 base size
            // with factor 1f, and the params are assigned back so that the WebView is laid out
            // again.
            layoutParams1.height =
                calculationWebViewFitIncreaseWidth(this, 1f, Point(640, 96)).y
            binding.advertising1.layoutParams = layoutParams1
            layoutParams2.width = matchParent
            layoutParams2.height =
                calculationWebViewFitIncreaseWidth(this, 1f, Point(640, 96)).y
            binding.advertising2.layoutParams = layoutParams2
            // 広告表示 0と1の場合があるのでif
            spm.randomAdflag = Random().nextInt(2)
            // spm.randomAdflag is 0 or 1 and is stored in spm. Value 0 loads advertising URLs 1
            // and 2, and value 1 loads URLs 4 and 5.
            if (spm.randomAdflag == 0) {
                binding.advertising1.loadUrl(Prefix.advertisingUrl(1))
                binding.advertising2.loadUrl(Prefix.advertisingUrl(2))
            } else {
                binding.advertising1.loadUrl(Prefix.advertisingUrl(4))
                binding.advertising2.loadUrl(Prefix.advertisingUrl(5))
            }
        } else {
            // Removing the views, rather than hiding them, leaves no blank space in the page.
            binding.mainLinearLayout.removeView(binding.advertising1)
            binding.mainLinearLayout.removeView(binding.advertising2)
        }


        // タロットと透視のアニメーション設定
        // アニメーション開始前に非表示にする
        binding.topSeeThrough11.visibility = View.INVISIBLE
        // INVISIBLE keeps each view's place in the layout, so the animation steps can reveal the
        // pieces without shifting anything around them.
        binding.topSeeThrough12.visibility = View.INVISIBLE
        binding.topSeeThrough13.visibility = View.INVISIBLE
        binding.topSeeThrough14.visibility = View.INVISIBLE
        binding.topSeeThrough15.visibility = View.INVISIBLE
        binding.topSeeThrough16.visibility = View.INVISIBLE
        binding.topSeeThrough17.visibility = View.INVISIBLE
        binding.topSeeThrough18.visibility = View.INVISIBLE
        binding.topSeeThrough19.visibility = View.INVISIBLE
        binding.topSeeThrough110.visibility = View.INVISIBLE
        binding.topSeeThrough111.visibility = View.INVISIBLE
        binding.topSeeThrough112.visibility = View.INVISIBLE
        binding.topSeeThroughBlack.visibility = View.INVISIBLE
        // Nothing else receives this box, so once set it stays true and the see-through sequence
        // can start at most once for each onCreate.
        val finallyFlag = Ref.BooleanRef()
        seeThroughAnimation(this, finallyFlag, profile)
        // The eight tarot pieces and the black backing start hidden, and the tarot step objects
        // reveal them later.
        binding.tarots1.visibility = View.INVISIBLE
        binding.tarots2.visibility = View.INVISIBLE
        binding.tarots3.visibility = View.INVISIBLE
        binding.tarots4.visibility = View.INVISIBLE
        binding.tarots5.visibility = View.INVISIBLE
        binding.tarots6.visibility = View.INVISIBLE
        binding.tarots7.visibility = View.INVISIBLE
        binding.tarots8.visibility = View.INVISIBLE
        binding.topTarotBackBlack.visibility = View.INVISIBLE
        tarotAnimation(this, profile)
    }

    /**
     * Takes the first 19 characters of openedAt with T replaced by a space. The same format and
     * failure cases apply as in the new menu section, and the date is printed as 年月日 without zero
     * padding.
     */
    private fun convertContentsInfoOpenedAtToReleaseDateString(contentsInfo: ContentsInfoParams) : String {

        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        val format = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
        calendar.time = format.parse(contentsInfo.openedAt.slice(0..18).replace("T", " "))

        val year = calendar[Calendar.YEAR].toString()
        val month = (calendar[Calendar.MONTH] + 1).toString()
        // DAY_OF_MONTH and the DATE field used in onCreate are the same Calendar field.
        val day = calendar[Calendar.DAY_OF_MONTH].toString()
        return year + "年" + month + "月" + day + "日"
    }

    // 基本占い無料 実行
    private fun touchFreeBasicFortuneButton(act: TopActivity, profileDatas : RealmResults<ProfileParams>, itemcd: String) {
        // Forwards to sendPreResult on the given activity, so the shared progress bar busy check
        // applies.
        act.sendPreResult(itemcd, profileDatas)
    }

    /**
     * Guarded for 2000 ms. The buttons fade out over 1000 ms, three different random menus are
     * picked, the label task runs at 1000 ms and the fade-in starts after a 1000 ms delay. The
     * pool must hold at least three distinct entries: with zero, nextInt throws
     * IllegalArgumentException.
     */
    private fun refleshOnayamiButtons(isRefreshing: Ref.BooleanRef, act: TopActivity, onayamiPermittedContentsInfoArraylist: Ref.ObjectRef<ArrayList<ContentsInfoParams>>, onayamiContentsInfoDatas: RealmResults<ContentsInfoParams>) {
        if (!isRefreshing.element) {
            isRefreshing.element = true
            setAlphaAnimation(act.binding.topOnayamiButton1, 1f, 0f, 1000)
            setAlphaAnimation(act.binding.topOnayamiButton2, 1f, 0f, 1000)
            setAlphaAnimation(act.binding.topOnayamiButton3, 1f, 0f, 1000)
            // A new list replaces the old one. The button listeners read
            // onayamiContentsInfos.element when tapped, so they use the new picks from this point
            // on, while the old labels are still fading.
            onayamiPermittedContentsInfoArraylist.element = arrayListOf<ContentsInfoParams>()

            // onayamiContentsInfoDatasから三つ選択する。
            do {
                val selectNumber = Random().nextInt(onayamiContentsInfoDatas.size)
                // Duplicates are rejected with contains, so the loop keeps drawing until three
                // distinct entries exist.
                if (!onayamiPermittedContentsInfoArraylist.element.contains(onayamiContentsInfoDatas[selectNumber]!!)) {
                    onayamiPermittedContentsInfoArraylist.element.add(onayamiContentsInfoDatas[selectNumber]!!)
                }
            } while (onayamiPermittedContentsInfoArraylist.element.size < 3)
            // The task reads the list through the box when it runs at 1000 ms, which is when the
            // buttons are fully transparent.
            CommonMethods.delayProcess(1000, onayamiRefleshTask(act, onayamiPermittedContentsInfoArraylist))

            // The fade-in starts at 1000 ms and lasts 1000 ms, so the guard is cleared just as it
            // finishes.
            CommonMethods.delayProcess(2000) {
                isRefreshing.element = false
            }
            setAlphaAnimation(act.binding.topOnayamiButton1, 0f, 1f, 1000, 1000)
            setAlphaAnimation(act.binding.topOnayamiButton2, 0f, 1f, 1000, 1000)
            setAlphaAnimation(act.binding.topOnayamiButton3, 0f, 1f, 1000, 1000)
        }
    }

    /**
     * Index into Prefix.gifMenuItemcd; the item code found there is sent through the normal
     * pre-result path.
     */
    private fun touchGifMenu(selectedGifMenuNumber: Int, act: TopActivity, profileDatas: RealmResults<ProfileParams>) {
        val itemcd = Prefix.gifMenuItemcd[selectedGifMenuNumber]

        act.sendPreResult(itemcd, profileDatas)
    }

    /**
     * The view argument is not used; this and the two functions below forward unchanged to
     * touchGifMenu.
     */
    private fun gifMenuClick38(selectedGifMenuNumber: Int, act: TopActivity, profileDatas: RealmResults<ProfileParams>, it: View?) {
        this.touchGifMenu(selectedGifMenuNumber, act, profileDatas)
    }

    private fun gifMenuClick39(selectedGifMenuNumber: Int, act: TopActivity, profileDatas: RealmResults<ProfileParams>, it: View?) {
        this.touchGifMenu(selectedGifMenuNumber, act, profileDatas)
    }

    private fun gifMenuClick40(selectedGifMenuNumber: Int, act: TopActivity, profileDatas: RealmResults<ProfileParams>, it: View?) {
        this.touchGifMenu(selectedGifMenuNumber, act, profileDatas)
    }

    /**
     * Only installs the start button's click listener; nothing animates until the user taps it.
     */
    private fun seeThroughAnimation(act: TopActivity, seeThroughAnimationStarted: Ref.BooleanRef, profileDatas: RealmResults<ProfileParams>) {
        //占いアニメーションスタート----------------------------------------------------------------------------------------------------------
        act.binding.topSeeThroughStart.setOnClickListener {
            // While the label still shows the placeholder text, no menu has been picked and its
            // tag is unset, so only an alert is shown.
            if (act.binding.seeThroughSelectedMenu.text == "占う項目を選択してください▼") {
                showAlertDialog(
                    act,
                    "占う項目を選択してください。",
                    "",
                    "OK",
                    {}
                )

            } else {
                // The label's tag holds the index of the menu picked from the selector list, and
                // it maps back to the see-through item code.
                val itemcd =
                    Prefix.seeThroughRecommendItemcd[act.binding.seeThroughSelectedMenu.tag.toString()
                        .toInt()]
                val contentsInfo =
                    act.realmManager.getContentsInfo("OGN", itemcd)
                var canStart = true

                val profile = act.realmManager.lastProfile
                // Two-person menus (person "2") need a partner name on the last profile. With an
                // empty targetFullName a dialog offers profile registration and nothing starts.
                // For such menus lastProfile must not be null, or the !! throws.
                if (contentsInfo.person == "2" && profile!!.targetFullName == "") {
                    canStart = false
                    showAlertDialog(
                        act,
                        "プロフィール情報が不足しています。",
                        "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                        "OK",
                        seeThroughAlertProfile(act)
                    )
                }

                if (canStart) {
                    //アニメーション途中の再生を避けるためフラグ判定を行う
                    if (!seeThroughAnimationStarted.element) {
                        seeThroughAnimationStarted.element = true
                        // Timeline from the tap: steps 4 to 15 run every 100 ms from 600 to 1700
                        // ms, the start button fades out over 500 ms at 900 ms, the black overlay
                        // fades in over 1500 ms at 2500 ms, nine text views fade at 3000 ms, and
                        // seeThroughFinish runs at 4500 ms.
                        Handler().postDelayed({
                            val push = AlphaAnimation(1.0f, 0.0f)
                            push.duration = 500
                            push.fillAfter = true
                            act.binding.topSeeThroughStart.startAnimation(push)
                        }, 900)

                        // Each see-through helper returns its step object, which delayProcess
                        // receives directly. The tarot helpers instead invoke their step inside a
                        // lambda.
                        CommonMethods.delayProcess(600, seeThroughStep4(act))
                        CommonMethods.delayProcess(700, seeThroughStep5(act))
                        CommonMethods.delayProcess(800, seeThroughStep6(act))
                        CommonMethods.delayProcess(900, seeThroughStep7(act))
                        CommonMethods.delayProcess(1000, seeThroughStep8(act))
                        CommonMethods.delayProcess(1100, seeThroughStep9(act))
                        CommonMethods.delayProcess(1200, seeThroughStep10(act))
                        CommonMethods.delayProcess(1300, seeThroughStep11(act))
                        CommonMethods.delayProcess(1400, seeThroughStep12(act))
                        CommonMethods.delayProcess(1500, seeThroughStep13(act))
                        CommonMethods.delayProcess(1600, seeThroughStep14(act))
                        CommonMethods.delayProcess(1700, seeThroughStep15(act))


                        //黒くするアニメーション
                        Handler().postDelayed({
                            val shade = AlphaAnimation(0.0f, 1.0f)
                            shade.duration = 1500
                            shade.fillAfter = true
                            act.binding.topSeeThroughBlack.startAnimation(shade)
                        }, 2500)

                        //文字を消すアニメーション
                        Handler().postDelayed({
                            val push = AlphaAnimation(1.0f, 0.0f)
                            push.duration = 1000
                            push.fillAfter = true
                            // topSeeThrough13, 15 and 19 are not part of this fade, and fillAfter
                            // keeps the faded views transparent afterwards.
                            act.binding.topSeeThrough11.startAnimation(push)
                            act.binding.topSeeThrough12.startAnimation(push)
                            act.binding.topSeeThrough14.startAnimation(push)
                            act.binding.topSeeThrough16.startAnimation(push)
                            act.binding.topSeeThrough17.startAnimation(push)
                            act.binding.topSeeThrough18.startAnimation(push)
                            act.binding.topSeeThrough110.startAnimation(push)
                            act.binding.topSeeThrough111.startAnimation(push)
                            act.binding.topSeeThrough112.startAnimation(push)
                        }, 3000)

                        CommonMethods.delayProcess(4500, seeThroughFinish(act, profileDatas))
                    }
                }

            }
        }
    }

        //タロットのアニメーション処理
        private fun tarotAnimation(self: TopActivity, results: RealmResults<ProfileParams>){

            // Holds one ObjectAnimator for each child of topTarotAnimationArea. Each one moves
            // tarotsFirst's translationY to -10 and back every 1000 ms, without end.
            val objectAnimTranslationList = ArrayList<ObjectAnimator>()

            // Captured by the listener and cleared only after a sequence has been scheduled. A
            // missing menu or partner name leaves it true, so the user can tap again.
            var isNeverTouch = true //タップしたかどうかフラグ

            for (index in 0 until self.binding.topTarotAnimationArea.childCount) {

                objectAnimTranslationList.add( ObjectAnimator.ofFloat(self.binding.tarotsFirst, "translationY", -10f) )
                objectAnimTranslationList[index].apply {
                    this.duration = 1000
                    this.repeatCount = ObjectAnimator.INFINITE
                    this.repeatMode = ObjectAnimator.REVERSE
                    start()
                }

                self.binding.tarotsFirst.setOnClickListener listener@ {
                    //ここから先はUGタロットは不要
                    self.realmManager.saveSelectedData("OGN", "", "UnderGimmick", -1)

                    if ( isNeverTouch ) {

                        if ( self.binding.topTarotSelectedMenu.text == "占う項目を選択してください▼" ) {
                            //占う項目が選択されていない
                            showAlertDialog(
                                self,
                                "占う項目を選択してください。",
                                "",
                                "OK",
                                ) { }
                        } else {

                            val itemcd = Prefix.tarotRecommendItemcds[self.binding.topTarotSelectedMenu.tag.toString().toInt()]
                            val selectedTarotInfo = self.realmManager.getContentsInfo("OGN", itemcd)
                            val profile = self.realmManager.lastProfile

                            if (selectedTarotInfo.person == "2") {

                                if (profile!!.targetFullName == "") { showAlertDialog(self,
                                    "プロフィール情報が不足しています。",
                                    "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                                    "OK",
                                ) { openProfileRegistration(self) }
                                    // return@listener leaves only this click handler, so no
                                    // animation is scheduled and isNeverTouch stays true.
                                    return@listener }

                            }

                            // Timeline from the tap: tarotsFirst fades over 1000 ms at 500 ms,
                            // steps 4 to 11 run every 100 ms from 1000 to 1700 ms, the black
                            // backing fades in at 2500 ms, tarots 2, 3, 4, 7 and 8 fade at 3000
                            // ms, and the result appears at 4000 ms.
                            Handler().postDelayed({
                                AlphaAnimation(1.0f, 0.0f).apply {
                                    duration = 1000
                                    fillAfter = true
                                    self.binding.tarotsFirst.startAnimation(this)
                                }
                            }, 500)

                            delayProcess(1000) { tarotStep4(self) }
                            delayProcess(1100) { tarotStep5(self) }
                            delayProcess(1200) { tarotStep6(self) }
                            delayProcess(1300) { tarotStep7(self) }
                            delayProcess(1400) { tarotStep8(self) }
                            delayProcess(1500) { tarotStep9(self) }
                            delayProcess(1600) { tarotStep10(self) }
                            delayProcess(1700) { tarotStep11(self) }

                            Handler().postDelayed({
                                AlphaAnimation(0f, 1f).apply {
                                    duration = 1500
                                    fillAfter = true
                                    self.binding.topTarotBackBlack.startAnimation(this)
                                }
                            }, 2500)

                            Handler().postDelayed({
                                AlphaAnimation(1f, 0f).apply {
                                    duration = 1000
                                    fillAfter = true
                                    self.binding.tarots2.startAnimation(this)
                                    self.binding.tarots3.startAnimation(this)
                                    self.binding.tarots4.startAnimation(this)
                                    self.binding.tarots7.startAnimation(this)
                                    self.binding.tarots8.startAnimation(this)
                                }
                            }, 3000)

                            delayProcess(4000) { showTarotResult(self, results) }
                            // Cleared right after scheduling, so later taps do nothing while the
                            // sequence runs and after it ends.
                            isNeverTouch = false
                        }

                    }

                }

            }
        }

    override fun onResume() {
        super.onResume()

            // Refreshed on every resume, not only in onCreate, so the drawer shows the current spm
            // contract state when returning to this screen.
            binding.navigationContractDescription.text =
                getMonthlyContractDateToString(spm)

        if (spm.contractDate == "") {
        }

    }

    /**
     * Runs the three checks in order on every start. Each can open a dialog, so a single start can
     * show more than one.
     */
    override fun onStart() {
        super.onStart()
        checkReleasedItemcds()
        checkReviewRequest() //レビュー依頼
        checkNewAppInfoGenerator() //新規アプリお知らせ
    }

    //****************************************************
    //  新規アプリお知らせ　＆ 更新日の記録
    //****************************************************

    private fun checkNewAppInfoGenerator() {

        // The version read before saving is compared with the version after a successful save.
        // When the stored version is an empty string, no dialog is shown.
        val oldVersion = realmManager.getNewAppInfoGenerator().version
        saveNewAppInfoGenerator(
            realmManager,
            successAction = {
                val newAppInfoGenerator = realmManager.getNewAppInfoGenerator()
                if ( oldVersion != "" && oldVersion != newAppInfoGenerator.version) {
                    // Only entries whose showAlertApps contains this package name trigger the
                    // dialog. Type "NewApp" gives 新着アプリ and リリース, and any other type gives 人気アプリ
                    // and リニューアル.
                    if (newAppInfoGenerator.showAlertApps.contains("jp.co.jalralio.gushinori")) {
                        val title = then(newAppInfoGenerator.type == "NewApp", "新着アプリ") ?: "人気アプリ"
                        val appType = then(newAppInfoGenerator.type == "NewApp", "リリース") ?: "リニューアル"
                        showAlertDialog(this, title, newAppInfoGenerator.name + "が" + appType + "されました。", "ダウンロード", "あとで",
                            { showDownloadNewApp(newAppInfoGenerator, this) }
                        ) { }
                    }
                }
            },
            errorAction = {
            })

    }

    //レビュー依頼
    private fun checkReviewRequest() {
        //１０回起動して、まだレビュー依頼の表示をしてない場合
        if ((spm.activationCount == 10) && !spm.activationCountReviewd) {

            showAlertDialog(
                this,
                "レビューのお願い",
                "いつもご利用いただき誠にありがとうございます。\nよろしければレビューにご協力いただけないでしょうか。\n先生の励みになりますので是非よろしくお願いいたします。",
                "レビューする", "後にする",
                { spm.activationCountReviewd = true   //レビュー済フラグをtrue
                    //PlayStoreを開く
                    val uri = Uri.parse("market://details?id=jp.co.jalralio.gushinori")
                    val gpIntent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(gpIntent)
                }
            ) {
                spm.activationCountReviewd = true   //レビュー済フラグをtrue
            }
        }
    }

    // 事前結果送信処理
    fun sendPreResult(itemcd: String, profileDatas: RealmResults<ProfileParams>) {
        // The progress bar's visibility is the busy flag shared with sendResult: while it is
        // VISIBLE a second call returns at once. Success and error both set it to INVISIBLE.
        val progressBar = binding.progressBar
        if (progressBar.visibility == View.VISIBLE) {
            return
        }
        progressBar.visibility = View.VISIBLE
        // The pre-result for the item is saved first. Success records the selection with this
        // activity's localClassName and picks the next screen; failure shows connectionError and
        // hides the progress bar.
        CommonMethods.savePreResult(realmManager, spm, "OGN", itemcd, {
            // 選択データ更新
            realmManager.saveSelectedData("OGN", itemcd, localClassName, -1)

            progressBar.visibility = View.INVISIBLE

            // 遷移先判定
            var nextActivity: Class<*> = then(profileDatas.size <= 0, RegisterActivity::class.java) ?: PreResultActivity::class.java
            // 課金状態判定
            nextActivity = if (realmManager.getContentsInfo("OGN", itemcd).flags.contains("popular") && !CommonMethods.isMonthlyContracted(spm)) InductionActivity::class.java else nextActivity
            // 追加更新判定
            nextActivity = if (realmManager.getContentsInfo("OGN", itemcd).flags.contains("hot")) AdditionalUpdateActivity::class.java else nextActivity

            // Later rules override earlier ones: RegisterActivity without a profile, otherwise
            // PreResultActivity; InductionActivity for "popular" menus when not monthly
            // contracted; AdditionalUpdateActivity for any "hot" menu, even without a profile.
            val intent = Intent(this, nextActivity)
            presentNextActivity(this, intent, false, "right")
        }, { connectionError(this){progressBar.visibility = View.INVISIBLE} })
    }

    // 結果送信処理
    fun sendResult(itemcd: String, profileDatas: RealmResults<ProfileParams>, beforeViewName: String) {
        // The pre-result is saved first, then the result against the last profile's id, so
        // profileDatas must not be empty or last()!! throws. Either failure hides the progress bar
        // through connectionError.
        val progressBar = binding.progressBar
        if (progressBar.visibility == View.VISIBLE) {
            return
        }

        progressBar.visibility = View.VISIBLE
        CommonMethods.savePreResult(realmManager, spm, "OGN", itemcd, {
            val contentsInfo = realmManager.getContentsInfo("OGN", itemcd)
            // Success is handled by TopSendResultOuter, which receives the progress bar and the
            // previous view name.
            CommonMethods.saveResult(realmManager, contentsInfo, profileDatas.last()!!.id,
                saveResultSuccess(contentsInfo, this, profileDatas, itemcd, beforeViewName, progressBar),
                { connectionError(this){progressBar.visibility = View.INVISIBLE} })
        }, { connectionError(this){progressBar.visibility = View.INVISIBLE} })
    }

    // リリースチェック処理
    private fun checkReleasedItemcds() {
        // Counts OGN menus whose open time is strictly before now and now strictly before close.
        // Parsing follows the same 19-character timestamp rules as onCreate.
        var nowReleasedItemcdCount = 0
        realmManager.getContentsInfo("OGN").forEach { contentsInfo ->
            val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val open = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val close = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            val openedAtStr = contentsInfo.openedAt.substring(0, 19).replace("T", " ")
            val closedAtStr = contentsInfo.closedAt.substring(0, 19).replace("T", " ")
            val openDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(openedAtStr)
            val closeDate = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(closedAtStr)
            now.time = Date()
            open.time = openDate
            close.time = closeDate

            // 公開日の調整（1000番台の年はインストール日からの日数として扱う）
            val openedYear = open[Calendar.YEAR]
            // Open years from 1000 to 1999 are offsets in days from spm.installDate. For example,
            // year 1007 means seven days after install, and installDate must use the same pattern.
            if (openedYear / 1000 == 1) {
                open.time = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(spm.installDate)
                open.add(Calendar.DATE, openedYear % 1000)
            }

            // リリースアイテムの数を取得
            if (open.time.before(now.time) && now.time.before(close.time)) {
                nowReleasedItemcdCount++
            }
        }
        // The dialog appears only when the count grew and a previous count exists; stored 12 and
        // now 15 gives three new menus. The stored value is updated in both branches, so a zero
        // baseline or a drop is saved without a dialog.
        if (spm.oldReleasedItemcds < nowReleasedItemcdCount && spm.oldReleasedItemcds != 0) {
            val releaseCount = nowReleasedItemcdCount - spm.oldReleasedItemcds
            showAlertDialog(this, "お知らせ", "新しく${releaseCount}メニューが公開されました。", "OK") {}
            spm.oldReleasedItemcds = nowReleasedItemcdCount

        } else {
            spm.oldReleasedItemcds = nowReleasedItemcdCount
        }
    }

    /**
     * Builds a white-on-drawable "続きを見る" button with 10dp padding that calls touchProcess on tap.
     * Callers supply the layout params and, where needed, the id.
     */
    private fun createShowNextButton(touchProcess: () -> Unit): Button {
        val button = Button(this, null)
        button.text = "続きを見る"
        button.setTextColor(Color.WHITE)
        button.setBackgroundResource(R.drawable.button_background_shape)
        val padding = convertDpToPixel(this, 10f)
        button.setPadding(padding, padding, padding, padding)
        button.setOnClickListener {
            touchProcess()
        }
        return button
    }

    override fun onBackPressed() {
        // The default back handling runs first, then LaunchActivity is started with a "right"
        // transition.
        super.onBackPressed()
        val intent = Intent(this, LaunchActivity::class.java)
        presentNextActivity(this, intent, false, "right")
    }

    // アニメーションの各ステップ（処理は各ステップクラス）
    private fun tarotStep4(act: TopActivity) = TarotAnimationStep4(act)()
    /**
     * The tarot wrappers build their step object and invoke it at once, so delayProcess gets a
     * lambda that runs the whole step when the delay ends.
     */
    private fun tarotStep5(act: TopActivity) = TarotAnimationStep5(act)()
    private fun tarotStep6(act: TopActivity) = TopTarotAnimation6(act)()
    private fun tarotStep7(act: TopActivity) = TopTarotAnimation7(act)()
    private fun tarotStep8(act: TopActivity) = TopTarotAnimation8(act)()
    private fun tarotStep9(act: TopActivity) = TopTarotAnimation9(act)()
    private fun tarotStep10(act: TopActivity) = TarotAnimationStep10(act)()
    private fun tarotStep11(act: TopActivity) = TarotAnimationStep11(act)()
    private fun showTarotResult(act: TopActivity, profileDatas: RealmResults<ProfileParams>) = TarotAnimationStep14(act, profileDatas)()
    private fun openProfileRegistration(act: TopActivity) = TarotRegisterNavigation(act)()
    /**
     * The see-through wrappers return the step object without invoking it, for delayProcess or
     * showAlertDialog to run later.
     */
    private fun seeThroughStep4(act: TopActivity) = SeeThroughAnimationStep4(act)
    private fun seeThroughStep5(act: TopActivity) = SeeThroughAnimationStep5(act)
    private fun seeThroughStep6(act: TopActivity) = SeeThroughAnimationStep6(act)
    private fun seeThroughStep7(act: TopActivity) = SeeThroughAnimationStep7(act)
    private fun seeThroughStep8(act: TopActivity) = SeeThroughAnimationStep8(act)
    private fun seeThroughStep9(act: TopActivity) = SeeThroughAnimationStep9(act)
    private fun seeThroughStep10(act: TopActivity) = SlideTopSeeThrough17(act)
    private fun seeThroughStep11(act: TopActivity) = SlideTopSeeThrough18(act)
    private fun seeThroughStep12(act: TopActivity) = SlideTopSeeThrough19(act)
    private fun seeThroughStep13(act: TopActivity) = SlideTopSeeThrough110(act)
    private fun seeThroughStep14(act: TopActivity) = SlideTopSeeThrough111(act)
    private fun seeThroughStep15(act: TopActivity) = SlideTopSeeThrough112(act)
    private fun seeThroughFinish(act: TopActivity, profileDatas: RealmResults<ProfileParams>) = SeeThroughAnimationStep18(act, profileDatas)
    private fun seeThroughAlertProfile(act: TopActivity) = SeeThroughRegisterNavigation(act)
    /**
     * The lambda reads contentsInfos.element only when the task asks for it, so it gets the list
     * that refleshOnayamiButtons stored.
     */
    private fun onayamiRefleshTask(act: TopActivity, contentsInfos: Ref.ObjectRef<ArrayList<ContentsInfoParams>>) = RefreshOnayamiButtons(act) { contentsInfos.element }
    private fun showDownloadNewApp(params: NewAppInfoGeneratorParams, act: TopActivity) = OpenNewAppMarketPage(params, act)()
    /**
     * Bundles everything the success step needs, including the progress bar so that it can reset
     * the busy state.
     */
    private fun saveResultSuccess(contentsInfo: ContentsInfoParams, act: TopActivity, profileDatas: RealmResults<ProfileParams>, itemcd: String, beforeViewName: String, progressBar: ProgressBar) =
        TopSendResultOuter(contentsInfo, act, profileDatas, itemcd, beforeViewName, progressBar)
}
