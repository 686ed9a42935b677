/*
 * Runs the profile registration screen. It binds the form and hides every field not listed in
 * Prefix.useProfiles. Date and time pickers fill in the user's birth data and the other person's.
 * When a profile exists, the screen loads the most recent one into the form. On submit it
 * validates the input and saves a new ProfileParams through realmManager. The p* and t* string
 * fields are the shared state: pickers write them, the restore and clear steps reset them, and
 * confirmAction reads them at save time to build yyyyMMdd and HHmm strings. validateProfile
 * returns either the first error message or "success", and the submit listener picks a dialog from
 * that string.
 */
package jp.co.jalralio.gushinori.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import jp.co.jalralio.gushinori.Prefix
import jp.co.jalralio.gushinori.R
import jp.co.jalralio.gushinori.commons.showAlertDialog
import jp.co.jalralio.gushinori.databinding.ActivityRegisterBinding
import jp.co.jalralio.gushinori.dialogs.MyDatePicker
import jp.co.jalralio.gushinori.dialogs.MyTimePicker
import jp.co.jalralio.gushinori.model.realm.ProfileParams

/**
 * Extends CustomActivity, which supplies realmManager and initialize. At the end of onCreate, this
 * activity is handed to the layout's scroll view and its RegisterSpinner views.
 */
class RegisterActivity : CustomActivity() {

    /**
     * Set in onCreate. validateProfile, isInputedTargetProfile and onRegisterSubmit all read it,
     * so none of them may run before onCreate has inflated the layout.
     */
    private lateinit var binding: ActivityRegisterBinding

    /**
     * Matches the whole string against the Unicode Hiragana block plus the prolonged sound mark ー.
     * The + needs at least one character, so "やまだー" matches while "ヤマダ" and "" do not.
     */
    val validateHiragana = Regex("^[\\u3040-\\u309F\\ー]+$")
    /**
     * Covers only the CJK unified ideographs, so the iteration mark 々 falls outside this range.
     */
    val validateKanji = Regex("^[\\u4E00-\\u9FFF]+$")
    val validateKatakana = Regex("^[\\u30A0-\\u30FF]+$")
    /**
     * Matches text made only of ASCII spaces or ideographic spaces. validateProfile applies it to
     * the first character of a name, to reject names that begin with a space.
     */
    val space = Regex("^[\\u3000\\u0020]+$")
    /**
     * The character set accepted for names: Hiragana with ー, CJK ideographs, Katakana, the
     * iteration mark 々, both kinds of space, and ASCII A-Z and a-z. Full-width Latin letters and
     * all digits fall outside it, so "Taro 山田" matches and "Taro1" does not.
     */
    val allLanguage =
        Regex("^[\\u3040-\\u309F\\ー\\u4E00-\\u9FFF\\u30A0-\\u30FF\\u3005\\u3000\\u0020\\u0041-\\u005A\\u0061-\\u007A]+$")

    /**
     * Not anchored. With matches() the whole text must consist of the listed symbols or word
     * characters, while a find-style call succeeds on any single one of them.
     */
    val validateSimbol = Regex("[-_@+*;:#$%&\\w]+")

    /**
     * Birth date and time of the user (p) and of the other person (t), kept as zero-padded
     * strings. Each picker opens at their toInt values, so they must stay numeric. confirmAction
     * joins them, e.g. "1990"+"03"+"05" gives the birthday "19900305".
     */
    var pYear: String = "1970"
    var pMonth: String = "01"
    var pDay: String = "01"
    var tYear: String = "1970"
    var tMonth: String = "01"
    var tDay: String = "01"
    var pHour: String = "12"
    var pMin: String = "00"
    var tHour: String = "12"
    var tMin: String = "00"

    /**
     * Half-width and full-width Latin letters, plus the ASCII space and the ideographic space.
     * Because both spaces are in this set, isContainsAlphabet also reports a space as a hit.
     */
    val alphabets =
        "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" +
                "ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ" +
                "ＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺ" +
                " " +
                "　"

    /**
     * Half-width and full-width digits, read by isContainsNumber.
     */
    val numbers =
        "1234567890" +
                "１２３４５６７８９０"

    /**
     * Full-width and half-width punctuation, marks and symbols. Any character from this string
     * makes isContainsSimbols, and therefore isNotJapaneseInput, return true.
     */
    val simbols =
        "、。，．・：；¥＼~＋-=＝（）$＄!！？！゛゜´｀¨＾￣＿" +
                "ヽヾゝゞ〃仝〆〇" +
                "―‐／＼～∥｜…‥‘’“”（）〔〕［］｛｝〈〉《》「」『』【】＋－±×÷＝≠＜＞≦≧" +
                "∞∴♂♀°′″℃￥＄￠￡％＃＆＊＠§☆★○●◎◇:◆□■△▲▽▼" +
                "※〒→←↑↓〓\uFFFD"


    /**
     * 英字が含まれているかどうか検査します。
     **/
    fun isContainsAlphabet(text: String): Boolean {
        // Scans from the left and stops at the first character found in alphabets. For example,
        // "山田a" returns true at index 2. Empty text returns false because the loop never runs.
        val textLength = text.length
        for (i in 0 until textLength) {
            // 1文字ずつ取り出す。
            val c = text[i]
            if (alphabets.indexOf(c) >= 0) {
                return true
            }
        }
        return false
    }

    /**
     * 全角記号＋半角記号が含まれているかどうか検査します。
     **/
    fun isContainsSimbols(text: String): Boolean {
        // Same scan against simbols: "山田・" returns true on the middle dot, and "山田" returns false.
        val textLength = text.length
        for (i in 0 until textLength) {
            // 1文字ずつ取り出す。
            val c = text[i]
            if (simbols.indexOf(c) >= 0) {
                return true
            }
        }
        return false
    }

