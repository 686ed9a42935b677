/*
 * Reports one purchase by appending its app code, item code, purchase id and price as key=value
 * fields to the URL from Prefix, then logs either the purchase id or a failure message.
 */
package jp.co.jalralio.gushinori.model

import android.util.Log
import jp.co.jalralio.gushinori.Prefix

class SendPurchaseData {

	fun send(
		appCode: String,
		itemcd: String,
		purchaseId: String,
		price: Int
	) {

		val urlString : String = Prefix.sendPurchaseDataUrl()

		var req_body = "system=2"
		req_body += "&content_key=$appCode"
		req_body += "&menu_key=$itemcd"
		req_body += "&purchase_id=$purchaseId"
		req_body += "&price=$price"

		ApiConnectManager().getApiResponseToString(
			urlString + req_body,
			null,
			"api-user",
			"YOUR_API_PASSWORD",
			{ Log.d("purchase : ", purchaseId)},
			{
				Log.d("purchase : ", "failuer")
			}
		)
	}
}
