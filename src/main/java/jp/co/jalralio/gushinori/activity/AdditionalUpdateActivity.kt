/*
 * Shows the detail page of one menu item for app code "OGN" and the selected item code. It fills
 * in the caption, the current and old price, a title, one row per sub-menu with its release label,
 * and the user's and partner's profile. It wires buttons that lead to contract, registration,
 * results or back. The appraisal buttons run touchAppraisalButtonAction, which checks the profile
 * and runs getResult's chain of saves. It then either opens ResultActivity or starts a purchase
 * whose billing callback, set in onResume, records the history and opens the result. onCreate must
 * build the sub-menu before the visibility checks and before onResume rebuilds it, and
 * iscontractButtonHided keeps the contract button's hiding to one pass.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import java.util.Locale

import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.commons.CommonMethods
import jp.co.jalralio.gushinori.commons.then
import jp.co.jalralio.gushinori.commons.getColor
import jp.co.jalralio.gushinori.commons.showAlertDialog
import jp.co.jalralio.gushinori.databinding.ActivityAdditionalUpdateBinding
import jp.co.jalralio.gushinori.make.classes.makeMenuTitle2
import jp.co.jalralio.gushinori.make.classes.makeText
import jp.co.jalralio.gushinori.model.BillingManager
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import jp.co.jalralio.gushinori.model.realm.SelectedDataParams

class AdditionalUpdateActivity:CustomActivity() {
    /**
     * True when an appraisal history exists for appCode, itemcd and the latest profile's id.
     * onResume and touchAppraisalButtonAction each work out their own local value with the same
     * lookup instead of reading this field.
     */
    private var isPurchase = false
    lateinit var binding: ActivityAdditionalUpdateBinding
    lateinit var contentsInfoParams: ContentsInfoParams
    /**
     * Item code of the selected data, read in onCreate. Every realm lookup, save and product code
     * below uses it.
     */
    lateinit var itemcd: String
    /**
     * Set to "OGN" in onCreate, before any lookup uses it.
     */
    lateinit var appCode: String
    private lateinit var selectedDataParams: SelectedDataParams
    /**
     * 0 until makeAdditionalUpdateSubMenu assigns it. It is only assigned inside that method's row
     * loop, so it holds the value of the last row, and stays 0 when there are no rows.
     */
    private var differenceDays = 0
    /**
     * Read once in onCreate. makeAdditionalUpdateSubMenu also reads this field, while onResume
     * reads a fresh value into a local variable instead.
     */
    private var isMonthlyContracted = false
    /**
     * A latch: the first branch that hides the contract button sets it, and the later checks in
     * onCreate and onResume are skipped from then on.
     */
    private var iscontractButtonHided = false
    /**
     * Replaced on every call to makeAdditionalUpdateSubMenu, so it always holds the list that is
     * currently attached.
     */
    private lateinit var subMenuList: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_additional_update)

        // Every view used below comes from this binding, whose root becomes the content view.
        binding = ActivityAdditionalUpdateBinding.inflate(layoutInflater)
        val layout = binding.root
        setContentView(layout)

        val progressBar = binding.progressBar
        val attractiviness : TextView = binding.attractiviness
        val attractivinessRelativeLayout: RelativeLayout = binding.attractivinessRelativeLayout
        val titleRelativeLayout: RelativeLayout = binding.titleRelativeLayout
        val fullName: TextView = binding.fullName
        val birthtime: TextView = binding.birthtime
        val birthday: TextView = binding.birthday
        val fromPref: TextView = binding.fromPref
        val gender: TextView = binding.gender
        val targetGender: TextView = binding.targetGender
        val targetFromPref: TextView = binding.targetFromPref
        val targetBirthtime: TextView = binding.targetBirthtime
        val targetBirthday: TextView = binding.targetBirthday
        val targetFullName: TextView = binding.targetFullName
        val contractButton: ImageButton = binding.contractButton
        val appraisalButton: ImageButton = binding.appraisalButton
        val appraisalButtonAllSee: ImageButton = binding.appraisalButtonAllSee
        val partlyAppraisalButton: ImageButton = binding.partlyAppraisalButton
        val preResultProfileChangeButton: ImageButton = binding.preResultProfileChangeButton
        val backButton : Button = binding.backButton
        val backTopButton : Button = binding.backTopButton
        val contractDescription3 :TextView = binding.contractDescription3
        val contractDescription2 :TextView = binding.contractDescription2
        val contractDescription1 :TextView = binding.contractDescription1
        initialize(progressBar)

        // Holds the item the previous screen selected; itemcd comes from it.
        selectedDataParams = realmManager.selectedData
        val profile = realmManager.profile
        appCode = "OGN"
        itemcd = selectedDataParams.itemcd

        // Sets the isPurchase property; the sub-menu built in onResume receives it.
        isPurchase = if(profile.size > 0){
            realmManager.getAppraisalHistoryFound(
                appCode,
                itemcd,
                profile.last().id
            )
        }else{
            false
        }

        // Must be read before makeAdditionalUpdateSubMenu runs, because that method consults this
        // field when it chooses each row's label.
        isMonthlyContracted = CommonMethods.isMonthlyContracted(spm)
        // Its caption, prices, person count and recommends drive the labels, the buttons and
        // getResult.
        val contentsInfo = realmManager.getContentsInfo(appCode,itemcd)

        attractiviness.text = contentsInfo.caption


        // Prices are strings compared as text, so only exactly "0" skips the price labels.
        if(contentsInfo.price != "0"){
            val nowPrice = contentsInfo.price

            // If the price is "300" and the old price is "500", then reads "→" and the label shows
            // "→300円" with a struck "500円" to its left. With equal prices the label is just
            // "300円". If then yields null, the prefix falls back to an empty string.
            val arrowPrefix = then(contentsInfo.oldPrice != contentsInfo.price,"→") ?: ""
            val newPriceTextView = makeText(
                this,
                "$arrowPrefix${nowPrice}円",
                18f,
                getColor(this,R.color.preResultTitleBackgroundColor),
                Point(wrapContent,wrapContent),
                0,0)

            // The old price label needs this id for its LEFT_OF rule.
            newPriceTextView.id = idManager.newId
            val newPriceTextViewParams = newPriceTextView.layoutParams as RelativeLayout.LayoutParams
            newPriceTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            newPriceTextViewParams.setMargins(0,0,50,0)


            val oldPriceTextView = makeText(
                this,
                contentsInfo.oldPrice + "円",
                18f,
                getColor(this,R.color.oldPriceColor),
                Point(wrapContent,wrapContent),
                0,0
            )
            oldPriceTextView.id = idManager.newId

            // The flags are assigned rather than combined, so strike-through becomes the only
            // paint flag on this label.
            oldPriceTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // The old price label is created in every case but only added when the two prices
            // differ.
            if(contentsInfo.price != contentsInfo.oldPrice){
                val oldPriceTextViewParams = oldPriceTextView.layoutParams as RelativeLayout.LayoutParams
                oldPriceTextViewParams.addRule(RelativeLayout.LEFT_OF,newPriceTextView.id)
                attractivinessRelativeLayout.addView(oldPriceTextView,oldPriceTextViewParams)
            }

            // This is added after the old price label, which points at it. RelativeLayout resolves
            // rules during layout, so the order in which they are added does not matter.
            attractivinessRelativeLayout.addView(newPriceTextView,newPriceTextViewParams)
        }

        // Receives the full display width and isPurchase. The trailing lambda is empty, so no
        // extra action is attached through it.
        titleRelativeLayout.addView(
            makeMenuTitle2(
            spm,
            this,
            idManager,
            contentsInfo,
            Prefix.displaySize.x,
            true,
            isPurchase,
            true,
            0,0){

            })




        // Must run before the visibility checks below. It assigns differenceDays, which those
        // checks compare, and subMenuList, which onResume removes.
        makeAdditionalUpdateSubMenu(contentsInfo,isPurchase)

        // Without a profile the profile fields keep their layout defaults.
        if(profile.size > 0){
            // The last profile in the list is the one shown and used for every history lookup.
            // Birthdays are read as yyyyMMdd: "19900315" becomes "1990年03月15日". A string shorter
            // than 8 characters makes substring throw.
            val profileParams = profile.last()
            fullName.text = profileParams.fullName
            val birthdayYear = profileParams.birthday.substring(0,4)
            val birthdayMonth = profileParams.birthday.substring(4,6)
            val birthdayDay = profileParams.birthday.substring(6,8)
            birthday.text = "${birthdayYear}年${birthdayMonth}月${birthdayDay}日"
            birthtime.text = if(profileParams.birthtimeUnknown){
                "不明"
            }else{
                // Birth times are read as HHmm: "0930" becomes "09時30分".
                val birthtimeHour = profileParams.birthtime.substring(0,2)
                val birthtimeMinute = profileParams.birthtime.substring(2,4)
                "${birthtimeHour}時${birthtimeMinute}分"
            }
            // The prefecture is stored as a numeric string used as an index; a non-numeric value
            // or an index outside the list throws.
            fromPref.text = Prefix.fromPrefList[profileParams.fromPref.toInt()]
            gender.text = profileParams.gender


            if(CommonMethods.isInputtedTargetProfile(profileParams)){
                targetFullName.text = profileParams.targetFullName
                val targetBirthdayYear = profileParams.targetBirthday.substring(0,4)
                val targetBirthdayMonth = profileParams.targetBirthday.substring(4,6)
                val targetBirthdayDay = profileParams.targetBirthday.substring(6,8)
                targetBirthday.text = "${targetBirthdayYear}年${targetBirthdayMonth}月${targetBirthdayDay}日"
                targetBirthtime.text = if(profileParams.targetBirthtimeUnknown){
                    "不明"
                }else{
                    val birthtimeHour = profileParams.targetBirthtime.substring(0,2)
                    val birthtimeMinute = profileParams.targetBirthtime.substring(2,4)
                    "${birthtimeHour}時${birthtimeMinute}分"
                }
                targetFromPref.text = Prefix.fromPrefList[profileParams.targetFromPref.toInt()]
                targetGender.text = profileParams.targetGender
            }else{
                // Blanked so that no placeholder text from the layout shows when the partner
                // profile is incomplete.
                targetFullName.text = ""
                targetBirthday.text = ""
                targetBirthtime.text = ""
                targetFromPref.text = ""
                targetGender.text = ""
            }
        }



        // Appends "Induction + AdditionalUpdate" to the previous view name. onResume's billing
        // callback later strips "Induction" from that name again.
        contractButton.setOnClickListener {
            val selectedData = realmManager.selectedData
            realmManager.saveSelectedData(
                "OGN",
                this.itemcd,
                selectedData.beforeViewName + "Induction + AdditionalUpdate",
                0
            )
            presentNextActivity(
                this,
                Intent(this, InductionActivity::class.java),
                false,
                "right")
        }

        // The suffix passed here contains neither "Partly" nor "AllSee", so
        // touchAppraisalButtonAction takes its purchase branch unless the stored view name already
        // holds one of those words.
        appraisalButton.setOnClickListener {

            touchAppraisalButtonAction(
                realmManager.selectedData.beforeViewName + "AdditionalUpdate")
        }

        // "AllSee" selects the branch that records the history and opens the result without a
        // purchase. This button is only made visible for monthly members whose last sub-menu is
        // released.
        appraisalButtonAllSee.setOnClickListener {


            touchAppraisalButtonAction(
                realmManager.selectedData.beforeViewName
                        + "AllSee"
                        + " + AdditionalUpdate")

        }

        // "Partly" selects the branch that opens the result without recording a history.
        partlyAppraisalButton.setOnClickListener {


            touchAppraisalButtonAction(
                realmManager.selectedData.beforeViewName
                        + "Partly"
                        + " + AdditionalUpdate")

        }

        preResultProfileChangeButton.setOnClickListener {
            val selectedData = realmManager.selectedData
            realmManager.saveSelectedData(
                "OGN",
                this.itemcd,
                selectedData.beforeViewName + "AdditionalUpdate",
                0
            )
            presentNextActivity(
                this,
                Intent(this, RegisterActivity::class.java),
                true,
                "right")
        }

        // Routing depends on substrings of the stored view name. "MenuList" is checked first, so a
        // name that contains both words goes to MenuListActivity. Any other name just closes this
        // screen.
        backButton.setOnClickListener {
            val beforeActivityStr = realmManager.selectedData.beforeViewName
            if(beforeActivityStr.contains("MenuList")){

                presentNextActivity(
                    this,
                    Intent(this, MenuListActivity::class.java),
                    false,
                    "right"
                )
            }else if(beforeActivityStr.contains("TopActivity")){
                presentNextActivity(
                    this,
                    Intent(this, TopActivity::class.java),
                    false,
                    "right"
                )
            }
            else{
                finish()
            }
        }

        backTopButton.setOnClickListener {


            presentNextActivity(
                this,
                Intent(this, TopActivity::class.java),
                true,
                "right"
            )

        }


        // When the item is owned or costs "0", the partial view and its description always go
        // away. The contract button and its description are hidden only if the latch is not
        // already set.
        if(isPurchase || contentsInfo.price == "0"){
            contractDescription2.visibility = View.GONE
            partlyAppraisalButton.visibility = View.GONE

            if(!iscontractButtonHided){
                contractDescription1.visibility = View.GONE
                contractButton.visibility = View.GONE
                iscontractButtonHided = true
            }
        }

        // Runs only when nothing above set the latch. A member whose last row has differenceDays
        // of 0 or less, or whose item has no rows, sees only the "all see" button. A member whose
        // last row opens in, say, 3 days keeps the appraisal buttons and gets description 3
        // instead of the contract button.
        if(!iscontractButtonHided && isMonthlyContracted && differenceDays <= 0){
            contractDescription1.visibility = View.GONE
            contractButton.visibility = View.GONE
            partlyAppraisalButton.visibility = View.GONE
            contractDescription2.visibility = View.GONE
            appraisalButton.visibility = View.GONE
            appraisalButtonAllSee.visibility = View.VISIBLE
            iscontractButtonHided = true

        }else if(!iscontractButtonHided && isMonthlyContracted && differenceDays >= 1){
            contractDescription1.visibility = View.GONE
            contractButton.visibility = View.GONE
            contractDescription3.visibility = View.VISIBLE
            iscontractButtonHided = true
        }
    }

    /**
     * Uses the same routing as the back button, after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val beforeActivityStr = realmManager.selectedData.beforeViewName
        if(beforeActivityStr.contains("MenuList")){

            presentNextActivity(
                this,
                Intent(this, MenuListActivity::class.java),
                false,
                "right"
            )
        }else if(beforeActivityStr.contains("TopActivity")){
            presentNextActivity(
                this,
                Intent(this, TopActivity::class.java),
                false,
                "right"
            )
        }
        else{
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // A new BillingManager is created on every resume. Its first callback finishes a purchase,
        // and the second only hides the progress bar.
        billingManager = BillingManager()

        billingManager.initialize(
            this,
            {
                var beforeViewName = realmManager.selectedData.beforeViewName
                // Removes the "Induction" marker that the contract button added, so later
                // substring checks on the name no longer see it.
                if(beforeViewName.contains("Induction")){

                    beforeViewName = beforeViewName.replace("Induction","")
                    realmManager.saveSelectedData(
                        appCode,
                        itemcd,
                        beforeViewName,
                        -1
                    )
                }

                val selectedData = realmManager.selectedData
                val profile = realmManager.profile
                // Records the purchase under the item code stored in selectedData, which the
                // purchase branch of touchAppraisalButtonAction saved before it started billing.
                realmManager.saveAppraisalHistory(
                    appCode,
                    selectedData.itemcd,
                    profile.last().id
                )
                binding.progressBar.visibility = View.INVISIBLE
                presentNextActivity(
                    this,
                    Intent(this, ResultActivity::class.java),
                    true,
                    "right"
                )
                // Closes this screen so that going back from the result does not return to the
                // pre-purchase page.
                finish()

            },{
                binding.progressBar.visibility = View.INVISIBLE
            }
        )

        // Read again here, so a monthly contract made during induction changes the buttons when
        // the user comes back. It uses the same two branches as onCreate.
        val monthlyContracted = CommonMethods.isMonthlyContracted(spm)

        if(!iscontractButtonHided && monthlyContracted && differenceDays <= 0){
            binding.contractDescription1.visibility = View.GONE
            binding.contractButton.visibility = View.GONE
            binding.partlyAppraisalButton.visibility = View.GONE
            binding.contractDescription2.visibility = View.GONE
            binding.appraisalButton.visibility = View.GONE
            binding.appraisalButtonAllSee.visibility = View.VISIBLE
            iscontractButtonHided = true

        }else if(!iscontractButtonHided && monthlyContracted && differenceDays >= 1){
            binding.contractDescription1.visibility = View.GONE
            binding.contractButton.visibility = View.GONE
            binding.contractDescription3.visibility = View.VISIBLE
            iscontractButtonHided = true
        }

        val additionalUpdateSubMenuBackgroundCenter = binding.additionalUpdateSubMenuBackgroundCenter
        // Removes the list built earlier before rebuilding, so each resume leaves exactly one
        // sub-menu list in the container. subMenuList is always set here because onCreate runs
        // makeAdditionalUpdateSubMenu first.
        additionalUpdateSubMenuBackgroundCenter.removeView(subMenuList)
        // Passes the isPurchase property that onCreate set. The visibility fix-up in the try block
        // applies the current purchase state afterwards.
        makeAdditionalUpdateSubMenu(realmManager.getContentsInfo(appCode,itemcd),isPurchase)

        // Any exception from the realm lookups below is logged and closes the screen.
        try{
            val isPurchase = run{
                val profile = realmManager.profile
                if(profile.size > 0){
                    realmManager.getAppraisalHistoryFound(
                        appCode,
                        itemcd,
                        profile.last().id
                    )
                }else{
                    false
                }
            }

            // Only hides the partial view. The contract button stays under the control of the
            // latch.
            if(isPurchase){
                binding.contractDescription2.visibility = View.GONE
                binding.partlyAppraisalButton.visibility = View.GONE
            }

        }catch(e:Exception){
            Log.d("AdditionalUp#onResume",e.toString())
            this.finish()
        }



    }



    /**
     * Builds a vertical list with one row per pre-result of the item. Each row has an icon, an
     * optional red release label and the sub-menu title, and the list is added to the sub-menu
     * container. Each call replaces subMenuList and overwrites differenceDays.
     */
    private fun makeAdditionalUpdateSubMenu(contentsInfoParams: ContentsInfoParams,isPurchase: Boolean){
        val preResultParamsList = realmManager.getPreResult(
            contentsInfoParams.itemcd
        )

        subMenuList = LinearLayout(this, null)
        subMenuList.orientation = LinearLayout.VERTICAL

        // The icon is 5% of the display width, used as its width, its height and its start margin:
        // a width of 1080 gives 54 px.
        val iconSize = (Prefix.displaySize.x * 0.05).toInt()

        for (i in preResultParamsList.indices) {
            val preResultParams = preResultParamsList[i]

            val relativeLayout = RelativeLayout(this, null)

            val relativeLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val imageView =
                ImageView(this, null)
            imageView.adjustViewBounds = true
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageResource(R.drawable.top_additional_update_sub_menu_icon)
            // The text views in this row are placed with RIGHT_OF idManager.beforeId, which is
            // read right after this id is issued.
            imageView.id = idManager.newId
            val imageViewLayoutParams =
                RelativeLayout.LayoutParams(iconSize, iconSize)
            imageViewLayoutParams.marginStart = iconSize
            relativeLayout.addView(imageView, imageViewLayoutParams)



            // For example, 2 gives "2日後公開". At 0 or less the row is released, and the label then
            // depends on membership.
            differenceDays = getSubMenuOpenedAtDifferenceDays(preResultParams.openedAt)
            var appearancedays  = "${differenceDays}日後公開"

            if (differenceDays <= 0) {
                // This check reads the contract state fresh, while the one below reads the field
                // set in onCreate. Either one being true clears the label.
                if (!CommonMethods.isMonthlyContracted(spm)) {
                    appearancedays = "月額会員登録で閲覧可能"
                }else{
                    appearancedays = ""
                }
                if (isMonthlyContracted) {
                    appearancedays = ""
                }

            }

            // "<br>" markers in the stored title become line breaks.
            val subMenuTextView = makeText(
                this,
                preResultParams.subMenuTitle.replace("<br>","\n"),
                14f,
                Color.BLACK
            )

            val subMenuTextViewLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            subMenuTextViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, idManager.beforeId)

            // The red label is shown only when it has text and the item is not owned, and the
            // title then moves below it. Otherwise the title sits right of the icon alone.
            if (appearancedays != "") {
                if(!isPurchase){
                    val appearancedaysTextView = makeText(
                        this,
                        appearancedays,
                        14f,
                        Color.RED
                    )

                    val appearancedaysTextViewLayoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The order matters: this RIGHT_OF rule reads beforeId before the label's own
                    // id is issued on the next line, and the BELOW rule reads it after.
                    appearancedaysTextViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, idManager.beforeId)
                    appearancedaysTextView.id = idManager.newId
                    relativeLayout.addView(
                        appearancedaysTextView, appearancedaysTextViewLayoutParams)
                    subMenuTextViewLayoutParams.addRule(RelativeLayout.BELOW, idManager.beforeId)
                }
            }

            relativeLayout.addView(subMenuTextView, subMenuTextViewLayoutParams)
            subMenuList.addView(relativeLayout, relativeLayoutParams)
        }

        // Attached here, so onResume has to remove the previous list before it calls this method
        // again.
        val additionalUpdateSubMenuBackgroundCenter = binding.additionalUpdateSubMenuBackgroundCenter
        additionalUpdateSubMenuBackgroundCenter.addView(subMenuList)

    }

    /**
     * Checks that a profile exists and, for two-person menus (person "2"), that the partner
     * profile is complete; otherwise it sends the user to registration. It then runs getResult
     * and, depending on the view name passed in, opens the result or starts a purchase.
     */
    fun touchAppraisalButtonAction(beforeViewName:String) {

        val profile = realmManager.profile
        val contentsInfo = realmManager.getContentsInfo(appCode,itemcd)
        // Read only on the paths below that have a profile.
        val profileParams by lazy { profile.last() }

        // The same history lookup as onCreate, repeated here so a purchase completed since then is
        // taken into account.
        val isPurchase = run{
            if(profile.size > 0){
                realmManager.getAppraisalHistoryFound(
                    appCode,
                    itemcd,
                    profile.last().id
                )
            } else {
                false
            }
        }

        // Without any profile, OK stores "<name> - AdditionalUpdate" and opens registration. No
        // result is fetched.
        if(profile.size == 0){
            showAlertDialog(
                this,
                "プロフィールが登録されていません。",
                "OKを押すとプロフィール登録画面へ移動します。",
                "OK"){
                realmManager.saveSelectedData(
                    appCode,
                    itemcd,
                    "$beforeViewName - AdditionalUpdate",
                    -1
                )
                presentNextActivity(
                    this,
                    Intent(this, RegisterActivity::class.java),
                    false,
                    "right")
            }
        } else if(!CommonMethods.isInputtedTargetProfile(profile.last()) && contentsInfo.person == "2"){
            // The partner profile is required only when the content's person value is "2".
            showAlertDialog(
                this,
                "プロフィール情報が不足しています。",
                "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。",
                "OK"){
                realmManager.saveSelectedData(
                    appCode,
                    itemcd,
                    "$beforeViewName - AdditionalUpdate",
                    -1
                )
                presentNextActivity(
                    this,
                    Intent(this,RegisterActivity::class.java),
                    false,
                    "right")
            }
        } else {
            // The visible progress bar works as a busy flag, so a second tap during a request does
            // nothing. Every error path hides the bar again through connectionError's callback.
            if(binding.progressBar.visibility != View.VISIBLE){
                binding.progressBar.visibility = View.VISIBLE

                if(beforeViewName.contains("Partly")){
                    getResult(
                        appCode,
                        contentsInfo,
                        profileParams,
                        {
                            // The partial view saves the view name for the result screen but
                            // records no appraisal history.
                            binding.progressBar.visibility = View.INVISIBLE
                            realmManager.saveSelectedData(
                                appCode,
                                itemcd,
                                beforeViewName,
                                -1
                            )
                            presentNextActivity(
                                this,
                                Intent(this, ResultActivity::class.java),
                                false,
                                "right")
                        },
                        {
                            connectionError(this){
                                binding.progressBar.visibility = View.INVISIBLE
                            }
                        })
                }else if(beforeViewName.contains("AllSee")){
                    getResult(
                        appCode,
                        contentsInfo,
                        profileParams,
                        {
                            binding.progressBar.visibility = View.INVISIBLE
                            // Records the history straight away, so this item counts as owned on
                            // the next visit.
                            realmManager.saveAppraisalHistory(
                                appCode,
                                itemcd,
                                profile.last().id
                            )
                            presentNextActivity(
                                this,
                                Intent(this, ResultActivity::class.java),
                                false,
                                "right")
                        },
                        {
                            connectionError(this){
                                binding.progressBar.visibility = View.INVISIBLE
                            }
                        })
                }else{
                    getResult(
                        appCode,
                        contentsInfo,
                        profileParams,
                        {
                            // A purchase is needed only when the item is not owned and its price
                            // is not "0". The progress bar stays visible until one of the billing
                            // callbacks in onResume hides it.
                            if(!isPurchase && contentsInfo.price != "0"){
                                // Saved before billing starts, because onResume's billing callback
                                // reads this selected data when it records the purchase.
                                realmManager.saveSelectedData(
                                    appCode,
                                    itemcd,
                                    beforeViewName,
                                    -1
                                )

                                // For example, item code "ABC123" with price "300", old price
                                // "500" and a monthly contract becomes "member.abc123"; without a
                                // contract or a discount it stays "abc123". toInt throws if a
                                // price is not numeric.
                                var productCode = itemcd.lowercase(Locale.getDefault())

                                if (contentsInfo.price.toInt() < contentsInfo.oldPrice.toInt()){
                                    if (CommonMethods.isMonthlyContracted(spm)){
                                        productCode  = "member.$productCode"
                                    }
                                }


                                billingManager.startPurchase(
                                    this,
                                    productCode,
                                    false
                                )

                            }else{
                                // The item is already owned or costs "0", so the history is
                                // recorded and the result opens without billing.
                                binding.progressBar.visibility = View.INVISIBLE
                                realmManager.saveAppraisalHistory(
                                    appCode,
                                    itemcd,
                                    profile.last().id
                                )
                                presentNextActivity(
                                    this,
                                    Intent(this, ResultActivity::class.java),
                                    false,
                                    "right")
                            }
                        },
                        {
                            connectionError(this){
                                binding.progressBar.visibility = View.INVISIBLE
                            }
                        })
                }
            }
        }
    }

    /**
     * Chains the saves one after another: each step starts only when the previous one succeeds,
     * and the first failure calls errorAction once, ending the chain. The order is the item's
     * result, then the result and pre-result of the first recommended code, then the icon ad data.
     * Menus whose person value is not "1" also fetch the result and pre-result of the second code.
     */
    private fun getResult(
        appCode:String,
        contentsInfoParams:ContentsInfoParams,
        profileParams: ProfileParams,
        successAction:()->Unit,
        errorAction:()->Unit
        ){
        // Recommended item codes are joined by "_": "M01_M02" gives ["M01","M02"]. A person value
        // other than "1" with only one code makes recommends[1] throw.
        val recommends = contentsInfoParams.recommends.split("_")

        CommonMethods.saveResult(
            realmManager,
            contentsInfoParams,
            profileParams.id,
            {
                CommonMethods.saveResult(
                    realmManager,
                    realmManager.getContentsInfo(appCode,recommends[0]),
                    profileParams.id,
                    {

                        CommonMethods.savePreResult(
                            realmManager,
                            spm,
                            appCode,
                            recommends[0],
                            {

                                CommonMethods.saveIconAdData(
                                    realmManager,
                                    {
                                        if(contentsInfoParams.person == "1"){
                                            successAction()
                                        }else{
                                            //2個目の推奨メニューの結果データを取得
                                            CommonMethods.saveResult(
                                                realmManager,
                                                realmManager.getContentsInfo(appCode,recommends[1]),
                                                profileParams.id,
                                                {
                                                    //2個目のみ取得可能メニューのDB保存
                                                    CommonMethods.savePreResult(
                                                        realmManager,
                                                        spm,
                                                        appCode,
                                                        recommends[1],
                                                        {
                                                            successAction()
                                                        },
                                                        {
                                                            errorAction()
                                                        })
                                                },
                                                {
                                                    errorAction()
                                                })
                                        }
                                    },
                                    {
                                        errorAction()
                                    })
                            },
                            {
                                errorAction()
                            })
                    },
                    {
                        errorAction()
                    })
            },
            {
                errorAction()
            })
    }
}
