/*
 * Gives activities a view-binding lifecycle and shared error handling. onCreate inflates the
 * binding through the constructor's factory, installs its root as the content view, then calls
 * setupView before setupObservers. showErrorDialog maps each ResultError to a string resource and
 * passes it to alertMessage, which shows a dialog with only an OK button. loader shows or hides an
 * overlay with id loading when the layout has one.
 */
package com.norlaria.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.norlaria.base.R
import com.norlaria.base.ui.dialogs.AlertDialogFragment
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.network.api.result.ResultError

abstract class BaseActivity<T : ViewBinding>(
    val bindingFactory: (LayoutInflater) -> T
) : AppCompatActivity(), BaseView {

    /**
     * Set once in onCreate and never cleared, so binding stays readable for the rest of the
     * activity's life.
     */
    private var _binding: T? = null

    /**
     * Throws NullPointerException if read before onCreate has run the factory, for example from a
     * property initializer.
     */
    val binding: T
        get() = _binding!!

    // Método abstracto que las subclases deben implementar
    abstract fun setupView()

    open fun setupObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView and the setup hooks, because all of them read binding.
        _binding = bindingFactory.invoke(layoutInflater)
        setContentView(binding.root)
        setupView()
        setupObservers()
    }

    override fun loader(show: Boolean) {
        // If the current layout has no view with id loading, the safe call makes this a no-op.
        findViewById<FrameLayout>(R.id.loading)?.visibility = if(show) View.VISIBLE
        else View.GONE
    }

    override fun showErrorDialog(resultError: ResultError, onClick: (()->Unit)?) {
        var onClickAction = onClick
        val message = when(resultError) {
            is ResultError.BusinessError -> {
                // we can use the error code business to define the error message
                when(resultError.codeBusiness) {
                    "INVALID_CREDENTIALS" -> getString(R.string.msg_invalid_credentials)
                    else -> {
                        getString(R.string.msg_default_error)
                    }
                }
            }
            is ResultError.BadRequest -> {
                getString(R.string.msg_bad_request_error)
            }
            is ResultError.UnauthorizedUserError -> {
                // an unauthorized user is sent back to the main screen when the dialog is closed
                onClickAction = {
                    NavigationActivity.goToMainActivityNewTask(this@BaseActivity)
                }
                getString(R.string.msg_unauthorized_error)
            }
            is ResultError.NetworkConnectionError, ResultError.TimeOutError -> {
                getString(R.string.msg_no_internet_error)
            }
            else -> {
                getString(R.string.msg_default_error)
            }
        }
        alertMessage(message, onClickAction)
    }

    open fun alertMessage(message: String, onClickOk: (()->Unit)? = null) {
        val adf = AlertDialogFragment.newInstance().apply {
            this.onClickBtnOk = onClickOk
            this.isVisibleCancelBtn = false
            this.message = message
        }
        try {
            // If show throws, the exception is printed and no dialog appears.
            adf.show(supportFragmentManager, adf.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