    /**
     * 数字が含まれているかどうか検査します。
     **/
    fun isContainsNumber(text: String): Boolean {
        // Same scan against numbers, which covers both widths, so "田中１" returns true.
        val textLength = text.length
        for (i in 0 until textLength) {
            // 1文字ずつ取り出す。
            val c = text[i]
            if (numbers.indexOf(c) >= 0) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true when text holds any letter, space, digit or symbol from the three character
     * sets. For example, "田中" gives false and "田中 " gives true, because the space is in alphabets.
     * validateProfile runs it on the split name fields, so ASCII letters that allLanguage accepts
     * are still rejected there.
     */
    fun isNotJapaneseInput(text: String): Boolean {
        return isContainsAlphabet(text) || isContainsNumber(text) || isContainsSimbols(text)
    }

    /**
     * プロフィール登録
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register)
        // The binding inflates its own view tree, and its root replaces the layout set just above.
        // The views reached through binding are therefore the ones on screen.
        binding = ActivityRegisterBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Passes the progress bar to CustomActivity.initialize before any listener can show it.
        initialize(binding.progressBar)

        val fullNameText = binding.fullNameText
        val fullNameKanaText = binding.fullNameKanaText
        val lastNameText = binding.lastNameText
        val firstNameText = binding.firstNameText
        val lastNameKanaText = binding.lastNameKanaText
        val firstNameKanaText = binding.firstNameKanaText
        val birthdayText = binding.birthdayText

        val birthtimeText = binding.birthtimeText
        val fromPrefText = binding.fromPrefText
        val bloodText = binding.bloodText
        val genderText = binding.genderText
        val targetFullNameText = binding.targetFullNameText
        val targetFullNameKanaText = binding.targetFullNameKanaText
        val targetLastNameText = binding.targetLastNameText
        val targetFirstNameText = binding.targetFirstNameText
        val targetLastNameKanaText = binding.targetLastNameKanaText
        val targetFirstNameKanaText = binding.targetFirstNameKanaText
        val targetBirthdayText = binding.targetBirthdayText
        val targetBirthtimeText = binding.targetBirthtimeText
        val targetFromPrefText = binding.targetFromPrefText
        val targetBloodText = binding.targetBloodText
        val targetGenderText = binding.targetGenderText

        val genderF = binding.genderF
        val genderM = binding.genderM
        val targetGenderF = binding.targetGenderF
        val targetGenderM = binding.targetGenderM

        val fullName = binding.fullName
        val fullNameKana = binding.fullNameKana
        val lastName = binding.lastName
        val firstName = binding.firstName
        val lastNameKana = binding.lastNameKana
        val firstNameKana = binding.firstNameKana
        val birthday = binding.birthday

        val birthtime = binding.birthtime
        val fromPref = binding.fromPref
        val blood = binding.blood

        val genderButton = binding.genderButton
        val targetFullName = binding.targetFullName
        val targetFullNameKana = binding.targetFullNameKana
        val targetLastName = binding.targetLastName
        val targetFirstName = binding.targetFirstName
        val targetLastNameKana = binding.targetLastNameKana
        val targetFirstNameKana = binding.targetFirstNameKana
        val targetBirthday = binding.targetBirthday
        val targetBirthtime = binding.targetBirthtime
        val targetFromPref = binding.targetFromPref
        val targetBlood = binding.targetBlood
        val targetGenderButton = binding.targetGenderButton
        val backButton = binding.backButton

        val topBarBackground = binding.topBarBackground
        val registerImageView1 = binding.registerImageView1
        val registerImageView3 = binding.registerImageView3
        val registerImageView4 = binding.registerImageView4
        val clearButton = binding.clearButton
        val submitButton = binding.submitButton
        val progressBar = binding.progressBar
        val scrollView = binding.scrollView

        // formNames, labels and forms are parallel lists, and the loop below pairs them by
        // position. Index i in each list must describe the same field, so a new field has to be
        // added at the same index in all three.
        val formNames = arrayListOf(
            "fullName",
            "fullNameKana",
            "lastName",
            "firstName",
            "lastNameKana",
            "firstNameKana",
            "birthday",
            "birthtime",
            "fromPref",
            "blood",
            "gender",
            "targetFullName",
            "targetFullNameKana",
            "targetLastName",
            "targetFirstName",
            "targetLastNameKana",
            "targetFirstNameKana",
            "targetBirthday",
            "targetBirthtime",
            "targetFromPref",
            "targetBlood",
            "targetGender"
        )
        val labels = arrayListOf(
            fullNameText,
            fullNameKanaText,
            lastNameText,
            firstNameText,
            lastNameKanaText,
            firstNameKanaText,
            birthdayText,
            birthtimeText,
            fromPrefText,
            bloodText,
            genderText,
            targetFullNameText,
            targetFullNameKanaText,
            targetLastNameText,
            targetFirstNameText,
            targetLastNameKanaText,
            targetFirstNameKanaText,
            targetBirthdayText,
            targetBirthtimeText,
            targetFromPrefText,
            targetBloodText,
            targetGenderText

        )
        val forms = arrayListOf(
            fullName,
            fullNameKana,
            lastName,
            firstName,
            lastNameKana,
            firstNameKana,
            birthday,
            birthtime,
            fromPref,
            blood,
            genderButton,
            targetFullName,
            targetFullNameKana,
            targetLastName,
            targetFirstName,
            targetLastNameKana,
            targetFirstNameKana,
            targetBirthday,
            targetBirthtime,
            targetFromPref,
            targetBlood,
            targetGenderButton
        )

        // 日付・時刻の表示に下線を付ける
        birthday.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        targetBirthday.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        birthtime.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        targetBirthtime.paint?.flags = Paint.UNDERLINE_TEXT_FLAG

        // 使用しない項目は非表示にする
        for (i in 0 until formNames.size) {
            val formName = formNames[i]
            val label = labels[i]
            val form = forms[i]

            if (!Prefix.useProfiles.contains(formName)) {
                label.visibility = View.GONE
                form.visibility = View.GONE
            }
        }

        // Closes this screen without saving anything.
        backButton.setOnClickListener {
            finish()
        }

        // One adapter instance backs both the user's spinner and the other person's spinner, so
        // both show the same list. The selection is still kept separately by each spinner.
        val fromPrefAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, Prefix.fromPrefList)
        val bloodAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, Prefix.bloodList)

        fromPrefAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        bloodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        fromPref.adapter = fromPrefAdapter
        blood.adapter = bloodAdapter

        targetFromPref.adapter = fromPrefAdapter
        targetBlood.adapter = bloodAdapter

        // Opens a new date picker preset to pYear, pMonth and pDay. Only a positive listener is
        // set here, so the label and the stored strings change only when the user confirms.
        birthday.setOnClickListener {
            // キーボードを閉じる。
            hideInputWindow(this)

            val yearMonthDayDialog = MyDatePicker()
            val args = Bundle()

            args.putInt("year", pYear.toInt())
            args.putInt("month", pMonth.toInt())
            args.putInt("day", pDay.toInt())
            yearMonthDayDialog.arguments = args

            // Reads the picker's year, month and day and pads them. For example, 1990, 3 and 5
            // become "1990", "03" and "05", and the label reads "1990年03月05日". These strings also
            // become the next preset and the saved value.
            yearMonthDayDialog.onPositiveListener = DialogInterface.OnClickListener { dialog, which ->
                // 選択した日付をセット。
                pYear = String.format("%04d", yearMonthDayDialog.year)
                pMonth = String.format("%02d", yearMonthDayDialog.month)
                pDay = String.format("%02d", yearMonthDayDialog.day)

                setBirthday(birthday, pYear + "年" + pMonth + "月" + pDay + "日")
            }
            yearMonthDayDialog.show(supportFragmentManager, "")
        }

        // Same flow for the other person's birthday, writing tYear, tMonth and tDay.
        targetBirthday.setOnClickListener {
            // キーボードを閉じる。
            hideInputWindow(this)

            val yearMonthDayDialog = MyDatePicker()
            val args = Bundle()

            args.putInt("year", tYear.toInt())
            args.putInt("month", tMonth.toInt())
            args.putInt("day", tDay.toInt())
            yearMonthDayDialog.arguments = args

            yearMonthDayDialog.onPositiveListener = DialogInterface.OnClickListener { dialog, which ->
                // 選択した日付をセット。
                tYear = String.format("%04d", yearMonthDayDialog.year)
                tMonth = String.format("%02d", yearMonthDayDialog.month)
                tDay = String.format("%02d", yearMonthDayDialog.day)

                setTargetBirthday(
                    targetBirthday,
                    tYear + "年" + tMonth + "月" + tDay + "日"
                )
            }
            yearMonthDayDialog.show(supportFragmentManager, "")
        }

        // Time picker preset to pHour and pMin. OK stores the padded hour and minute, e.g. 7 and 5
        // give "07時05分".
        birthtime.setOnClickListener {
            // キーボードを閉じる。
            hideInputWindow(this)

            val hourMinDialog = MyTimePicker()
            val args = Bundle()

            args.putInt("hour", pHour.toInt())
            args.putInt("min", pMin.toInt())
            hourMinDialog.arguments = args

            hourMinDialog.onPositiveListener = DialogInterface.OnClickListener { dialog, which ->
                // 選択した時分をセット。
                pHour = String.format("%02d", hourMinDialog.hour)
                pMin = String.format("%02d", hourMinDialog.min)

                setBirthtime(
                    birthtime,
                    pHour + "時" + pMin + "分"
                )
            }

            // The negative button only sets the label to 不明 and leaves pHour and pMin unchanged.
            // confirmAction marks the time as unknown only by comparing the label with this exact
            // text, and it still saves pHour+pMin next to that flag.
            hourMinDialog.onNegativeListener = DialogInterface.OnClickListener { dialog, which ->
                setBirthtime(birthtime, "不明")

            }

            hourMinDialog.show(supportFragmentManager, "")
        }

        // Same as the user's time picker, but for tHour, tMin and targetBirthtime.
        targetBirthtime.setOnClickListener {
            // キーボードを閉じる。
            hideInputWindow(this)

            val hourMinDialog = MyTimePicker()
            val args = Bundle()

            args.putInt("hour", tHour.toInt())
            args.putInt("min", tMin.toInt())
            hourMinDialog.arguments = args

            hourMinDialog.onPositiveListener = DialogInterface.OnClickListener { dialog, which ->
                // 選択した時分をセット。
                tHour = String.format("%02d", hourMinDialog.hour)
                tMin = String.format("%02d", hourMinDialog.min)
                setTargetBirthtime(
                    targetBirthtime,
                    tHour + "時" + tMin + "分"
                )
            }

            hourMinDialog.onNegativeListener = DialogInterface.OnClickListener { dialog, which ->
                setTargetBirthtime(
                    targetBirthtime,
                    "不明"
                )

            }
            hourMinDialog.show(supportFragmentManager, "")
        }

        // When realmManager holds no profile, the back button and top bar are hidden and the intro
        // images are animated. With one or more profiles, the intro images are removed instead.
        if (realmManager.profile.size == 0) {
            backButton.visibility = View.GONE
            topBarBackground.visibility = View.GONE
            // An INVISIBLE view is still drawn while a view Animation is attached to it.
            // registerImageView4 therefore shows only through fadeInAnimation's alpha.
            registerImageView4.visibility = View.INVISIBLE
            // Both animations use a 2000 ms duration and a 7000 ms start offset, and they run in
            // opposite directions. registerImageView3 fades out while registerImageView4 fades in,
            // and REVERSE mode swaps the two on each repeat. fillAfter keeps the last alpha in
            // place.
            val fadeDuration = 2000L
            val fadeOutOffset = 7000L

            val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
                duration = fadeDuration
                fillAfter = true
                startOffset = fadeOutOffset
                repeatCount = Animation.INFINITE // 繰り返し回数を無限に設定
                repeatMode =
                    Animation.REVERSE  //終了したアニメーションが逆再生されて繰り返し行われる
            }
            registerImageView3.startAnimation(fadeOutAnimation)   //アニメーション開始

            val fadeInAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                duration = fadeDuration
                fillAfter = true
                startOffset = fadeOutOffset
                repeatCount = Animation.INFINITE // 繰り返し回数を無限に設定
                repeatMode =
                    Animation.REVERSE  //終了したアニメーションが逆再生されて繰り返し行われる
            }
            registerImageView4.startAnimation(fadeInAnimation)   //アニメーション開始

        } else {
            registerImageView1.visibility = View.GONE
            registerImageView3.visibility = View.GONE
            registerImageView4.visibility = View.GONE
        }

        // Fills the form from realmManager.lastProfile. Submitting still builds a fresh
        // ProfileParams from the fields rather than editing this object.
        if (realmManager.profile.size > 0) {
            val profile = realmManager.lastProfile

            fullName.setText(profile.fullName)
            fullNameKana.setText(profile.fullNameKana)
            lastName.setText(profile.lastName)
            firstName.setText(profile.firstName)
            lastNameKana.setText(profile.lastNameKana)
            firstNameKana.setText(profile.firstNameKana)

            // birthday is read as yyyyMMdd, the format confirmAction writes, so "19900305" yields
            // "1990", "03" and "05". A string shorter than eight characters throws
            // StringIndexOutOfBoundsException.
            pYear = profile.birthday.substring(0, 4)
            pMonth = profile.birthday.substring(4, 6)
            pDay = profile.birthday.substring(6, 8)

            birthday.setText(
                pYear + "年" + pMonth + "月" + pDay + "日"
            )

            // When the time is flagged as unknown, the label shows 不明 and pHour and pMin keep
            // their defaults of 12 and 00.
            if (profile.birthtimeUnknown) {
                birthtime.setText("不明")
            } else {
                // birthtime is read as HHmm, e.g. "0730" gives "07時30分".
                pHour = profile.birthtime.substring(0, 2)
                pMin = profile.birthtime.substring(2, 4)

                birthtime.setText(
                    pHour + "時" + pMin + "分"
                )
            }


            // fromPref is stored as the selected index in text form. It is mapped to the list item
            // and then to that item's adapter position, so "12" selects the 13th entry. An index
            // outside fromPrefList throws.
            fromPref.setSelection(fromPrefAdapter.getPosition(Prefix.fromPrefList.get(profile.fromPref.toInt())))
            // Any stored value other than 男性 checks the female button.
            genderButton.check(if (profile.gender == "男性") genderM.id else genderF.id)

            // Target fields are filled only when isTargetProfileFound finds enough saved target
            // data. Otherwise tYear through tMin keep 1970-01-01 12:00.
            if (isTargetProfileFound(profile)) {
                targetFullName.setText(profile.targetFullName)
                targetFullNameKana.setText(profile.targetFullNameKana)
                targetLastName.setText(profile.targetLastName)
                targetFirstName.setText(profile.targetFirstName)
                targetLastNameKana.setText(profile.targetLastNameKana)
                targetFirstNameKana.setText(profile.targetFirstNameKana)

                // Same yyyyMMdd parsing and length rule as for the user's birthday.
                tYear = profile.targetBirthday.substring(0, 4)
                tMonth = profile.targetBirthday.substring(4, 6)
                tDay = profile.targetBirthday.substring(6, 8)
                targetBirthday.setText(
                    tYear + "年" + tMonth + "月" + tDay + "日"
                )

                // Same 不明 and HHmm handling as for the user's birth time.
                if (profile.targetBirthtimeUnknown) {
                    targetBirthtime.setText("不明")
                } else {
                    tHour = profile.targetBirthtime.substring(0, 2)
                    tMin = profile.targetBirthtime.substring(2, 4)
                    targetBirthtime.setText(
                        tHour + "時" + tMin + "分"
                    )
                }

                // Same index-to-position mapping as for fromPref.
                targetFromPref.setSelection(fromPrefAdapter.getPosition(Prefix.fromPrefList.get(profile.targetFromPref.toInt())))
                targetGenderButton.check(if (profile.targetGender == "男性") targetGenderM.id else targetGenderF.id)
            }

        }

        // Resets every field together with the matching p and t strings, so the label, the picker
        // preset and the saved value agree. Birth times are shown as 不明, while the hour and minute
        // behind them return to 12:00.
        clearButton.setOnClickListener {
            fullName.setText("")
            fullNameKana.setText("")
            lastName.setText("")
            lastNameKana.setText("")
            firstName.setText("")
            firstNameKana.setText("")
            birthday.setText("1970年01月01日")
            pYear = "1970"
            pMonth = "01"
            pDay = "01"
            fromPref.setSelection(0)
            blood.setSelection(0)
            birthtime.setText("不明")
            pHour = "12"
            pMin = "00"
            genderButton.check(genderF.id)
            targetFullName.setText("")
            targetFullNameKana.setText("")
            targetLastName.setText("")
            targetLastNameKana.setText("")
            targetFirstName.setText("")
            targetFirstNameKana.setText("")
            targetBirthday.setText("1970年01月01日")
            tYear = "1970"
            tMonth = "01"
            tDay = "01"
            targetFromPref.setSelection(0)
            targetBlood.setSelection(0)
            targetBirthtime.setText("不明")
            tHour = "12"
            tMin = "00"
            targetGenderButton.check(targetGenderF.id)
        }

        submitButton.setOnClickListener {

            // The branches below compare the result of validateProfile with "success". When the
            // other person's full name is empty, the name-only dialog is chosen and none of the
            // target fields are saved, even if the split target name fields hold text.
            val validateResult = validateProfile()

            // あの人のニックネームが未入力の場合は、あなたのプロフィールのみ登録することを確認する。
            if (validateResult == "success" &&
                targetFullName.text.toString() == ""
            ) {
                // 当人のみ登録確認
                showAlertDialog(
                    this,
                    "プロフィール登録確認",
                    "このプロフィールで登録してよろしいですか？\n" +
                            "※あの人のニックネームが入力されていないため、あなたのプロフィールのみ登録されます",
                    "OK",
                    "CANCEL",
                    confirmNameOnlyAction(
                        this,
                        fullName,
                        fullNameKana,
                        lastName,
                        firstName,
                        lastNameKana,
                        firstNameKana,
                        birthtime,
                        fromPref,
                        blood,
                        genderM,
                        targetFullName,
                        targetFullNameKana,
                        targetLastName,
                        targetFirstName,
                        targetLastNameKana,
                        targetFirstNameKana,
                        targetBirthtime,
                        targetFromPref,
                        targetBlood,
                        targetGenderM,
                        progressBar
                    ),
                    cancelNameOnlyAction
                )
            } else if (validateResult == "success") {
                // 登録確認
                showAlertDialog(
                    this,
                    "プロフィール登録確認",
                    "このプロフィールで登録してよろしいですか？",
                    "OK",
                    "CANCEL",
                    confirmAction(
                        this,
                        fullName,
                        fullNameKana,
                        lastName,
                        firstName,
                        lastNameKana,
                        firstNameKana,
                        birthtime,
                        fromPref,
                        blood,
                        genderM,
                        targetFullName,
                        targetFullNameKana,
                        targetLastName,
                        targetFirstName,
                        targetLastNameKana,
                        targetFirstNameKana,
                        targetBirthtime,
                        targetFromPref,
                        targetBlood,
                        targetGenderM,
                        progressBar
                    ),
                    cancelAction
                )
            } else {
                // Validation failed. The dialog shows the message with one button that only closes
                // it, and the form stays as it was so the user can correct it.
                val builder = AlertDialog.Builder(this)
                builder.setTitle("入力エラー")
                    .setMessage(validateResult)
                    .setPositiveButton("修正", null)
                    .show()
            }
        }

        // Gives this activity to the custom scroll view and the four RegisterSpinner views. This
        // has to run after binding is set, because these views come from it.
        scrollView.setTargetActivity(this)
        fromPref.setTargetSpinnerActivity(this)
        blood.setTargetSpinnerActivity(this)
        targetFromPref.setTargetSpinnerActivity(this)
        targetBlood.setTargetSpinnerActivity(this)
    }

    /**
     * Only sets the label text. The caller updates the p* strings before calling this.
     */
    private fun setBirthday(birthdayText: TextView, text: String) {
        birthdayText.text = text
    }

    private fun setTargetBirthday(targetBirthdayText: TextView, text: String) {
        targetBirthdayText.text = text
    }

    /**
     * A label set to "不明" through this method is how confirmAction later marks the birth time as
     * unknown.
     */
    private fun setBirthtime(birthtimeText: TextView, text: String) {
        birthtimeText.text = text
    }

    private fun setTargetBirthtime(targetBirthtimeText: TextView, text: String) {
        targetBirthtimeText.text = text
    }

    /**
     * Closes the soft keyboard for the view that has focus in activity, and does nothing when no
     * view is focused. Each picker calls it first so the keyboard does not cover the dialog.
     */
    private fun hideInputWindow(activity: RegisterActivity) {
        activity.currentFocus?.let { view ->
            (activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
    }

    /**
     * プロフィール入力バリデーション
     */
    fun validateProfile(): String {
        // The checks run in a fixed order, and the first failure returns its message. Only one
        // problem is reported per submit; for example, an empty name together with invalid kana
        // reports only the name.
        val fullName = binding.fullName
        val fullNameKana = binding.fullNameKana
        val lastName = binding.lastName
        val firstName = binding.firstName
        val lastNameKana = binding.lastNameKana
        val firstNameKana = binding.firstNameKana
        val targetFirstName = binding.targetFirstName

        val targetFullName = binding.targetFullName
        val targetFullNameKana = binding.targetFullNameKana
        val targetLastNameKana = binding.targetLastNameKana
        val targetLastName = binding.targetLastName
        val targetFirstNameKana = binding.targetFirstNameKana

        // Each block runs only for fields listed in Prefix.useProfiles. The || stops on empty
        // text, so text[0] is read only when a first character exists. Only that first character
        // is tested, so "山 田" passes this step while " 山田" fails.
        if (Prefix.useProfiles.contains("fullName")) {
            if (fullName.text.toString() == "" ||
                (space.matches(fullName.text[0].toString()))
            ) {
                return "あなたの「ニックネーム」を入力してください。"
            }
            // Length is counted in UTF-16 chars and compared with Prefix.inputEditTextLength.
            if (fullName.text.toString().length > Prefix.inputEditTextLength) {
                return "あなたの「名前」は８文字以内で入力してください。"
            }
        }

        // Rejects characters outside allLanguage, such as digits or full-width letters. ASCII
        // letters are accepted here, unlike in the split name fields.
        if (!allLanguage.matches(fullName.text.toString()) && Prefix.useProfiles.contains("fullName")) {
            return "あなたの「名前」に使用できない文字が入力されています。"
        }

        if (Prefix.useProfiles.contains("fullNameKana")) {
            if (fullNameKana.text.toString() == "") {
                return "あなたの「名前(かな)」を入力してください。"
            }
            if (fullNameKana.text.toString().length > Prefix.inputEditTextLength) {
                return "あなたの「名前(かな)」は８文字以内で入力してください。"
            }
        }

        // Runs after the emptiness check, so an empty value in an enabled field has already
        // returned. "やまだ" passes, while "ヤマダ" and "山田" fail.
        if (!validateHiragana.matches(fullNameKana.text.toString()) && Prefix.useProfiles.contains(
                "fullNameKana"
            )
        ) {
            return "あなたの「名前(かな)」にひらがな以外が入力されています。"
        }

        if (Prefix.useProfiles.contains("lastName")) {
            if (lastName.text.toString() == "") {
                return "あなたの「姓」を入力してください。"
            }
            if (lastName.text.toString().length > Prefix.inputEditTextLength) {
                return "あなたの「姓」は" + Prefix.inputEditTextLength + "文字以内で入力してください。"
            }
            // && binds tighter than ||, so isNotJapaneseInput can fail the field on its own.
            // "Yamada" passes allLanguage but is rejected for its ASCII letters, and "山 田" is
            // rejected because the space is in alphabets.
            if (!allLanguage.matches(lastName.text.toString()) && Prefix.useProfiles.contains("lastName") || isNotJapaneseInput(
                    lastName.text.toString()
                )
            ) {
                return "あなたの「姓」に使用できない文字が入力されています。"
            }
        }

        if (Prefix.useProfiles.contains("firstName")) {
            if (firstName.text.toString() == "") {
                return "あなたの「名」を入力してください。"
            }
            if (firstName.text.toString().length > Prefix.inputEditTextLength) {
                return "あなたの「名」は" + Prefix.inputEditTextLength + "文字以内で入力してください。"
            }
            // Same precedence and rules as for lastName.
            if (!allLanguage.matches(firstName.text.toString()) && Prefix.useProfiles.contains("firstName") || isNotJapaneseInput(
                    firstName.text.toString()
                )
            ) {
                return "あなたの「名」に使用できない文字が入力されています。"
            }
        }

        // Emptiness and length are checked for both kana parts before either Hiragana test. An
        // empty 名(かな) is therefore reported before an invalid 姓(かな).
        if (Prefix.useProfiles.contains("lastNameKana")) {
            if (lastNameKana.text.toString() == "") {
                return "あなたの「姓(かな)」を入力してください。"
            }
            if (lastNameKana.text.toString().length > Prefix.inputEditTextLength) {
                return "あなたの「姓(かな)」は８文字以内で入力してください。"
            }
        }

        if (Prefix.useProfiles.contains("firstNameKana")) {
            if (firstNameKana.text.toString() == "") {
                return "あなたの「名(かな)」を入力してください。"
            }
            if (firstNameKana.text.toString().length > Prefix.inputEditTextLength) {
                return "あなたの「名(かな)」は８文字以内で入力してください。"
            }
        }

        if (!validateHiragana.matches(lastNameKana.text.toString()) && Prefix.useProfiles.contains(
                "lastNameKana"
            )
        ) {
            return "あなたの「姓(かな)」にひらがな以外が入力されています。"
        }

        if (!validateHiragana.matches(firstNameKana.text.toString()) && Prefix.useProfiles.contains(
                "firstNameKana"
            )
        ) {
            return "あなたの「名(かな)」にひらがな以外が入力されています。"
        }

        // Unlike the user's name, an empty target name passes here; only a value starting with a
        // space is rejected. The != "" guard below lets an empty value pass the allLanguage test
        // too, and submit then takes the name-only path.
        if (Prefix.useProfiles.contains("targetFullName")) {
            if (targetFullName.text.toString() != "" &&
                (space.matches(targetFullName.text[0].toString()))
            ) {
                return "あの人の「名前」を入力してください。"
            }
            if (targetFullName.text.toString().length > Prefix.inputEditTextLength) {
                return "あの人の「名前」は８文字以内で入力してください。"
            }
        }

        if (!allLanguage.matches(targetFullName.text.toString()) && Prefix.useProfiles.contains("targetFullName") && targetFullName.text.toString() != "") {
            return "あの人の「名前」に使用できない文字が入力されています。"
        }

        // When this field is enabled, the target kana is required even if the target name is left
        // empty.
        if (Prefix.useProfiles.contains("targetFullNameKana")) {
            if (targetFullNameKana.text.toString() == "") {
                return "あの人の「名前(かな)」を入力してください。"
            }
            if (targetFullNameKana.text.toString().length > Prefix.inputEditTextLength) {
                return "あの人の「名前(かな）」は８文字以内で入力してください。"
            }
        }

        // The != "" guard matters only when the field is disabled. In that case the whole
        // condition is already false.
        if (!validateHiragana.matches(targetFullNameKana.text.toString()) && Prefix.useProfiles.contains(
                "targetFullNameKana"
            ) && targetFullNameKana.text.toString() != ""
        ) {
            return "あの人の「名前(かな)」にひらがな以外が入力されています。"
        }

        // The split target name checks apply only once at least one of the four parts has text;
        // with all four empty the block is skipped. After that, every enabled part is required, so
        // filling only 姓 reports a missing 名.
        if (targetLastName.text.toString() != "" ||
            targetLastNameKana.text.toString() != "" ||
            targetFirstName.text.toString() != "" ||
            targetFirstNameKana.text.toString() != ""
        ) {

            if (Prefix.useProfiles.contains("targetLastName")) {
                if (targetLastName.text.toString() == "") {
                    return "あの人の「姓」を入力してください。"
                }
                if (targetLastName.text.toString().length > Prefix.inputEditTextLength) {
                    return "あの人の「姓」は" + Prefix.inputEditTextLength + "文字以内で入力してください。"
                }
                // Same precedence as for the user's split names: isNotJapaneseInput alone is
                // enough to reject the value.
                if (!allLanguage.matches(targetLastName.text.toString()) && Prefix.useProfiles.contains(
                        "targetLastName"
                    ) && targetLastName.text.toString() != "" || isNotJapaneseInput(
                        targetLastName.text.toString()
                    )
                ) {
                    return "あの人の「姓」に使用できない文字が入力されています。"
                }
            }

            if (Prefix.useProfiles.contains("targetFirstName")) {
                if (targetFirstName.text.toString() == "") {
                    return "あの人の「名」を入力してください。"
                }
                if (targetFirstName.text.toString().length > Prefix.inputEditTextLength) {
                    return "あの人の「名」は" + Prefix.inputEditTextLength + "文字以内で入力してください。"
                }
                if (!allLanguage.matches(targetFirstName.text.toString()) && Prefix.useProfiles.contains(
                        "targetFirstName"
                    ) && targetFirstName.text.toString() != "" || isNotJapaneseInput(
                        targetFirstName.text.toString()
                    )
                ) {
                    return "あの人の「名」に使用できない文字が入力されています。"
                }
            }

            if (Prefix.useProfiles.contains("targetLastNameKana")) {
                if (targetLastNameKana.text.toString() == "") {
                    return "あの人の「姓(かな)」を入力してください。"
                }
                if (targetLastNameKana.text.toString().length > Prefix.inputEditTextLength) {
                    return "あの人の「姓(かな)」は８文字以内で入力してください。"
                }
            }

            if (Prefix.useProfiles.contains("targetFirstNameKana")) {
                if (targetFirstNameKana.text.toString() == "") {
                    return "あの人の「名(かな)」を入力してください。"
                }
                if (targetFirstNameKana.text.toString().length > Prefix.inputEditTextLength) {
                    return "あの人の「名(かな)」は８文字以内で入力してください。"
                }
            }

            // An enabled kana part that is empty has already returned above, so only filled values
            // reach the Hiragana test.
            if (!validateHiragana.matches(targetLastNameKana.text.toString()) && Prefix.useProfiles.contains(
                    "targetLastNameKana"
                )
            ) {
                return "あの人の「姓(かな)」にひらがな以外が入力されています。"
            }

            if (!validateHiragana.matches(targetFirstNameKana.text.toString()) && Prefix.useProfiles.contains(
                    "targetFirstNameKana"
                )
            ) {
                return "あの人の「名(かな)」にひらがな以外が入力されています。"
            }
        }
        // Reached only when no check has returned. The submit listener compares the result with
        // this exact string.
        return "success"
    }

    /**
     * Decides whether a saved profile holds the other person's data. A full name or its kana alone
     * is enough, but split names need both parts, so a profile with only targetLastName gives
     * false. onCreate uses it to decide whether to fill the target fields.
     */
    fun isTargetProfileFound(profile: ProfileParams): Boolean {
        if ((profile.targetFullName != "" ||
                    profile.targetFullNameKana != "") ||
            (profile.targetLastName != "" &&
                    profile.targetFirstName != "") ||
            (profile.targetLastNameKana != "" &&
                    profile.targetFirstNameKana != "")
        ) {
            return true
        }
        return false
    }

    /**
     * Same rule as isTargetProfileFound, applied to the current field contents instead of a saved
     * profile.
     */
    fun isInputedTargetProfile(): Boolean {
        if (binding.targetFullName.text.toString() != "" ||
            binding.targetFullNameKana.text.toString() != "" ||
            (binding.targetLastName.text.toString() != "" &&
                    binding.targetFirstName.text.toString() != "") ||
            (binding.targetLastNameKana.text.toString() != "" &&
                    binding.targetFirstNameKana.text.toString() != "")
        ) {
            return true
        }
        return false
    }

    /**
     * Hides the keyboard for the view focused in this activity, and does nothing when no view has
     * focus.
     */
    fun hideInputBoard() {
        // ソフトキーボード非表示
        currentFocus?.also { focusedView ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { manager ->
                manager.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }
    }

    // タッチイベントでキーボード非表示
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Activity.onTouchEvent receives only touches that no view consumed. A tap on empty space
        // therefore closes the keyboard before the default handling runs.
        hideInputBoard()
        return super.onTouchEvent(event)
    }

    /**
     * 登録確認OK：入力内容を新しいプロフィールとして保存し、RegisterSaveAction（結果の取得からトップ画面へ）を実行する。
     * withTarget=false（confirmNameOnlyAction）ではあの人の項目は保存しない。
     */
    private fun confirmAction(act: RegisterActivity, fullName: TextView, fullNameKana: TextView, lastName: TextView, firstName: TextView,
                              lastNameKana: TextView, firstNameKana: TextView, birthtime: TextView, fromPref: RegisterSpinner, blood: RegisterSpinner,
                              genderM: RadioButton, targetFullName: TextView, targetFullNameKana: TextView, targetLastName: TextView,
                              targetFirstName: TextView, targetLastNameKana: TextView, targetFirstNameKana: TextView, targetBirthtime: TextView,
                              targetFromPref: RegisterSpinner, targetBlood: RegisterSpinner, targetGenderM: RadioButton, progressBar: ProgressBar,
                              withTarget: Boolean = true): () -> Unit = {
        progressBar.visibility = View.VISIBLE
        val profile = ProfileParams()
        profile.fullName = fullName.text.toString()
        profile.fullNameKana = fullNameKana.text.toString()
        profile.lastName = lastName.text.toString()
        profile.firstName = firstName.text.toString()
        profile.lastNameKana = lastNameKana.text.toString()
        profile.firstNameKana = firstNameKana.text.toString()
        profile.birthday = pYear + pMonth + pDay
        profile.birthtime = pHour + pMin
        profile.birthtimeUnknown = birthtime.text.toString() == "不明"
        profile.fromPref = fromPref.selectedItemPosition.toString()
        profile.gender = if (genderM.isChecked) "男性" else "女性"
        if (withTarget) {
            // Target values are copied only on the full path; with withTarget false they keep
            // ProfileParams' initial values. The p and t strings are read when OK is tapped, not
            // when the dialog is built, so the latest picker choices are saved. After saving, a
            // RegisterSaveAction is built with the profile collection and invoked at once.
            profile.targetFullName = targetFullName.text.toString()
            profile.targetFullNameKana = targetFullNameKana.text.toString()
            profile.targetLastName = targetLastName.text.toString()
            profile.targetFirstName = targetFirstName.text.toString()
            profile.targetLastNameKana = targetLastNameKana.text.toString()
            profile.targetFirstNameKana = targetFirstNameKana.text.toString()
            profile.targetBirthday = tYear + tMonth + tDay
            profile.targetBirthtime = tHour + tMin
            profile.targetBirthtimeUnknown = targetBirthtime.text.toString() == "不明"
            profile.targetFromPref = targetFromPref.selectedItemPosition.toString()
            profile.targetGender = if (targetGenderM.isChecked) "男性" else "女性"
        }
        realmManager.saveProfile(profile)
        RegisterSaveAction(act, realmManager.profile)()
    }

    /**
     * Builds the same OK callback as confirmAction with withTarget set to false. The user's own
     * data is saved and every target field is left out.
     */
    private fun confirmNameOnlyAction(act: RegisterActivity, fullName: TextView, fullNameKana: TextView, lastName: TextView, firstName: TextView,
                                      lastNameKana: TextView, firstNameKana: TextView, birthtime: TextView, fromPref: RegisterSpinner, blood: RegisterSpinner,
                                      genderM: RadioButton, targetFullName: TextView, targetFullNameKana: TextView, targetLastName: TextView,
                                      targetFirstName: TextView, targetLastNameKana: TextView, targetFirstNameKana: TextView, targetBirthtime: TextView,
                                      targetFromPref: RegisterSpinner, targetBlood: RegisterSpinner, targetGenderM: RadioButton, progressBar: ProgressBar) =
        confirmAction(act, fullName, fullNameKana, lastName, firstName, lastNameKana, firstNameKana, birthtime, fromPref, blood, genderM,
            targetFullName, targetFullNameKana, targetLastName, targetFirstName, targetLastNameKana, targetFirstNameKana, targetBirthtime,
            targetFromPref, targetBlood, targetGenderM, progressBar, false)

    // 登録確認CANCEL：ダイアログを閉じるだけ
    private val cancelNameOnlyAction: () -> Unit = {}
    private val cancelAction: () -> Unit = {}

    /**
     * RegisterFieldClickListener から：入力欄の外をタップしたときと同じくキーボードを閉じる。
     */
    fun onRegisterFieldClick(nameInput: EditText, kanaInput: EditText, emailInput: EditText, passwordInput: EditText,
                             passwordConfirmInput: EditText, phoneInput: EditText, nameError: TextView, activity: RegisterActivity,
                             prefectureSpinner: RegisterSpinner, genderSpinner: RegisterSpinner, prefectureError: TextView,
                             addressInput: EditText, zipInput: EditText, cityInput: EditText, streetInput: EditText,
                             buildingInput: EditText, telInput: EditText, emailError: TextView, birthYearSpinner: RegisterSpinner,
                             birthMonthSpinner: RegisterSpinner, birthError: TextView, v: View) {
        // Closes the keyboard for activity's focused view through hideInputWindow. The field and
        // spinner arguments do not change what happens.
        hideInputWindow(activity)
    }

    /**
     * RegisterSubmitClickListener から：登録ボタンの処理（validateProfile と確認ダイアログ）を実行する。
     */
    fun onRegisterSubmit(activity: RegisterActivity, nameInput: EditText, kanaInput: EditText, emailInput: EditText,
                         passwordInput: EditText, passwordConfirmInput: EditText, phoneInput: EditText, zipInput: EditText,
                         errorView: TextView, prefectureSpinner: RegisterSpinner, genderSpinner: RegisterSpinner,
                         agreeButton: RadioButton, addressInput: EditText, cityInput: EditText, streetInput: EditText,
                         buildingInput: EditText, telInput: EditText, emailError: TextView, birthYearSpinner: RegisterSpinner,
                         birthMonthSpinner: RegisterSpinner, femaleButton: RadioButton, progressBar: ProgressBar, v: View) {
        // Fires the submit listener set in onCreate, so validation and the confirmation dialogs
        // run exactly as on a real tap. activity's binding must already be initialized.
        activity.binding.submitButton.performClick()
    }
}
