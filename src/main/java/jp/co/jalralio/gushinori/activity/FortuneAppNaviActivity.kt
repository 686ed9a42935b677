package jp.co.jalralio.gushinori.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.databinding.ActivitySpecifiedCommerceBinding

/**
 * おすすめ占いアプリ画面（Prefix.fortuneAppNaviUrlをWebViewで表示する）
 */
class FortuneAppNaviActivity : CustomActivity() {
	private lateinit var binding: ActivitySpecifiedCommerceBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivitySpecifiedCommerceBinding.inflate(layoutInflater)
		setContentView(binding.root)

		initialize(binding.progressBar)

		val webView = WebView(this)
		webView.webViewClient = WebViewClient()
		binding.subLinearLayout.addView(webView, matchParent, matchParent)
		webView.loadUrl(Prefix.fortuneAppNaviUrl)

		binding.backButton.setOnClickListener {
			finish()
		}
	}
}
