/*
 * Stands in for the maker's web API (the fortune API, the result API, the AppManager and
 * NewAppInfoGenerator services, the purchase log, the ad pages and icon images that Prefix's URLs
 * name). A small HTTP server on 127.0.0.1 at a free port; point the app at it with the JVM system
 * property gushinori.api = start()'s base URL. The menus come from catalogue.json next to this
 * file; previews and results are computed from the request (a hash of the profile and the menu).
 */
package fortuneapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import jp.co.jalralio.gushinori.Prefix
import org.json.JSONArray
import org.json.JSONObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.imageio.ImageIO

object FortuneApiServer {

    private var server: HttpServer? = null
    private val catalogue: JSONObject by lazy {
        JSONObject(FortuneApiServer::class.java.getResource("/fortuneapi/catalogue.json")!!.readText())
    }
    private val startedAt = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN).time

    /** The purchase log: query strings sent to the purchase URL. */
    private val purchases = mutableListOf<String>()

    /** For tests: the purchase log so far. */
    fun purchases(): List<String> = synchronized(purchases) { purchases.toList() }

    /** Starts the server (once) and returns its base URL, e.g. http://127.0.0.1:40123 */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            it.createContext("/") { exchange -> handle(exchange) }
            it.start()
            server = it
        }
        return "http://127.0.0.1:${running.address.port}"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val query = exchange.requestURI.rawQuery ?: ""
            val body = String(exchange.requestBody.readBytes(), Charsets.UTF_8)
            val params = form(query) + form(body)
            val segments = path.trim('/').split("/")
            when {
                path.endsWith("/contents_info") -> json(exchange, contentsInfo(segments[segments.size - 2]))
                path.endsWith("/preresult") -> json(exchange, preResult(segments[segments.size - 3], segments[segments.size - 2]))
                path.endsWith("/last_update") -> json(exchange, JSONObject().put("lastUpdate", date("yyyy-MM-dd'T'HH:mm:ssXXX", startedAt)))
                path.endsWith("/SenpoResult") -> json(exchange, result(params))
                path.endsWith("/purchase") -> {
                    synchronized(purchases) { purchases.add(query) }
                    json(exchange, JSONObject().put("status", "ok"))
                }
                path.endsWith("/AppManager/apps/show") -> json(exchange, JSONObject(catalogue.getJSONObject("appManager").toString()))
                path.endsWith("/AppManager/apps/sort/recent") -> {
                    val apps = catalogue.getJSONArray("iconAds")
                    val num = params["num"]?.toIntOrNull() ?: apps.length()
                    json(exchange, JSONObject().put("apps", JSONArray((0 until minOf(num, apps.length())).map { apps.get(it) })))
                }
                path.endsWith("/NewAppInfoGenerator/json/show") -> json(exchange, JSONObject(catalogue.getJSONObject("newApp").toString()))
                path.matches(Regex(".*/ad(\\d+)\\.html")) -> {
                    val number = Regex("ad(\\d+)\\.html").find(path)!!.groupValues[1]
                    send(exchange, 200, "text/html; charset=UTF-8",
                        "<html><body style=\"margin:0;background:#F3E5F5;text-align:center\"><p>広告 $number</p></body></html>".toByteArray())
                }
                path.contains("/images/Icon@2x-") && path.endsWith(".png") -> send(exchange, 200, "image/png", icon(path))
                else -> send(exchange, 404, "text/plain", "not found".toByteArray())
            }
        } catch (e: Exception) {
            send(exchange, 500, "text/plain", e.toString().toByteArray())
        } finally {
            exchange.close()
        }
    }

    /** The menus of one app code, as the app stores them (server-only keys left out). */
    private fun contentsInfo(appCode: String): JSONObject {
        val menus = JSONArray()
        catalogue.optJSONArray(appCode)?.let { list ->
            for (i in 0 until list.length()) {
                val menu = JSONObject(list.getJSONObject(i).toString())
                menu.remove("subMenus")
                menu.remove("card")
                menus.put(menu.put("appCode", appCode))
            }
        }
        return JSONObject().put("contentsInfo", menus)
    }

    private fun menu(appCode: String, itemcd: String): JSONObject {
        val list = catalogue.optJSONArray(appCode) ?: catalogue.getJSONArray("OGN")
        for (i in 0 until list.length()) {
            if (list.getJSONObject(i).getString("itemcd") == itemcd) return list.getJSONObject(i)
        }
        throw IllegalArgumentException("no menu $appCode/$itemcd")
    }

    private fun subMenuTitles(menu: JSONObject): List<String> {
        val titles = menu.optJSONArray("subMenus")
            ?: catalogue.getJSONArray(if (menu.getString("person") == "2") "subMenusTwo" else "subMenusOne")
        return (0 until titles.length()).map { titles.getString(it) }
    }

    /** The preview: the menu's sub-menu titles; a hot menu's sub-menus open one day after another. */
    private fun preResult(appCode: String, itemcd: String): JSONObject {
        val menu = menu(appCode, itemcd)
        val hot = menu.getString("flags").contains("hot")
        val rows = JSONArray()
        subMenuTitles(menu).forEachIndexed { index, title ->
            val opens = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            opens.add(Calendar.DATE, if (hot) index else -1)
            rows.put(JSONObject()
                .put("id", index)
                .put("itemcd", itemcd)
                .put("subMenuTitle", title)
                .put("openedAt", date("yyyy-MM-dd'T'00:00:00XXX", opens.time)))
        }
        return JSONObject().put("itemcd", itemcd).put("preResult", rows)
    }

    private val keywords = listOf("新しい出会い", "素直な言葉", "小さな勇気", "古い友人", "水辺の散歩", "青い小物", "朝の光",
        "手書きの手紙", "思い出の場所", "静かな決意", "温かい食事", "季節の花")
    private val openings = listOf("星の巡りが穏やかに味方しています。", "心の奥にある願いが形になり始めています。",
        "今は種をまく時期にあたります。", "周りの人の支えが大きな力になります。", "迷いが晴れ、進む道が見えてきます。",
        "少し立ち止まることで運気が整います。", "思いがけない変化が幸運を運びます。", "あなたの誠実さが実を結ぶときです。")
    private val advices = listOf("焦らず自分のペースを守りましょう。", "感謝を言葉にすると流れが良くなります。",
        "直感を信じて一歩を踏み出してください。", "身の回りを整えると心も整います。", "無理をせず休むことも大切です。",
        "笑顔で過ごすことが何よりの開運法です。")
    private val motifs = listOf("太陽", "月", "星", "風", "花", "海", "山", "森", "虹", "雪", "炎", "鳥")

    /** The result: sub-menu bodies, motifs and card ids computed from the profile and the menu. */
    private fun result(params: Map<String, String>): JSONObject {
        val itemcd = params["itemcd"] ?: throw IllegalArgumentException("no itemcd")
        val menu = menu(params["appCode"] ?: "OGN", itemcd)
        val twoPerson = menu.getString("person") == "2"
        val name = params["fullName"] ?: ""
        val target = params["targetFullName"] ?: ""
        val me = listOf("fullName", "birthday", "birthtime", "fromPref", "gender").joinToString("|") { params[it] ?: "" }
        val you = listOf("targetFullName", "targetBirthday", "targetBirthtime", "targetFromPref", "targetGender").joinToString("|") { params[it] ?: "" }
        // the daily fortune changes with the day as well
        val day = if (itemcd == "ZAAM0007000") date("yyyyMMdd", Calendar.getInstance().time) else ""
        val seed = "$itemcd|$me|${if (twoPerson) you else ""}|$day"
        // card menus show a card on their first sub-menu; the see-through and tarot menus on each
        val card = menu.optBoolean("card")
        val allCards = itemcd.matches(Regex("ZAAM0009[2-7]00"))
        val subMenus = JSONArray()
        subMenuTitles(menu).forEachIndexed { index, title ->
            val h = hash("$seed|$index")
            val whom = if (twoPerson && target != "") "${name}さんと${target}さん" else "${name}さん"
            val luckyDay = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            luckyDay.add(Calendar.DATE, 1 + h[3] % 90)
            val body = StringBuilder()
                .append("${whom}の「${title.replace("<br>", "")}」。").append(openings[h[0] % openings.size])
                // odd sub-menus mark the day before the separator (the partial result hides it), even ones the keyword
                .append(if (index % 2 == 1) "流れが大きく動くのは${Prefix.dateStartingPoint}${date("yyyy年MM月dd日", luckyDay.time)}${Prefix.dateEndPoint}。"
                    else "鍵になるのは${Prefix.textStartingPoint}${keywords[h[1] % keywords.size]}${Prefix.textEndPoint}です。")
                .append(Prefix.separatePoint)
                .append(if (index % 2 == 1) "鍵になるのは${keywords[h[1] % keywords.size]}です。" else "")
                .append("<br>").append(advices[h[2] % advices.size])
            // the daily fortune is always shown whole, and the top screen shows its opening as
            // stored: it carries no trial markers or line-break markup
            val text = if (itemcd == Prefix.dailyFortuneItemcd) body.replace(Regex("__[A-Z_]+__|<br>"), "") else body.toString()
            subMenus.put(JSONObject()
                .put("id", index)
                .put("itemcd", itemcd)
                .put("title", title)
                .put("body", text)
                .put("cardId", if (card && (allCards || index == 0)) (h[4] % 22).toString() else "")
                .put("imageUrl", "")
                .put("imageMarginTop", "")
                .put("imageMarginLeft", "")
                .put("imageHeight", "")
                .put("imageWidth", "")
                .put("imageMode", ""))
        }
        val hm = hash("$itemcd|$me")
        val hy = hash("$itemcd|$you")
        val image = JSONObject()
            .put("itemcd", itemcd)
            .put("motifDataMe", "${1 + hm[5] % 12}_${motifs[hm[5] % 12]}")
            .put("motifDataYou", if (twoPerson) "${1 + hy[5] % 12}_${motifs[hy[5] % 12]}" else "")
        return JSONObject().put("itemcd", itemcd).put("resultSubMenu", subMenus).put("resultImage", JSONArray().put(image))
    }

    private fun hash(text: String): IntArray =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).map { it.toInt() and 0xff }.toIntArray()

    private fun date(pattern: String, date: java.util.Date): String =
        SimpleDateFormat(pattern, Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.format(date)

    private fun form(text: String): Map<String, String> = text.split("&").filter { it.contains("=") }.associate {
        val (key, value) = it.split("=", limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    /** A small solid-colour PNG whose colour follows the project name in the path. */
    private fun icon(path: String): ByteArray {
        val h = hash(path)
        val image = BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color(h[0], h[1], h[2])
        graphics.fillRect(0, 0, 60, 60)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun json(exchange: HttpExchange, value: JSONObject) =
        send(exchange, 200, "application/json; charset=UTF-8", value.toString().toByteArray(Charsets.UTF_8))

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
