/*
 * Passes the registration form's inputs, error labels and spinners from one click to
 * RegisterActivity.onRegisterFieldClick. The listener stores only the references it got at
 * construction, and each click forwards those same objects. The order of the constructor fields
 * must match the parameter list of onRegisterFieldClick. Many of them share the EditText or
 * TextView type, so two swapped fields would still compile but would bind to the wrong views.
 */
package jp.co.jalralio.gushinori.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * クリック時に入力欄を RegisterActivity へ渡すリスナ
 */
class RegisterFieldClickListener(
    private val nameInput: EditText,
    private val kanaInput: EditText,
    private val emailInput: EditText,
    private val passwordInput: EditText,
    private val passwordConfirmInput: EditText,
    private val phoneInput: EditText,
    private val nameError: TextView,
    private val activity: RegisterActivity,
    private val prefectureSpinner: RegisterSpinner,
    private val genderSpinner: RegisterSpinner,
    private val prefectureError: TextView,
    private val addressInput: EditText,
    private val zipInput: EditText,
    private val cityInput: EditText,
    private val streetInput: EditText,
    private val buildingInput: EditText,
    private val telInput: EditText,
    private val emailError: TextView,
    private val birthYearSpinner: RegisterSpinner,
    private val birthMonthSpinner: RegisterSpinner,
    private val birthError: TextView
): View.OnClickListener {
    override fun onClick(v: View) {
        // The activity is both the receiver and an argument here. The clicked view v is appended
        // last, so the handler gets the view that fired the click along with every form field.
        activity.onRegisterFieldClick(
            nameInput,
            kanaInput,
            emailInput,
            passwordInput,
            passwordConfirmInput,
            phoneInput,
            nameError,
            activity,
            prefectureSpinner,
            genderSpinner,
            prefectureError,
            addressInput,
            zipInput,
            cityInput,
            streetInput,
            buildingInput,
            telInput,
            emailError,
            birthYearSpinner,
            birthMonthSpinner,
            birthError,
            v)
    }
}
