/*
 * Reuses the legal-notice frame to show a web page. After the parent builds the layout, it clears
 * subLinearLayout and fills it with a WebView that loads Prefix.fortuneAppNaviUrl.
 */
package jp.co.jalralio.gushinori.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import jp.co.jalralio.gushinori.Prefix

/**
 * おすすめ占いアプリ画面（特定商取引法画面と同じ枠にPrefix.fortuneAppNaviUrlをWebViewで表示する）
 */
class FortuneAppNaviActivity : SpecifiedCommerceActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// 特定商取引法の本文を除いてこの画面の本文を置く
		binding.subLinearLayout.removeAllViews()
		val webView = WebView(this)
		// Because a WebViewClient is set, links open inside this WebView instead of being handed
		// to a browser app.
		webView.webViewClient = WebViewClient()
		binding.subLinearLayout.addView(webView, matchParent, matchParent)
		webView.loadUrl(Prefix.fortuneAppNaviUrl)
	}
}
