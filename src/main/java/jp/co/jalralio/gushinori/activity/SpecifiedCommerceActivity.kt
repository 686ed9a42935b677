package jp.co.jalralio.gushinori.activity

import android.os.Bundle

import jp.co.jalralio.gushinori.databinding.ActivitySpecifiedCommerceBinding

class SpecifiedCommerceActivity : CustomActivity() {
	private lateinit var binding: ActivitySpecifiedCommerceBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivitySpecifiedCommerceBinding.inflate(layoutInflater)
		setContentView(binding.root)

		initialize(binding.progressBar)

		binding.backButton.setOnClickListener {
			finish()
		}
	}
}
