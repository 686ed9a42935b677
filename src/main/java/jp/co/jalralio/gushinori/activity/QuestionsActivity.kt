/*
 * Shows a questions screen with two actions. The underlined unsubscribe button sends an
 * ACTION_VIEW intent so an external app opens a help page. The back button finishes this activity
 * and returns to whatever started it.
 */
package jp.co.jalralio.gushinori.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle

import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.databinding.ActivityQuestionsBinding

class QuestionsActivity : CustomActivity() {
	private lateinit var binding: ActivityQuestionsBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_questions)

		binding = ActivityQuestionsBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// バインディング
		val progressBar = binding.progressBar
		val unsubscribeButton = binding.unsubscribeButton
		val backButton = binding.backButton

		initialize(progressBar)

		unsubscribeButton.setOnClickListener{
			val url = Uri.parse("https://support.google.com/googleplay/answer/7018481?co=GENIE.Platform%3DAndroid&hl=ja")
			val intent = Intent(Intent.ACTION_VIEW,url)
			startActivity(intent)
		}

		// Assigning paintFlags replaces any existing flags with the underline flag alone.
		unsubscribeButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG

		backButton.setOnClickListener {
			finish()
		}
	}
}
