/*
 * Runs one HTTP request per call, with Basic authentication, on a new thread. It returns the UTF-8
 * body or a failure through callbacks that are posted to the main looper.
 */
package jp.co.jalralio.gushinori.model

import android.os.Handler
import android.os.Looper
import android.util.Base64
import java.net.HttpURLConnection
import java.net.URL

/**
 * Web API client. Each request runs on its own thread; the callbacks run on the main thread.
 * When the JVM system property "gushinori.api" holds a base such as http://127.0.0.1:8080, the
 * request goes there instead of the URL's own scheme and host (path and query kept).
 */
class ApiConnectManager {

	fun getApiResponseToString(
		urlString: String,
		postBody: String?,
		authId: String,
		authPassword: String,
		onSuccess: (String) -> Unit,
		onFailure: () -> Unit
	) {
		// Bound to the main looper explicitly, so callbacks reach the main thread no matter which
		// thread calls this method.
		val mainHandler = Handler(Looper.getMainLooper())
		Thread {
			val body: String? = try {
				val connection = target(urlString).openConnection() as HttpURLConnection
				connection.connectTimeout = 10000
				connection.readTimeout = 10000
				// NO_WRAP keeps the encoded value on one line. A newline would corrupt the header.
				val credentials = Base64.encodeToString("$authId:$authPassword".toByteArray(), Base64.NO_WRAP)
				connection.setRequestProperty("Authorization", "Basic $credentials")
				// GET without a body, POST (form encoded) with one
				if (postBody != null) {
					connection.requestMethod = "POST"
					connection.doOutput = true
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
					connection.outputStream.use { it.write(postBody.toByteArray(Charsets.UTF_8)) }
				}
				try {
					// A non-2xx status gives null, so onFailure runs and the error body is never
					// read.
					if (connection.responseCode in 200..299) {
						connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
					} else {
						null
					}
				} finally {
					connection.disconnect()
				}
			} catch (e: Exception) {
				// Any exception, including a malformed URL, a timeout or an I/O failure, also ends
				// in onFailure.
				null
			}
			mainHandler.post {
				if (body != null) onSuccess(body) else onFailure()
			}
		}.start()
	}

	companion object {
		/** The URL a request for urlString goes to (see the class comment). */
		fun target(urlString: String): URL {
			val url = URL(urlString)
			val base = System.getProperty("gushinori.api")
			if (base.isNullOrEmpty()) {
				return url
			}
			return URL(base.trimEnd('/') + url.file)
		}
	}
}
