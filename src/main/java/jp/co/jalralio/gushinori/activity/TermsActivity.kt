package jp.co.jalralio.gushinori.activity

import android.graphics.Color
import android.os.Bundle

import jp.co.jalralio.gushinori.databinding.ActivitySpecifiedCommerceBinding
import jp.co.jalralio.gushinori.make.classes.makeText

/**
 * 利用規約画面（特定商取引法画面と同じ枠に本文を表示する）
 */
class TermsActivity : CustomActivity() {
	private lateinit var binding: ActivitySpecifiedCommerceBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivitySpecifiedCommerceBinding.inflate(layoutInflater)
		setContentView(binding.root)

		initialize(binding.progressBar)

		binding.subLinearLayout.addView(makeText(this, "利用規約", 16f, Color.BLACK))

		binding.backButton.setOnClickListener {
			finish()
		}
	}
}
