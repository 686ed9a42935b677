/*
 * Shows a screen of seven tiles that all start the same monthly subscription purchase through the
 * inherited billingManager. The progress bar also acts as a guard, so a second purchase cannot
 * start while one is running. onCreate reads the current selection from realmManager, and onResume
 * registers success and failure callbacks with billingManager. On success the selection may be
 * re-saved, then billingSuccessAction records today's Tokyo date as the contract date and opens
 * AdditionalUpdateActivity or PreResultActivity. On failure the bar is hidden and the billing
 * connection ended.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.databinding.ActivityInductionBinding
import jp.co.jalralio.gushinori.model.realm.SelectedDataParams
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class InductionActivity : CustomActivity() {

    private lateinit var binding: ActivityInductionBinding
    private lateinit var selectedDataParams: SelectedDataParams
    lateinit var itemcd: String
    lateinit var appCode: String
    lateinit var beforeViewName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_induction)
        binding = ActivityInductionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val progressBar: ProgressBar = binding.progressBar
        val topBarBackButton: Button = binding.topBarBackButton
        val contractButton1: ImageView = binding.contractButton1
        val contractButton2: ImageView = binding.contractButton2
        val contractButton3: ImageView = binding.contractButton3
        val contractButton4: ImageView = binding.contractButton4
        val contractButton5: ImageView = binding.contractButton5
        val contractButton6: ImageView = binding.contractButton6
        val contractButton7: ImageView = binding.contractButton7

        initialize(progressBar)

        // The onResume success callback saves appCode and itemcd, so these lateinit fields must be
        // set here first.
        selectedDataParams = realmManager.selectedData
        itemcd = selectedDataParams.itemcd
        appCode = selectedDataParams.appCode
        beforeViewName = selectedDataParams.beforeViewName

        topBarBackButton.setOnClickListener {
            finish()
        }

        contractButton1.setOnClickListener {
            touchContractButton(this, progressBar)
        }
        contractButton2.setOnClickListener {
            touchContractButton(this, progressBar)
        }
        contractButton3.setOnClickListener {
            touchContractButton(this, progressBar)
        }
        contractButton4.setOnClickListener {
            touchContractButton(this, progressBar)
        }
        contractButton5.setOnClickListener {
            touchContractButton(this, progressBar)
        }
        contractButton6.setOnClickListener {
            touchContractButton(this, progressBar)
        }
        contractButton7.setOnClickListener {
            touchContractButton(this, progressBar)
        }
    }

    // Starts the purchase only while no purchase is in progress (progress bar hidden)
    private fun touchContractButton(activity: InductionActivity, bar: ProgressBar) {
        if (bar.visibility == ProgressBar.INVISIBLE) {
            // The bar is shown before the call, so further taps fail the check above until a
            // billing callback hides the bar again.
            bar.visibility = ProgressBar.VISIBLE
            activity.billingManager.startPurchase(activity, "jp.co.jalralio.gushinori.monthly".lowercase(), true)
        }
    }

    public fun billingSuccessAction() {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        cal.setTime(Date())

        binding.progressBar.visibility = ProgressBar.INVISIBLE
        // Builds yyyy-MM-dd with a fixed noon time and +09:00 offset; Calendar.MONTH is
        // zero-based, so January's 0 becomes "01".
        spm.contractDate = "${String.format("%04d", cal.get(Calendar.YEAR))}-${String.format("%02d", cal.get(Calendar.MONTH) + 1)}-${String.format("%02d", cal.get(Calendar.DAY_OF_MONTH))} 12:00:00.000+09:00"

        // This sees the name as saved by the onResume callback, after any "Induction" was removed
        // from it.
        if (realmManager.selectedData.beforeViewName.contains("AdditionalUpdate")) {
            presentNextActivity(this, Intent(this, AdditionalUpdateActivity::class.java), false, "right")
        } else {
            presentNextActivity(this, Intent(this, PreResultActivity::class.java), false, "right")
        }
    }

    override fun onResume() {
        super.onResume()
        // Read once per resume, so the callbacks use this value even if the stored selection
        // changes later.
        val beforeViewName = realmManager.selectedData.beforeViewName

        billingManager.initialize(this, {
            if (beforeViewName.contains("Induction")) {
                // For example, "AdditionalUpdateInduction" is saved as "AdditionalUpdate", which
                // then sends billingSuccessAction to AdditionalUpdateActivity.
                realmManager.saveSelectedData(appCode, itemcd, beforeViewName.replace("Induction",""), -1)
            }
            billingSuccessAction()

        }, {
            // Hiding the bar lets touchContractButton accept a new tap.
            binding.progressBar.visibility = ProgressBar.INVISIBLE
            billingManager.endConnection()
        })
    }
}
