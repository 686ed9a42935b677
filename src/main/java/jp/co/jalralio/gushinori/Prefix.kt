/*
 * Holds the app's fixed configuration as companion members of an abstract class with no instance
 * members: API endpoints, auth values, fortune item codes, menu and profile option lists, dialog
 * and mail texts, and template markers. The URL builders join fortuneApiUrl, segment and the
 * caller's app and item codes into Fortune API addresses. A small Boolean.then helper, combined
 * with the elvis operator, picks either a test part or a production part based on forDebug. Most
 * members are const or read-only lists, but appraisalBirthdayValue, fromPrefList, bloodList and
 * displaySize are vars, so they are shared mutable state for any code that reads or assigns them.
 */
package jp.co.jalralio.gushinori

import android.graphics.Point

/**
 * Being abstract with only a companion object, the class is not instantiated directly, and every
 * value is read as Prefix.name.
 */
abstract class Prefix {

    /**
     * Members here are static-like, so a var assigned anywhere is seen by every reader for the
     * lifetime of the process.
     */
    companion object {

        /**
         * Only fortuneApiUrl, resultUrl and newAppInfoGeneratorUrl consult this switch, each
         * through then and elvis. With false, each of them takes its production or non-test
         * branch.
         */
        const val forDebug = false

        /**
         * プロジェクト名
         */
        const val projectName = "GushinoriFortune"

        /**
         * アプリ名
         */
        const val appName = "星野ミライ"

        /**
         * パッケージ名
         */
        const val packageName = "jp.co.jalralio.gushinori"

        /* API **************************************************************************/

        const val productionDomain  = "api.fortune-app.example"
        /**
         * Used only when forDebug is true. With the current false value, fortuneApiUrl falls back
         * to productionDomain.
         */
        const val developmentDomain = "api-test.fortune-app.example"
        /**
         * Ends in a question mark, so whatever text is appended to it is read as the query string.
         */
        const val concourseResultApiUrl = "https://cc.fortune-partner.example/api/zaamoogs/Fortune.php?"
        const val concourseResultSubMenuApiUrl = "https://cc.fortune-partner.example/api/zaamoogs/Fortune.SubMenu.php?"

        /**
         * Fortune APIのベースURL
         */
        fun fortuneApiUrl(): String {
            return "https://${forDebug.then(developmentDomain) ?: productionDomain}"
        }

        /**
         * fortuneApiUrlセグメント
         */
        fun segment(): String {
            // Every Fortune API builder below places this fixed segment between the base URL and
            // the app code.
            return "external_getsugaku"
        }

        /**
         * Fortune API認証
         */
        const val fortuneApiAuthId = "YOUR_FORTUNE_API_AUTH_ID"

        const val fortuneApiAuthPassword = "YOUR_FORTUNE_API_AUTH_PASSWORD"

        fun resultApiAuthId(): String {
            return "YOUR_RESULT_API_AUTH_ID"
        }

        fun resultApiAuthPassword(): String {
            return "YOUR_RESULT_API_AUTH_PASSWORD"
        }

        /**
         * 占い選択情報
         */
        fun contentsInfoUrl(appCode: String): String {
            // For example, appCode "OGN" gives the base URL followed by
            // /external_getsugaku/OGN/contents_info.
            return "${fortuneApiUrl()}/${segment()}/$appCode/contents_info"
        }

        /**
         * 事前結果画面用URL
         */
        fun preResultUrl(appCode: String, itemcd: String): String {
            // The item code sits between the app code and the final path part. For example,
            // appCode "OGN" with basicFortuneItemcd1 gives
            // .../external_getsugaku/OGN/ZAAM0007100/preresult.
            return "${fortuneApiUrl()}/${segment()}/$appCode/$itemcd/preresult"
        }

        /**
         * 直近のシステムアップデート日付取得URL
         */
        fun lastUpdateUrl(appCode: String): String {
            // Same pattern as contentsInfoUrl, with last_update as the final path part.
            return "${fortuneApiUrl()}/${segment()}/$appCode/last_update"
        }

        /**
         * 結果画面用URL (引数によらず共通)
         */
        fun resultUrl(appCode: String, itemcd: String): String {
            // The path is built from forDebug and externalAppCode. With forDebug false, then
            // yields null and the elvis operator inserts an empty string, so the path reads
            // webapi/zaamoogs/SenpoResult. With true, it would read
            // webapi_test2/zaamoogs/SenpoResult.
            return "https://service.result-api.example/webapi${forDebug.then("_test2") ?: ""}/${externalAppCode}/SenpoResult"
        }

        /**
         * 購入データ送信先URL
         */
        fun sendPurchaseDataUrl(): String {
            // The returned address ends in a question mark, so parameters appended to it form the
            // query string.
            return "https://api-test.fortune-app.example/gazer/purchase?"
        }

        /**
         * A const val may only template other const values. packageName is one, so this is fixed
         * at compile time as "...show?packagename=jp.co.jalralio.gushinori".
         */
        const val appManagerDataUrl = "https://app.fortune-app.example/AppManager/apps/show?packagename=${packageName}"

        const val iconAdDataUrl = "https://app.fortune-app.example/AppManager/apps/sort/recent?os=android&num=15"

        fun newAppInfoGeneratorUrl(): String {
            // The isTest flag is written as the text "false" while forDebug is false, because then
            // returns null and the elvis operator supplies the fallback.
            return "https://app.fortune-app.example/NewAppInfoGenerator/json/show?flag[isAndroid]=true&flag[isTest]=${forDebug.then("true") ?: "false"}"
        }

        const val lineDefaultDisplayWidth = 568


        fun advertisingUrl(adNumber: Int): String {
            // The companion's projectName is inserted as a directory, and adNumber is inserted
            // into the file name. For example, adNumber 3 ends the path in
            // GushinoriFortune/ad3.html.
            return "https://www.fortune-app.example/dev/ad_android/${projectName}/ad$adNumber.html"
        }

        fun iconAdImageUrl(projectName: String): String {
            // The parameter shadows the companion's projectName constant, so the caller's value,
            // not GushinoriFortune, is placed after Icon@2x-.
            return "https://img.fortune-app.example/dev/app/images/Icon@2x-$projectName.png"
        }

        /**
         * Push関連
         */
        const val gcmAddTermUrl = "https://app.fortune-app.example/GCMServer/register"

        const val gcmSenderId = "YOUR_GCM_SENDER_ID"

        /**
         * This resolves at compile time to "jp.co.jalralio.gushinori.monthly", so changing
         * packageName also changes the purchase ID.
         */
        const val monthlyContractPurchaseId = "${packageName}.monthly"

        /**
         * 占い項目コード
         */
        const val basicFortuneItemcd1 = "ZAAM0007100"

        const val basicFortuneItemcd2 = "ZAAM0007200"

        /**
         * Holds the same item code as slideDailyFortuneItemcd. The two are separate constants, so
         * changing one leaves the other as it is.
         */
        const val dailyFortuneItemcd = "ZAAM0007000" /* 日運 */
        const val slideDailyFortuneItemcd = "ZAAM0007000" /* 日運 */

        /**
         * 見える化おすすめ項目コード
         */
        val seeThroughRecommendItemcd = listOf("ZAAM0009200",
                                                "ZAAM0009300",
                                                "ZAAM0009400")

        /**
         * タロットおすすめ項目コード
         */
        val tarotRecommendItemcds = listOf("ZAAM0009500",
                                                "ZAAM0009600",
                                                "ZAAM0009700")


        /**
         * GIFメニュー開始文言群
         */
        val gifMenuFirstText = listOf("あなたの人生の転換期、能力を発揮できる分野、\n注意点も全てわかります。",
                                                    "あなたとあの人の相性、気になる恋愛傾向、\n2人の恋が動く大事な日。",
                                                    "心から幸せになれる結婚のために、あなた自身に\n訪れている結婚運命を知っておくことが大切です。",
                                                    "好きだからこそ、想いが強ければ強いほど\n不安になってしまうのは当然のことです。")

        /**
         * GIFメニュー終了文言群
         */
        val gifMenuSecondText = listOf("あなたがこれからどんな人生と幸せを手に入れるのか\n詳しく見ていきましょう。",
                                                    "2人の恋を成就に導き、あなたが幸せをつかむために\n必要なことを解き明かしていきましょう。",
                                                    "あなたの結婚運命や最適な結婚相手の特徴を\n解き明かしていきましょう。",
                                                    "今の状態、この先の展開、2人の恋のために\n大切なことをお伝えいたします。")

        /**
         * GIFメニュー用項目コード
         */
        val gifMenuItemcd = listOf("ZAAM0000100",
                                               "ZAAM0000600",
                                               "ZAAM0000400",
                                               "ZAAM0000700")


        /**
         * 入力フィールドの最大文字数
         */
        val inputEditTextLength = 8

        /* 使用するプロフィール項目キー */
        val useProfiles = arrayListOf("fullName", "birthday", "birthtime", "fromPref", "gender", "targetFullName", "targetBirthday", "targetBirthtime", "targetFromPref", "targetGender")

        /**
         * レビュー依頼メッセージ
         */
        const val isReviewdMainMessage = "レビューのお願い"

        /**
         * The full message is a single const string, so it is inlined at each use site.
         */
        const val isRecommendMessage = "いつもご利用誠にありがとうございます。こちらの鑑定は「★５のレビュー」を頂くことで、無料開放される特別メニューとなっております。"

        /**
         * Being const false, any condition that tests this flag is fixed at compile time; the same
         * holds for skipPurchase and skipReleasedCheck.
         */
        const val skipMonthlyContractStatusCheck   = false

        const val skipPurchase = false

        /**
         * ストア未リリースチェックをスキップするか否か
         */
        const val skipReleasedCheck = false

        /**
         * パーシャルメニューのID最大数
         */
        const val partlyMaxIndexNumber = 3

        /**
         * 鑑定用の誕生日値
         */
        var appraisalBirthdayValue = ""

        /**
         * メール連絡先
         */
        const val inquiryAddress = "info@fortune-app.example"

        /* メール文面 */
        const val mailTitle = "問い合わせ：$projectName"
        /**
         * Built at compile time from appName plus literal pieces joined with +. The
         * device-information line contains the literal token <description>, and this file does not
         * replace it.
         */
        const val mailBody = "平素は${appName}をご愛顧いただき誠にありがとうございます。\n以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。\n\n◆端末情報：<description>\n" +
                "◆メニュー名：\n" +
                "◆お名前：\n" +
                "◆お問い合わせ内容：\n\n\n"

        /** テンプレート置換用マーカー **/

        const val textStartingPoint = "__REPLACE_TEXT_START_X__"
        /**
         * This separator is one of the text markers defined here, alongside the text start and end
         * markers and the date start and end markers.
         */
        const val separatePoint = "__SEPARATE_S__"
        const val textEndPoint = "__REPLACE_TEXT_END_X__"
        const val dateStartingPoint = "__REPLACE_DAY_START_X__"
        const val dateEndPoint = "__REPLACE_DAY_END_X__"
        /**
         * Two literal masks are kept next to the markers: hiddenWords for text and hiddenDays in
         * the 年月日 date layout.
         */
        const val hiddenWords = "XXXXX"
        const val hiddenDays = "20XX年XX月XX日"


        const val purchaseHeader = ""

        /**
         * アプリコード
         */
        const val appCode = "OGN"
        /**
         * The URL builders take the app code as a parameter, so either this code or appCode can be
         * passed to them.
         */
        const val onayamiAppCode = "OGP"

        /**
         * 外部アプリコード
         */
        const val externalAppCode = "zaamoogs"

        /**
         * アプリタイプ
         */
        const val appType = 2

        /**
         * 専用文言
         */
        const val fortuneTellerText1 = "都内の短大を卒業後、大手一部上場企業へ就職。\n23歳の頃、スノーボードのささいな事故により、2年間入退院を繰り返す。\n入院生活の中で、自分の生き方に疑問を持ち始め、会社を退職し、ついで" +
                "に結婚。その後、単身でカナダのワーキングホリデーへ。\n帰国後、もっと自由に生きていたいと離婚。\n\n会社員のかたわら、国際交流パーティーの主催をしたりしながら様々な勉強を続け、" +
                "念願だったWebディレクターへ29歳で転身。\n数回のキャリアアップのための転職を繰り返しながら外資系企業にて、10人の部下を抱えるクリエイティブマネージャーまで昇進。\n\n" +
                "同時に新しい形のお見合いパーティ「恋する放課後」の主催。\nパーティでのサービスとして、独学で手相を取得する。\nその後、リストラ。\nその時の割増退職金を握り締め、" +
                "2009年11月より陸路での世界一周へ。\n\n様々な文化、宗教の人たちの手相を見ながら旅を続け、その様子を書いた世界一周ブログ「世界の地図は手の中に」が旅ブログ18,000サイト中の1位となる。\n\n" +
                "2011年の旅の終盤、占い館からのスカウトにより、占い師になることを決意。\nその人生経験と手相のノウハウを生かし、同年9月に占い師としてデビュー。\n占い師3年目にあたる2014年、カフェのような占いサロン SAMPLE CAFE（サンプル・カフェ）を新宿にオープン。\n" +
                "2020年1月より埼玉県秩父市に拠点を移し、東京・大阪・仙台・沖縄など全国各地での対面鑑定等、精力的に活動。大人気の占い番組『突然ですが占ってもいいですか？』の新レギュラーとしても活躍中。\n\n" +
                "■書籍紹介\n『未来を変えるイルミナフォーチュン手相』(2022.8.24発売)\n人気占いテレビ番組「突然ですが占ってもいいですか？」（フジテレビ系）に出演中。\n数々の有名人を的中させ、大反響を呼んだ占い師『星野ミライ』初の「幸運を呼ぶ最強手相占いのすべて」を収めたネオ手相占い発売中。\n\n" +
                "■公式HP\n占い師☆星野ミライ 公式ページ"

        /**
         * Joining const string literals with + still yields a compile-time constant, so the whole
         * text is inlined at each use.
         */
        const val fortuneTellerText2 = "紫微斗数はその人の人生の地図を、手相はその人が今いる現在地を示してくれます。\n" +
                "どこに山があって谷があって、帰るべき家があるか……紫微斗数と手相はまるで自分自身のカーナビのようなものです。\n" +
                "私はそれを知っていたからこそ、迷うことなく自分の人生を謳歌し、また自分自身を輝かせることができました。\n" +
                "みなさんにもその地図をお渡しできたらと思っています。\n" +
                "もし手相を見て人生に迷子になっているようだったら、紫微斗数で地図を見直して方向修正をしていってください。" +
                " また紫微斗数で選んだ道が本当にあっていたか手相で確認してみてください。\n" +
                "このサイトが、あなたらしいあなただけの人生を歩むためのお手伝いとなれば幸いです。"

        const val divinationIntroduction2 = ""

        const val divinationIntroduction3 = ""

        /*
        メニューカテゴリ一覧
        */
        val menuCategories = arrayListOf("完全無料",
                                                        "特別パック",
                                                        "年運",
                                                        "人生",
                                                        "出会い",
                                                        "恋愛",
                                                        "不倫",
                                                        "復縁",
                                                        "結婚",
                                                        "仕事",
                                                        "あの人の気持ち",
                                                        "片想い",
                                                        "2人の宿縁",
                                                        "官能",
                                                        "恋の行方",
                                                        "苦しい恋",
                                                        "復活愛",
                                                        "特別価格あの人の気持ち",
                                                        "離婚",
                                                        "金運")
        /*アップル審査で審査通らないパート*/
        val hasProblemAppleReviewCategory = arrayListOf("官能")

        /* 出身地選択肢 */
        var fromPrefList = arrayListOf("不明",
                                                        "北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県", "福島県",
                                                        "茨城県", "栃木県", "群馬県", "埼玉県", "千葉県", "東京都", "神奈川県",
                                                        "新潟県", "富山県", "石川県", "福井県", "山梨県", "長野県", "岐阜県",
                                                        "静岡県", "愛知県", "三重県", "滋賀県", "京都府", "大阪府", "兵庫県",
                                                        "奈良県", "和歌山県", "鳥取県", "島根県", "岡山県", "広島県", "山口県",
                                                        "徳島県", "香川県", "愛媛県", "高知県", "福岡県", "佐賀県", "長崎県",
                                                        "熊本県", "大分県", "宮崎県", "鹿児島県", "沖縄県")

        /* 血液型選択肢 */
        var bloodList = arrayListOf("A型", "B型", "O型", "AB型")

        /**
         * Point() starts at x 0 and y 0, so any code that reads this before it is assigned sees a
         * zero size.
         */
        var displaySize = Point()

        const val fortuneAppNaviUrl = "https://app.fortune-app.example/osusume/osusumes"

        /**
         * Paired with the sub message below. The first pair covers a two-person menu that lacks
         * profile data, and the second pair covers having no profile registered at all.
         */
        const val preResultProfileShortageMainMessage = "プロフィール情報が不足しています。"
        const val preResultProfileShortageSubMessage = "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。"
        const val preResultProfileNothingMainMessage = "プロフィールが登録されていません。"
        const val preResultProfileNothingSubMessage = "OKを押すとプロフィール登録画面へ移動します。"

        /* 通信エラー文言 */
        const val connectionErrorMainMessage = "サーバーとの通信に失敗しました。"
        /**
         * Paired with connectionErrorMainMessage as the second line of the communication-failure
         * text.
         */
        const val connectionErrorSubMessage = "通信環境をお確かめ下さい。"

        /**
         * trueの場合のみotherを返し、falseの場合はnullを返す
         */
        fun <T> Boolean.then(other: T): T? {
            // Returns other only when the receiver is true, and null otherwise. If other itself is
            // null, a true receiver also gives null. In that case an elvis operator after the call
            // falls back just as it does for false, so then(x) ?: y behaves as a conditional only
            // for non-null x.
            return if (!this) null else other
        }
    }

}
