package jp.co.jalralio.gushinori.activity

import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.commons.setAlphaAnimation
import jp.co.jalralio.gushinori.commons.showAlertDialog
import jp.co.jalralio.gushinori.databinding.ActivityTopBinding
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import kotlin.jvm.internal.Ref

class TopActivity : CustomActivity() {

    lateinit var binding: ActivityTopBinding

    private fun convertContentsInfoOpenedAtToReleaseDateString(contentsInfo: ContentsInfoParams) : String {

        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        val format = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN)
        // Keeps the first 19 characters (yyyy-MM-ddTHH:mm:ss) and drops any fraction or zone
        // suffix. The T becomes a space to fit the pattern. An openedAt shorter than 19 characters
        // throws here.
        calendar.time = format.parse(contentsInfo.openedAt.slice(0..18).replace("T", " "))

        val year = calendar[Calendar.YEAR].toString()
        // Calendar.MONTH is zero-based, so January reads as 0.
        val month = (calendar[Calendar.MONTH] + 1).toString()
        val day = calendar[Calendar.DAY_OF_MONTH].toString()
        // There is no zero padding, so month 3 and day 5 give "3月5日".
        return year + "年" + month + "月" + day + "日"
    }

    // 基本占い無料 実行
    private fun touchFreeBasicFortuneButton(act: TopActivity, profileDatas : RealmResults<ProfileParams>, itemcd: String) {
        act.sendPreResult(itemcd, profileDatas)
    }

    private fun refleshOnayamiButtons(binabledForOnayamiInLoop: Ref.BooleanRef, act: TopActivity, onayamiPermittedContentsInfoArraylist: Ref.ObjectRef<ArrayList<ContentsInfoParams>>, onayamiContentsInfoDatas: RealmResults<ContentsInfoParams>) {
        // This flag blocks re-entry for the whole 2000 ms cycle. The delayed task below clears it.
        if (!binabledForOnayamiInLoop.element) {
            binabledForOnayamiInLoop.element = true
            setAlphaAnimation(act.binding.topOnayamiButton1, 1f, 0f, 1000)
            setAlphaAnimation(act.binding.topOnayamiButton2, 1f, 0f, 1000)
            setAlphaAnimation(act.binding.topOnayamiButton3, 1f, 0f, 1000)
            onayamiPermittedContentsInfoArraylist.element = arrayListOf<ContentsInfoParams>()

            // onayamiContentsInfoDatasから三つ選択する。
            do {
                // This needs at least three distinct entries. With fewer, the loop never ends, and
                // with an empty result nextInt throws.
                val selectNumber = Random().nextInt(onayamiContentsInfoDatas.size)
                // The duplicate check relies on ContentsInfoParams equality.
                if (!onayamiPermittedContentsInfoArraylist.element.contains(onayamiContentsInfoDatas[selectNumber]!!)) {
                    onayamiPermittedContentsInfoArraylist.element.add(onayamiContentsInfoDatas[selectNumber]!!)
                }
            } while (onayamiPermittedContentsInfoArraylist.element.size < 3)
            // The buttons are swapped at 1000 ms, when the fade-out has finished and before the
            // fade-in.
            CommonMethods.delayProcess(1000, onayamiRefleshTask(act, onayamiPermittedContentsInfoArraylist))

            CommonMethods.delayProcess(2000) {
                binabledForOnayamiInLoop.element = false
            }
            // The extra 1000 matches the swap delay, so the buttons reappear only after their
            // contents change.
            setAlphaAnimation(act.binding.topOnayamiButton1, 0f, 1f, 1000, 1000)
            setAlphaAnimation(act.binding.topOnayamiButton2, 0f, 1f, 1000, 1000)
            setAlphaAnimation(act.binding.topOnayamiButton3, 0f, 1f, 1000, 1000)
        }
    }

    private fun touchGifMenu(selectedGifMenuNumber: Int, act: TopActivity, profileDatas: RealmResults<ProfileParams>) {
        // An index outside Prefix.gifMenuItemcd throws.
        val itemcd = Prefix.gifMenuItemcd[selectedGifMenuNumber]

        act.sendPreResult(itemcd, profileDatas)
    }

    private fun gifMenuClick38(selectedGifMenuNumber: Int, act: TopActivity, profileDatas: RealmResults<ProfileParams>, it: View?) {
        this.touchGifMenu(selectedGifMenuNumber, act, profileDatas)
    }

    private fun gifMenuClick39(selectedGifMenuNumber: Int, act: TopActivity, profileDatas: RealmResults<ProfileParams>, it: View?) {
        this.touchGifMenu(selectedGifMenuNumber, act, profileDatas)
    }

    private fun gifMenuClick40(selectedGifMenuNumber: Int, act: TopActivity, profileDatas: RealmResults<ProfileParams>, it: View?) {
        this.touchGifMenu(selectedGifMenuNumber, act, profileDatas)
    }

    private fun seeThroughAnimation(act: TopActivity, seeThroughAnimationStarted: Ref.BooleanRef, profileDatas: RealmResults<ProfileParams>) {
        //占いアニメーションスタート----------------------------------------------------------------------------------------------------------
        act.binding.topSeeThroughStart.setOnClickListener {
            // The placeholder text means nothing has been selected yet. After a selection, the tag
            // holds the index into seeThroughRecommendItemcd.
            if (act.binding.seeThroughSelectedMenu.text == "占う項目を選択してください▼") {
                showAlertDialog(
                    act,
                    "占う項目を選択してください。",
                    "",
                    "OK",
                    {}
                )

            } else {
                val itemcd =
                    Prefix.seeThroughRecommendItemcd[act.binding.seeThroughSelectedMenu.tag.toString()
                        .toInt()]
                val contentsInfo =
                    act.realmManager.getContentsInfo("OGN", itemcd)
                var canStart = true

                val profile = act.realmManager.getLastProfile()
                // Menus with person "2" need a partner name. A missing profile throws on the !!.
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
                        Handler().postDelayed({
                            val push = AlphaAnimation(1.0f, 0.0f)
                            push.duration = 500
                            // fillAfter keeps the end alpha, so the view stays hidden.
                            push.fillAfter = true
                            act.binding.topSeeThroughStart.startAnimation(push)
                        }, 900)

                        // The steps are staggered 100 ms apart, from 600 to 1700 ms. This overlaps
                        // the start button fade, which runs from 900 to 1400 ms.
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
                            // One instance is shared by all the views, so they fade in step from
                            // 3000 to 4000 ms.
                            val push = AlphaAnimation(1.0f, 0.0f)
                            push.duration = 1000
                            push.fillAfter = true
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

                        // This runs at 4500 ms, after both the shade and the text fade end at 4000
                        // ms.
                        CommonMethods.delayProcess(4500, seeThroughFinish(act, profileDatas))
                    }
                }
                seeThroughAnimationStarted.element = true

            }
        }
    }

}
