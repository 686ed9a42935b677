package jp.co.jalralio.gushinori.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.animation.AlphaAnimation
import io.realm.RealmResults
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.commons.CommonMethods.Companion.delayProcess
import jp.co.jalralio.gushinori.commons.CommonMethods.Companion.getMonthlyContractDateToString
import jp.co.jalralio.gushinori.commons.CommonMethods.Companion.saveNewAppInfoGenerator
import jp.co.jalralio.gushinori.commons.showAlertDialog
import jp.co.jalralio.gushinori.databinding.ActivityTopBinding
import jp.co.jalralio.gushinori.model.realm.ProfileParams

class TopActivity : CustomActivity() {

    lateinit var binding : ActivityTopBinding

    companion object {
        //タロットのアニメーション処理
        private fun tarotAnimation(self: TopActivity, results: RealmResults<ProfileParams>){

            val objectAnimAlphaList = ArrayList<ObjectAnimator>()

            var isNeverTouch = true //タップしたかどうかフラグ

            for (index in 0 until self.binding.topTarotAnimationArea.childCount) {

                // With REVERSE and INFINITE, the card bobs 10px up and back, one second each way,
                // until stopped.
                objectAnimAlphaList.add( ObjectAnimator.ofFloat(self.binding.tarotsFirst, "translationY", -10f) )
                objectAnimAlphaList[index].apply {
                    this.duration = 1000
                    this.repeatCount = ObjectAnimator.INFINITE
                    this.repeatMode = ObjectAnimator.REVERSE
                    start()
                }

                self.binding.tarotsFirst.setOnClickListener listener@ {
                    //ここから先はUGタロットは不要
                    self.realmManager.saveSelectedData("OGN", "", "UnderGimmick", -1)

                    if ( isNeverTouch ) {

                        // The placeholder text means no menu has been chosen yet. When a menu is
                        // chosen, its tag holds an index into Prefix.tarotRecommendItemcds.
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

                            // A person value of "2" marks a two-person menu. It needs the
                            // partner's name, so the reveal stops here until the profile is
                            // completed.
                            if (selectedTarotInfo.person == "2") {

                                if (profile!!.targetFullName == "") { showAlertDialog(self,
                                    "プロフィール情報が不足しています。",
                                    "この" + "メニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                                    "OK",
                                ) { openProfileRegistration(self) }
                                    return@listener }

                            }

                            // Timeline in ms: the tapped card fades 500→1500, steps 4–11 fire
                            // every 100 from 1000 to 1700, and the black backdrop fades in
                            // 2500→4000.
                            Handler().postDelayed({
                                AlphaAnimation(1.0f, 0.0f).apply {
                                    duration = 1000
                                    // fillAfter keeps the faded alpha after the animation ends, so
                                    // the card stays hidden.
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

                            // The other cards fade 3000→4000, finishing together with the
                            // backdrop, so the result opens at 4000 on a dark screen.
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
                            // Cleared only once the full sequence is scheduled. A tap that stops
                            // at a dialog leaves the flag set, so the user can tap again. After
                            // this, further taps only repeat the save above.
                            isNeverTouch = false
                        }

                    }

                }

            }
        }

    }

    override fun onResume() {
        super.onResume()

        // The profile is loaded before the contract text is filled in.
        realmManager.getProfile()
            binding.navigationContractDescription.text =
                getMonthlyContractDateToString(spm)

        if (spm.contractDate == "") {
        }

    }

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

        // Read before saving so the old version can be compared with the new one. An empty old
        // version means nothing was stored yet, so no alert is shown.
        val oldVersion = realmManager.getNewAppInfoGenerator().version
        saveNewAppInfoGenerator(
            realmManager,
            execMall = {
                val newAppInfoGenerator = realmManager.getNewAppInfoGenerator()
                if ( oldVersion != "" && oldVersion != newAppInfoGenerator.version) {
                    // The alert is shown only when this app's package is listed.
                    if (newAppInfoGenerator.showAlertApps.contains("jp.co.jalralio.gushinori")) {
                        val title = then(newAppInfoGenerator.type == "NewApp", "新着アプリ") ?: "人気アプリ"
                        val appType = then(newAppInfoGenerator.type == "NewApp", "リリース") ?: "リニューアル"
                        showAlertDialog(this, title, newAppInfoGenerator.name + "が" + appType + "されました。", "ダウンロード", "あとで",
                            { showDownloadNewApp(newAppInfoGenerator, this) }
                        ) { }
                    }
                }
            },
            noConnection = {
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


}
