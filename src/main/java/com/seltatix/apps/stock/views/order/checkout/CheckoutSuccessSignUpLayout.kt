/*
 * A RelativeLayout that inflates a checkout form into itself and serves as the SignUpView for a
 * SignUpPresenter. Text watchers, focus and click listeners and the terms checkbox send the
 * current field text, plus the guest user's name and email, to the presenter. The presenter
 * answers through the show/hide callbacks, which switch icon pairs, field colours and the submit
 * button. Progress, navigation and results go to the optional ProfileView listener. A guest user
 * set through setGuestUser supplies the name and email fields; without one, empty strings are sent
 * instead.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.seltatix.DrabeLioCoreSDK.Models.User

import java.util.Locale

import com.seltatix.apps.stock.R
import app.ui.binding.CheckoutFormBinding
import app.ui.checkout.ProfileView
import auth.SignUpPresenter
import auth.SignUpView
import ui.helpers.TextLinkStyler

class CheckoutSuccessSignUpLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), SignUpView {
    private var passwordVisible: Boolean = false
    private var guestUser: User? = null

    /**
     * Called when a date is picked in the dialog that updateBirthday asks the listener to show. It
     * is created before binding and presenter are initialized but reads them only when a date is
     * set. After passing the date on, it moves focus to couponField and asks the listener to clear
     * that field.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            presenter.setBirthday(year, month, day)
            binding.couponField.requestFocus()
            listener?.clearInput(binding.couponField)
        }
    /**
     * While null, every forwarding call in this class is skipped through a safe call, so presenter
     * callbacks have no effect outside the form.
     */
    var listener: ProfileView? = null
    /**
     * Inflated with attachToParent true, so the form views become children of this RelativeLayout
     * and need no addView.
     */
    val binding =
        CheckoutFormBinding.inflate(LayoutInflater.from(context), this@CheckoutSuccessSignUpLayout, true)
    /**
     * Attached at construction and again in onAttachedToWindow, detached in onDetachedFromWindow.
     */
    private val presenter = SignUpPresenter().apply {
        attachView(this@CheckoutSuccessSignUpLayout)
    }

    /**
     * Wiring needs binding and presenter, which are already set because property initializers and
     * init blocks run in declaration order.
     */
    init {
        setUpListeners()
    }

    override fun showEmailValid() {
    }

    /**
     * The length, uppercase, digit and age callbacks each switch a pair of icons so one is VISIBLE
     * and the other INVISIBLE. INVISIBLE keeps the hidden icon's space, so the row does not shift
     * when validity changes.
     */
    override fun showLengthValid() {
        binding.couponIcon.visibility = View.VISIBLE
        binding.couponClearIcon.visibility = View.INVISIBLE
    }

    override fun showUppercaseValid() {
        binding.shippingIcon.visibility = View.VISIBLE
        binding.billingIcon.visibility = View.INVISIBLE
    }

    override fun showLengthInvalid() {
        binding.couponClearIcon.visibility = View.VISIBLE
        binding.couponIcon.visibility = View.INVISIBLE
    }

    override fun showEmailInvalid() {
    }

    override fun showDigitValid() {
        binding.saveIcon.visibility = View.VISIBLE
        binding.editIcon.visibility = View.INVISIBLE
    }

    override fun showUppercaseInvalid() {
        binding.shippingIcon.visibility = View.INVISIBLE
        binding.billingIcon.visibility = View.VISIBLE
    }

    /**
     * Errors are cleared by recomputing section visibility from the current field text. Empty
     * fields also have their red styling reset to grey.
     */
    override fun clearErrors() {
        updatePasswordVisibility()
        updateEmailVisibility()
    }

    override fun enableSubmitButton() {
        binding.submitButton.isEnabled = true
    }

    override fun onSignUpSuccess() {
        listener?.showSuccess()
    }

    override fun setBirthdayText(birthdayText: String) {
        binding.emailField.setText(birthdayText)
    }

    override fun showDigitInvalid() {
        binding.saveIcon.visibility = View.INVISIBLE
        binding.editIcon.visibility = View.VISIBLE
    }

    override fun getViewAsActivity(): Activity? {
        return listener?.getActivity()
    }

    override fun showUnderage() {
        binding.cardBrandIcon.visibility = View.VISIBLE
        binding.cardIcon.visibility = View.INVISIBLE
    }

    override fun disableSubmitButton() {
        binding.submitButton.isEnabled = false
    }

    /**
     * Restores the grey styling that clearBirthday replaces with red on emailField.
     */
    override fun hideUnderage() {
        binding.emailField.run {
            setPrimaryColor(ContextCompat.getColor(context, R.color.stock2_grey_dark))
            setFloatingLabelTextColor(ContextCompat.getColor(context, R.color.stock2_grey))
            setUnderlineColor(ContextCompat.getColor(context, R.color.stock2_grey))
        }
    }

    override fun showLastNameError() {
    }

    override fun showFormInvalid() {
    }

    override fun showAgeConfirmed() {
        binding.cardIcon.visibility = View.VISIBLE
        binding.cardBrandIcon.visibility = View.INVISIBLE
    }

    /**
     * Neutral grey for couponField; showPasswordInvalid switches the same three colours to red.
     */
    override fun showPasswordValid() {
        binding.couponField.run {
            setPrimaryColor(ContextCompat.getColor(context, R.color.stock2_grey_dark))
            setFloatingLabelTextColor(ContextCompat.getColor(context, R.color.stock2_grey))
            setUnderlineColor(ContextCompat.getColor(context, R.color.stock2_grey))
        }
    }

    override fun onSignUpError(exception: Exception) {
        listener?.showError(exception)
    }

    override fun showPasswordInvalid() {
        binding.couponField.run {
            setPrimaryColor(ContextCompat.getColor(context, R.color.red))
            setFloatingLabelTextColor(ContextCompat.getColor(context, R.color.red))
            setUnderlineColor(ContextCompat.getColor(context, R.color.red))
        }
    }

    override fun showFirstNameError() {
    }

    override fun hideProgress() {
        listener?.showLoading()
    }

    override fun resetForm() {

    }

    /**
     * The listener shows a picker at the given date with dateSetListener, so the chosen date
     * returns through presenter.setBirthday.
     */
    override fun updateBirthday(year: Int, month: Int, day: Int) {
        listener?.showDatePicker(year, month, day, dateSetListener)
    }

    override fun showProgress() {
        listener?.setRefreshing(true)
    }

    override fun dismissProgress() {
        listener?.setRefreshing(false)
    }

    override fun clearBirthday() {
        binding.emailField.run {
            setPrimaryColor(ContextCompat.getColor(context, R.color.red))
            setFloatingLabelTextColor(ContextCompat.getColor(context, R.color.red))
            setUnderlineColor(ContextCompat.getColor(context, R.color.red))
        }
    }

    /**
     * The city, gift options and submit sections appear only once couponField has any text. When
     * it is empty they are GONE, taking no space, and the field's colours go back to grey.
     */
    private fun updatePasswordVisibility() {
        if (TextUtils.isEmpty(binding.couponField.text.toString()).not()) {
            binding.cityContainer.visibility = View.VISIBLE
            binding.giftOptionsContainer.visibility = View.VISIBLE
            binding.submitContainer.visibility = View.VISIBLE
        } else {
            binding.cityContainer.visibility = View.GONE
            binding.giftOptionsContainer.visibility = View.GONE
            binding.submitContainer.visibility = View.GONE
            showPasswordValid()
        }
    }

    /**
     * phoneContainer follows emailField the same way, and an empty emailField has its red styling
     * reset through hideUnderage.
     */
    private fun updateEmailVisibility() {
        if (TextUtils.isEmpty(binding.emailField.text.toString()).not()) {
            binding.phoneContainer.visibility = View.VISIBLE
        } else {
            binding.phoneContainer.visibility = View.GONE
            hideUnderage()
        }
    }

    /**
     * Each label is styled from its current text, so the labels must already hold their final text
     * when this runs. Each label's click goes to a different listener method.
     */
    private fun setUpLinks() {
        TextLinkStyler.applyLinkStyle(binding.promoLabel, binding.promoLabel.text.toString())
        TextLinkStyler.applyLinkStyle(binding.submitLabel, binding.submitLabel.text.toString())
        TextLinkStyler.applyLinkStyle(binding.cityLabel, binding.cityLabel.text.toString())

        binding.promoLabel.setOnClickListener {
            listener?.hideLoading()
        }
        binding.submitLabel.setOnClickListener {
            listener?.showEmptyState()
        }
        binding.cityLabel.setOnClickListener {
            listener?.dismissProgress()
        }
    }

    /**
     * Only gaining focus opens the birthday flow; losing focus does nothing. Together with the
     * click handler, both focus moves and taps reach the presenter.
     */
    private fun onEmailFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            presenter.onBirthdayClicked()
        }
    }

    /**
     * Does nothing until a guest user is set. The title is filled only when firstName is
     * non-empty, and only its first character is passed as an argument. stateText is hidden for an
     * empty contact number, but its text is still set, formatted for the default locale's country.
     * The presenter then gets the guest fields, the current couponField text and fixed values for
     * the other arguments.
     */
    fun bindGuestUser() {
        guestUser?.let {
            if (it.firstName.isNotEmpty()) {
                binding.zipText.text = context.getString(
                    R.string.guest_profile_title,
                    it.firstName[0],
                    it.lastName,
                    it.emailAddress
                )
            }
            binding.stateText.isVisible = it.contactNumber.isNotEmpty()
            binding.stateText.text = PhoneNumberUtils.formatNumber(
                it.contactNumber, Locale.getDefault().country
            )
            presenter.onFormChanged(
                it.firstName,
                it.lastName,
                it.emailAddress,
                binding.couponField.text.toString(),
                false,
                "",
                true
            )
        }
    }

    /**
     * The user is stored before binding so that bindGuestUser and every later listener callback
     * read the new user.
     */
    fun setGuestUser(user: User) {
        guestUser = user
        bindGuestUser()
    }

    private fun setUpListeners() {
        val formTextWatcher = FormTextWatcher()
        binding.couponField.addTextChangedListener(formTextWatcher)
        binding.emailField.addTextChangedListener(formTextWatcher)

        // Focus reaches the presenter on its own path, apart from the click handler below.
        binding.emailField.setOnFocusChangeListener { _, hasFocus -> onEmailFocusChanged(hasFocus) }
        // Hides the soft keyboard for this window before asking the presenter to open the birthday
        // flow.
        binding.emailField.setOnClickListener {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
            presenter.onBirthdayClicked()
        }

        // Switches couponField between hidden and visible password input; passwordVisible holds
        // the current mode and starts false. The icon and content description change together with
        // the mode. Each branch puts the cursor at the end of the text, or at 0 when the text is
        // null.
        binding.deleteButton.setOnClickListener {
            if (passwordVisible) {
                binding.couponField.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.deleteButton.setImageDrawable(resources.getDrawable(R.drawable.ic_passwordvisibilityoff))
                binding.deleteButton.contentDescription =
                    resources.getString(R.string.password_show)
                binding.couponField.setSelection(binding.couponField.text?.length ?: 0)
                passwordVisible = false
            } else {
                binding.couponField.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.deleteButton.setImageDrawable(resources.getDrawable(R.drawable.ic_passwordvisibilityon))
                binding.deleteButton.contentDescription =
                    resources.getString(R.string.password_hide)
                binding.couponField.setSelection(binding.couponField.text?.length ?: 0)
                passwordVisible = true
            }
        }

        setUpLinks()

        // b is the new checked state. The current couponField and emailField text is sent with it,
        // and empty strings stand in for guest fields when no guest user is set.
        binding.termsCheckBox.setOnCheckedChangeListener { _, b ->
            val emptyString = ""
            presenter.onInputChanged(
                guestUser?.firstName ?: emptyString,
                guestUser?.lastName ?: emptyString,
                guestUser?.emailAddress ?: emptyString,
                binding.couponField.text.toString(),
                binding.emailField.text.toString(),
                b, emptyString
            )
        }

        // Both checkboxes are read when the button is clicked. The last two arguments are always
        // an empty string and null.
        binding.submitButton.setOnClickListener {
            val emptyString = ""
            presenter.signUp(
                guestUser?.firstName ?: emptyString,
                guestUser?.lastName ?: emptyString,
                guestUser?.emailAddress ?: emptyString,
                binding.couponField.text.toString(),
                binding.giftCheckBox.isChecked,
                binding.termsCheckBox.isChecked,
                emptyString,
                null
            )
        }

        // Passes the listener the user built by collectUser, including any entered birthday and
        // password.
        binding.nameText.setOnClickListener {
            listener?.showUser(collectUser())
        }
    }

    /**
     * Non-empty field text is written into the stored guestUser, changing that object; an empty
     * field leaves its value as it was. With no guest user, nothing is written and a new User() is
     * returned.
     */
    private fun collectUser(): User {
        if (binding.emailField.text.toString() != "")
            guestUser?.setBirthday(binding.emailField.text.toString())
        if (binding.couponField.text.toString() != "")
            guestUser?.setPassword(binding.couponField.text.toString())
        return guestUser ?: User()
    }

    /**
     * One shared instance watches both couponField and emailField. afterTextChanged reads every
     * field fresh rather than using s, so an edit to either field re-checks the whole form.
     */
    inner class FormTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // no op
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // no op
        }

        override fun afterTextChanged(s: Editable) {
            val emptyString = ""
            presenter.onInputChangedWithReferral(
                guestUser?.firstName ?: emptyString,
                guestUser?.lastName ?: emptyString,
                guestUser?.emailAddress ?: emptyString,
                binding.couponField.text.toString(),
                binding.emailField.text.toString(),
                binding.termsCheckBox.isChecked,
                emptyString,
            )
        }
    }

    /**
     * Attaches again after a detach, so the presenter is attached whenever the view is on a
     * window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this@CheckoutSuccessSignUpLayout)
    }

    /**
     * Detaches the presenter whenever the view leaves its window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
    }
}
