/*
 * Forwards a submit click on the registration form to RegisterActivity.onRegisterSubmit. It passes
 * every input, spinner, radio button, error label and the progress bar. The listener does no
 * checking of its own and keeps only the references given at construction.
 */
package jp.co.jalralio.gushinori.activity

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

/**
 * The parameter order differs from RegisterFieldClickListener, with activity first and emailError
 * as the only per-field error label. Each call site must match this exact list.
 */
class RegisterSubmitClickListener(
    private val activity: RegisterActivity,
    private val nameInput: EditText,
    private val kanaInput: EditText,
    private val emailInput: EditText,
    private val passwordInput: EditText,
    private val passwordConfirmInput: EditText,
    private val phoneInput: EditText,
    private val zipInput: EditText,
    private val errorView: TextView,
    private val prefectureSpinner: RegisterSpinner,
    private val genderSpinner: RegisterSpinner,
    private val agreeButton: RadioButton,

    private val addressInput: EditText,
    private val cityInput: EditText,
    private val streetInput: EditText,
    private val buildingInput: EditText,
    private val telInput: EditText,
    private val emailError: TextView,
    private val birthYearSpinner: RegisterSpinner,
    private val birthMonthSpinner: RegisterSpinner,
    private val femaleButton: RadioButton,
    private val progressBar: ProgressBar
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The arguments follow the constructor order, with the clicked view appended. A change to
        // either parameter list must be matched in the other.
        activity.onRegisterSubmit(
            activity,
            nameInput,
            kanaInput,
            emailInput,
            passwordInput,
            passwordConfirmInput,
            phoneInput,
            zipInput,
            errorView,
            prefectureSpinner,
            genderSpinner,
            agreeButton,

            addressInput,
            cityInput,
            streetInput,
            buildingInput,
            telInput,
            emailError,
            birthYearSpinner,
            birthMonthSpinner,
            femaleButton,
            progressBar,
            v)
    }
}
