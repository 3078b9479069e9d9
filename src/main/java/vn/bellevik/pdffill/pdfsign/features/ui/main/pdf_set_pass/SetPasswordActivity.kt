/*
 * Lets the user add, change or remove the password of the PDF whose path arrives in the launching
 * intent. On creation it wires the listeners and then asks the repository whether the file already
 * has a password. That answer picks the starting mode and which mode buttons are enabled. The
 * mode, held in passAction, decides which input rows are shown, which checks validatePass runs and
 * which repository call handleSetPass makes. A success opens the completion screen with the
 * returned path, and a failed result is reported in the message view.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_set_pass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.isPassFail
import vn.bellevik.pdffill.pdfsign.data.model.isSuccess
import vn.bellevik.pdffill.pdfsign.data.model.PdfInfoAction
import vn.bellevik.pdffill.pdfsign.databinding.ActivitySetPasswordBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.hideAndShowPassword
import vn.talrolor.common_lib.extension.setHideKeyboardOnTouchOutside
import vn.talrolor.common_lib.extension.setTextInputFilePath
import vn.talrolor.common_lib.utils.ToastUtil

class SetPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivitySetPasswordBinding

    /**
     * A missing extra becomes an empty string, and that empty path is what every repository call
     * then receives.
     */
    private val pdfPath: String by lazy {
        intent.getStringExtra(EXTRA_PDF_PATH).orEmpty()
    }

    /**
     * Stays ADD until the checkPass result arrives or a mode button is pressed.
     * showHideBoxWithPassAction, validatePass and handleSetPass all read it, so it must be set
     * before they run.
     */
    private var passAction = PassAction.ADD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView runs before checkPass so the buttons already have listeners while the
        // asynchronous password check is still pending.
        initView()
        checkPass()
        loadNativeAds()
    }

    private fun checkPass() {
        // The result is observed on the main thread because bindView touches views. Errors go to
        // SetPasswordActivityCheckPassClosure2, and in that case bindView is never called, so the
        // mode stays ADD.
        compositeDisposable.add(
            pdfFileRepository.checkPassword(pdfPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    bindView(it)
                }, SetPasswordActivityCheckPassClosure2)
        )
    }

    private fun bindView(hasPass: Boolean) {
        binding.tvTitleFileName.setTextInputFilePath(pdfPath)
        binding.toolbar.title.text = getString(R.string.title_pass)

        // Example: a protected file gives CHANGE, which disables the set button and enables change
        // and remove. An unprotected file gives ADD, where only the set button is enabled.
        passAction = if (hasPass) PassAction.CHANGE else PassAction.ADD
        binding.btnSetPass.isEnabled = passAction == PassAction.ADD
        binding.btnChangePass.isEnabled = passAction == PassAction.CHANGE
        binding.btnRemovePass.isEnabled = passAction == PassAction.CHANGE
        showHideBoxWithPassAction()
    }

    /**
     * The same three fields change meaning by mode. edtPassword holds the password to set in ADD
     * and the current password in CHANGE and REMOVE. edtConfirmPassword holds the confirmation in
     * ADD and the new password in CHANGE. edtConfirmPassword2 is shown only in CHANGE, to confirm
     * the new password.
     */
    private fun showHideBoxWithPassAction() {
        when (passAction) {
            PassAction.ADD -> {
                binding.btnSetPass.isChecked = true
                binding.titleEnterPass.text = getString(R.string.enter_password)
                binding.edtPassword.hint = getString(R.string.enter_password)
                binding.titleConfirmPass.text = getString(R.string.confirm_password)
                binding.edtConfirmPassword.hint = getString(R.string.confirm_password)
                binding.btnInputPassword.text = getString(R.string.set_pass)
                binding.titleConfirmPass.isVisible = true
                binding.llConfirmPass.isVisible = true
                binding.titleConfirmPass2.isVisible = false
                binding.llConfirmPass2.isVisible = false
            }
            PassAction.CHANGE -> {
                binding.btnChangePass.isChecked = true
                binding.titleEnterPass.text = getString(R.string.current_pass)
                binding.edtPassword.hint = getString(R.string.current_pass)
                binding.titleConfirmPass.text = getString(R.string.new_pass)
                binding.edtConfirmPassword.hint = getString(R.string.new_pass)
                binding.btnInputPassword.text = getString(R.string.change_pass)
                binding.titleConfirmPass.isVisible = true
                binding.llConfirmPass.isVisible = true
                binding.titleConfirmPass2.isVisible = true
                binding.llConfirmPass2.isVisible = true
            }
            PassAction.REMOVE -> {
                binding.titleEnterPass.text = getString(R.string.current_pass)
                binding.edtPassword.hint = getString(R.string.current_pass)
                binding.btnInputPassword.text = getString(R.string.remove_pass_title)
                binding.titleConfirmPass.isVisible = false
                binding.llConfirmPass.isVisible = false
                binding.titleConfirmPass2.isVisible = false
                binding.llConfirmPass2.isVisible = false
            }
        }
    }

    private fun initView() {
        binding.root.setHideKeyboardOnTouchOutside(listOf(R.id.iconEye, R.id.iconEyeConfirm))
        setupToolbar()
        setupListener()
    }

    private fun setupToolbar() {
        compositeDisposable.addAll(binding.toolbar.btnBack.click {
            finish()
        })
    }

    private fun loadNativeAds() {
        binding.myAdView.showAd("ca-app-pub-0000000000000000/0000000000")
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.iconEye.click {
                // The selected state is flipped together with the field's visibility so the eye
                // icon matches whether the text is shown.
                binding.iconEye.isSelected = !binding.iconEye.isSelected
                binding.edtPassword.hideAndShowPassword()
            },
            binding.iconEyeConfirm.click {
                binding.iconEyeConfirm.isSelected = !binding.iconEyeConfirm.isSelected
                binding.edtConfirmPassword.hideAndShowPassword()
            },
            binding.iconEyeConfirm2.click {
                binding.iconEyeConfirm2.isSelected = !binding.iconEyeConfirm2.isSelected
                binding.edtConfirmPassword2.hideAndShowPassword()
            },
            binding.btnInputPassword.click {
                handleSetPass()
            },
            binding.btnSetPass.click {
                // The mode buttons only switch passAction and the layout. They do not touch the
                // enabled states that bindView set.
                passAction = PassAction.ADD
                showHideBoxWithPassAction()
            },
            binding.btnChangePass.click {
                passAction = PassAction.CHANGE
                showHideBoxWithPassAction()
            },
            binding.btnRemovePass.click {
                passAction = PassAction.REMOVE
                showHideBoxWithPassAction()
            }
        )
    }

    private fun handleSetPass() {
        if (validatePass()) {
            // The loading state is shown before the request starts. doAfterTerminate brings the
            // content back after either success or error.
            binding.containerState.showLoading()
            // Both values are trimmed the same way as in validatePass, so the request sees exactly
            // the strings that were checked. In ADD, currentPass is the password to set and
            // newPassword is not passed. REMOVE uses only currentPass.
            val currentPass = binding.edtPassword.text.toString().trim()
            val newPassword = binding.edtConfirmPassword.text.toString().trim()
            val source = when (passAction) {
                PassAction.ADD -> {
                    pdfFileRepository.setSafePassword(pdfPath, currentPass)
                }

                PassAction.CHANGE -> {
                    pdfFileRepository.changeSafePassword(pdfPath, currentPass, newPassword)
                }

                PassAction.REMOVE -> {
                    pdfFileRepository.removePasswordForAction(pdfPath, currentPass)
                }

            }
            compositeDisposable.add(
                source
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate { binding.containerState.showContent() }
                    .subscribe({
                        // A success opens the completion screen with finalPath. A pass-fail error
                        // shows the wrong current password text, and any other error shows the
                        // unknown error text.
                        if (it.pDFError.isSuccess()) {
                            openCompletedScreen(it.finalPath)
                        } else {
                            if (it.pDFError.isPassFail()) {
                                binding.message.isVisible = true
                                binding.message.text =
                                    getString(R.string.current_pass_not_correct)
                            } else {
                                binding.message.isVisible = true
                                binding.message.text = getString(R.string.unknown_error)
                            }
                        }
                    }, {
                        // Errors thrown by the stream show a toast (empty if the error has no
                        // message) and are logged. The inline message view is not updated.
                        ToastUtil.showToast(this, it.message.orEmpty())
                        Timber.e(it)
                    })
            )
        }
    }

    private fun openCompletedScreen(path: String) {
        // The completion screen is always tagged SET_PASS, whatever the mode was.
        openCompleteScreen(PdfInfoAction.SET_PASS, path)
    }

    /**
     * Returns true only when the current mode's fields pass, and otherwise shows the message for
     * the first rule that fails. Example: in CHANGE with current "abc", new "x1" and confirm "x2",
     * the two blank checks pass, the mismatch message is shown and the result is false. In ADD, "
     * pw " and "pw" trim to equal strings and pass.
     */
    private fun validatePass(): Boolean {
        val currentPass = binding.edtPassword.text.toString().trim()
        val newPassword = binding.edtConfirmPassword.text.toString().trim()
        val confirmPassword2 = binding.edtConfirmPassword2.text.toString().trim()
        when (passAction) {
            PassAction.ADD -> {
                if (currentPass.isBlank()) {
                    binding.message.isVisible = true
                    binding.message.text = getString(R.string.pass_is_empty)
                } else if (currentPass != newPassword) {
                    binding.message.isVisible = true
                    binding.message.text = getString(R.string.pass_not_match)
                } else {
                    binding.message.isVisible = false
                    return true
                }
            }

            PassAction.CHANGE -> {
                if (currentPass.isBlank()) {
                    binding.message.isVisible = true
                    binding.message.text = getString(R.string.current_pass_is_empty)
                } else if (newPassword.isBlank()) {
                    binding.message.isVisible = true
                    binding.message.text = getString(R.string.new_pass_is_empty)
                } else if (newPassword != confirmPassword2) {
                    binding.message.isVisible = true
                    binding.message.text = getString(R.string.pass_not_match)
                } else {
                    binding.message.isVisible = false
                    return true
                }
            }

            PassAction.REMOVE -> {
                if (currentPass.isBlank()) {
                    binding.message.isVisible = true
                    binding.message.text = getString(R.string.current_pass_is_empty)
                } else {
                    return true
                }
            }
        }
        // Reached only after a branch has shown an error message.
        return false
    }

    enum class PassAction {
        ADD, CHANGE, REMOVE
    }

    companion object {
        private const val EXTRA_PDF_PATH = "EXTRA_PDF_PATH"

        /**
         * The only shown way to set EXTRA_PDF_PATH, which the lazy pdfPath reads back.
         */
        fun createIntent(context: Context, pdfPath: String): Intent {
            return Intent(context, SetPasswordActivity::class.java).also {
                it.putExtra(EXTRA_PDF_PATH, pdfPath)
            }
        }
    }
}
