/*
 * Shows a list of menu entries for the category stored in spm.shownMenuListCategory. onCreate
 * picks a Realm query by category, filters the results, and adds one row per remaining entry
 * through makeMenuTitle. Tapping a row calls sendPreResult, which saves a pre-result and then
 * chooses the next screen from the profile count and the entry's flags. The back button and the
 * system back press both go to TopActivity.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import io.realm.RealmResults
import io.realm.Sort

import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.databinding.ActivityMenuListBinding
import jp.co.jalralio.gushinori.make.classes.makeMenuTitle
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.ProfileParams

open class MenuListActivity : CustomActivity() {

	private lateinit var binding: ActivityMenuListBinding

	/**
	 * Holds the query result from onCreate. It is lateinit, and every branch of the category when
	 * assigns it before the loop reads it.
	 */
	lateinit var contentnsInfoDatas: RealmResults<ContentsInfoParams>

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_menu_list)

		binding = ActivityMenuListBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// バインディング
		val progressBar = binding.progressBar
		val backButton = binding.backButton
		val menuList = binding.menuList

		initialize(progressBar)

		backButton.setOnClickListener {
			presentNextActivity(this@MenuListActivity, Intent(this, TopActivity::class.java), false, "right")
		}

		// The sort order depends on the branch: special and additional sort by openedAt newest
		// first, free by orderNum descending, love, marriage and life by orderNum ascending, and
		// any other category by openedAt ascending.
		when (spm.shownMenuListCategory) {
			"special" -> {
				contentnsInfoDatas = realmManager.getContentsInfoQuery("OGN").contains("flags", "popular").findAll().sort("openedAt", Sort.DESCENDING)
			}

			"additional" -> {
				contentnsInfoDatas = realmManager.getContentsInfoQuery("OGN").contains("flags", "hot").findAll().sort("openedAt", Sort.DESCENDING)
			}

			"free" -> {
				contentnsInfoDatas = realmManager.getContentsInfoQuery("OGN").contains("category", "完全無料").or().contains("category", "限定無料").findAll().sort("orderNum", Sort.DESCENDING)
			}

			"love" -> {
				contentnsInfoDatas = realmManager.getContentsInfoQuery("OGN").contains("category", "不倫").or().contains("category", "恋愛").or().contains("category", "復縁").or().contains("category", "片想い").or().contains("category", "2人の宿縁").or().contains("category", "官能").or().contains("category", "恋の行方").or().contains("category", "苦しい恋").or().contains("category", "あの人の気持ち").findAll().sort("orderNum", Sort.ASCENDING)
			}

			"marriage" -> {
				contentnsInfoDatas = realmManager.getContentsInfoQuery("OGN").contains("category", "結婚").or().contains("category", "出会い").findAll().sort("orderNum", Sort.ASCENDING)
			}

			"life" -> {
				contentnsInfoDatas = realmManager.getContentsInfoQuery("OGN").contains("category", "仕事").or().contains("category", "人生").or().contains("category", "金運").findAll().sort("orderNum", Sort.ASCENDING)
			}

			else -> {
				// This checks for the literal string "null", not a Kotlin null. That value falls
				// back to a fixed category, and any other value is used directly as the category
				// name.
				val categoryName = if (spm.shownMenuListCategory == "null") {
					"あの人の気持ち"
				}
				else {
					spm.shownMenuListCategory
				}

				contentnsInfoDatas = realmManager.getContentsInfoQuery("OGN").contains("category", categoryName).findAll().sort("openedAt", Sort.ASCENDING)
			}
		}

		val profileDatas = realmManager.profile

		for (contentsInfoData in contentnsInfoDatas) {

			// This is a substring check on the category string. For love, marriage and life, only
			// entries whose flags contain "recommend" stay in the list.
			if (spm.shownMenuListCategory.contains("love") || spm.shownMenuListCategory.contains("marriage") || spm.shownMenuListCategory.contains("life")) {

				if (! contentsInfoData.flags.contains("recommend")) {
					continue
				}
			}

			// Unreleased entries are skipped, as are the three listed item codes and any code in
			// Prefix's tarot or see-through recommend lists.
			if (!checkMenuReleased(contentsInfoData)) {
				continue
			}

			if (contentsInfoData.itemcd == "ZAAM0007000" || contentsInfoData.itemcd == "ZAAM0007100" || contentsInfoData.itemcd == "ZAAM0007200") {
				continue
			}

			if (Prefix.tarotRecommendItemcds.contains(contentsInfoData.itemcd)){
				continue
			}

			if (Prefix.seeThroughRecommendItemcd.contains(contentsInfoData.itemcd)){
				continue
			}

			// found tells makeMenuTitle whether the last profile in the results has appraisal
			// history for this item. With no profiles it is false.
			val found = if (profileDatas.size > 0) {
				realmManager.getAppraisalHistoryFound("OGN", contentsInfoData.itemcd, profileDatas.last()!!.id)
			}
			else {
				false
			}

			// The click lambda captures this iteration's contentsInfoData, so each row sends its
			// own itemcd.
			menuList.addView(makeMenuTitle(spm, this@MenuListActivity, idManager, contentsInfoData, Prefix.displaySize.x, true, found, false, 0, 0) { sendPreResult(contentsInfoData.itemcd, profileDatas) })
		}
	}

	private fun sendPreResult(itemcd: String, profileDatas: RealmResults<ProfileParams>) {

		val progressBar = binding.progressBar

		// The progress bar's visibility works as an in-flight guard: taps are ignored while it is
		// visible. It returns to INVISIBLE on success or when the connection error callback runs.
		if (progressBar.visibility != View.VISIBLE) {
			progressBar.visibility = View.VISIBLE

			// On success, each later check overrides the earlier ones. The default is
			// RegisterActivity with no profile and PreResultActivity otherwise. A "popular" flag
			// without a monthly contract switches to InductionActivity, and a "hot" flag switches
			// to AdditionalUpdateActivity regardless. For example, an entry flagged both popular
			// and hot goes to AdditionalUpdateActivity.
			CommonMethods.savePreResult(realmManager, spm, "OGN", itemcd, successAction = {
				realmManager.saveSelectedData("OGN", itemcd, this@MenuListActivity.localClassName, -1)

				progressBar.visibility = View.INVISIBLE

				var nextActicity = if (profileDatas.size <= 0) {
					RegisterActivity::class.java
				}
				else {
					PreResultActivity::class.java
				}

				nextActicity = if (realmManager.getContentsInfo("OGN", itemcd).flags.contains("popular") && !CommonMethods.isMonthlyContracted(spm)) {
					InductionActivity::class.java
				}
				else{
					nextActicity
				}

				nextActicity = if (realmManager.getContentsInfo("OGN", itemcd).flags.contains("hot")) {
					AdditionalUpdateActivity::class.java
				}
				else{
					nextActicity
				}

				presentNextActivity(this@MenuListActivity, Intent(this, nextActicity), false, "right")
			},
				errorAction = {
					connectionError(this@MenuListActivity) {
						progressBar.visibility = View.INVISIBLE
					}
				}
			)
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onBackPressed() {
		// super runs first, then TopActivity is started explicitly with a right transition.
		super.onBackPressed()

		presentNextActivity(this@MenuListActivity, Intent(this, TopActivity::class.java), false, "right")
	}
}
