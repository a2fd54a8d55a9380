/*
 * Shows an edit-profile screen: it loads the current user into the username and description fields
 * and lets the user pick a new photo. It checks the username as it is typed and sends the edits to
 * the view model. setupView asks for the profile, and getUserObs fills the fields from the result.
 * Each username edit is filtered, checked against a regex, then validated after a delay, and
 * observerValidateUsername turns that result into the field's end icon. Save passes the picked Uri
 * and the current texts to saveProfile, and observer handles the outcome. The fragment shares two
 * pieces of state: imagePicked, set by the gallery result, and usernameCoroutine, cancelled on
 * every text change.
 */
package com.norlaria.profile.impl.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import coil.load
import coil.request.Disposable
import coil.transform.CircleCropTransformation

import com.google.android.material.textfield.TextInputLayout
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.profile.R
import com.norlaria.profile.databinding.FragmentEditProfileBinding
import com.norlaria.profile.impl.viewmodel.EditProfileViewModel
import com.norlaria.session.impl.repository.entities.UserEntity

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale

internal class EditProfileFragment : BaseFragment<FragmentEditProfileBinding>() {

  /**
   * Koin-provided view model that supplies all three observed streams and receives the load,
   * validate and save requests.
   */
  private val viewModel: EditProfileViewModel by viewModel()

  /**
   * Assigned only when a Loading with show set to true arrives; the hide branch reads it, so a
   * hide must come after a show.
   */
  private lateinit var progressDrawableUserName: Drawable

  private var userName: String? = null

  private var description: String? = null

  /**
   * Uri of the gallery pick, or null when nothing was picked or the picker was cancelled; it is
   * sent as is to saveProfile.
   */
  private var imagePicked: Uri? = null

  /**
   * Pending debounced username check; it is cancelled on every text change and right after the
   * loaded username is set.
   */
  private var usernameCoroutine: Job? = null

  /**
   * Debounce delay in milliseconds before the username is sent for validation.
   */
  private var DELAY: Long = 2000

  override fun getViewBinding(
      inflater: LayoutInflater,
      container: ViewGroup?
  ): FragmentEditProfileBinding {
    return FragmentEditProfileBinding.inflate(inflater, container, false)
  }

  /**
   * Bound to viewLifecycleOwner, so the callbacks stop once the view is destroyed and never touch
   * a dead binding.
   */
  override fun setupObservers() {
    viewModel.validateUsername.observe(viewLifecycleOwner, ::observerValidateUsername)
    viewModel.getUser.observe(viewLifecycleOwner, ::getUserObs)
    viewModel.updateProfile.observe(viewLifecycleOwner, ::observer)
  }

  override fun setupView() {
    initToolbar()
    // Its result arrives through getUser and is handled by getUserObs.
    viewModel.getUserProfile()

    binding.changePicture.setOnClickListener(onClickOpenPhotos)
    binding.btnSave.setOnClickListener(onClickSave)

    // Subclasses AllCaps but returns the inserted text lowercased with the default locale, so
    // typing "AbC" inserts "abc".
    binding.tilUsername.editText?.filters =
        arrayOf<InputFilter>(
            object : InputFilter.AllCaps() {
              override fun filter(
                  source: CharSequence,
                  start: Int,
                  end: Int,
                  dest: Spanned,
                  dstart: Int,
                  dend: Int
              ): CharSequence {
                return source.toString().lowercase(Locale.getDefault())
              }
            }
        )

    binding.tilUsername.editText?.addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

          override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

          override fun afterTextChanged(s: Editable?) {
            // An empty value skips the regex and still schedules a validation of the empty string.
            val value = s.toString()
            val length = value.length
            if (length > 0) {
              // Up to 24 chars of a-z, digits, '.', '_' or '-', not starting with a symbol
              // and without consecutive '.' or '_'; otherwise the last typed char is dropped.
              if (!"^(?=.{0,24}$)(?![_.-])(?!.*[_.]{2})[a-z\\d._-]+$".toRegex().matches(value)) {
                // For example, "a." followed by a typed "." gives "a..", which fails the
                // no-double-dot lookahead and is trimmed back to "a.". The delete re-enters this
                // watcher with valid text, and that pass schedules the check.
                s?.delete(length - 1, length)
                return
              }
            }
            // Debounced availability check of the username.
            usernameCoroutine =
                lifecycleScope.launch {
                  delay(DELAY)
                  viewModel.validateUsername(value)
                }
          }
        }
    )
    // Clears the check or progress icon on every edit so a result for older text is never shown.
    binding.tilUsername.editText?.doOnTextChanged { _, _, _, _ ->
      binding.tilUsername.endIconDrawable = null
      usernameCoroutine?.cancel()
    }
    // Custom mode is needed for the drawables assigned in observerValidateUsername to be shown.
    binding.tilUsername.endIconMode = TextInputLayout.END_ICON_CUSTOM
  }

  /**
   * Resolves the theme's small progress bar style and reads its indeterminate drawable; it throws
   * if that attribute is missing, and the typed array is recycled after the read.
   */
  private fun Context.getProgressBarDrawable(): Drawable {
    val typedValue = TypedValue()
    theme.resolveAttribute(android.R.attr.progressBarStyleSmall, typedValue, false)
    val indeterminateDrawableAttr = intArrayOf(android.R.attr.indeterminateDrawable)
    val styledAttributes = obtainStyledAttributes(typedValue.data, indeterminateDrawableAttr)
    val progressDrawable = styledAttributes.getDrawableOrThrow(0)
    styledAttributes.recycle()
    return progressDrawable
  }

  /**
   * Reads colorPrimary from the theme and throws if it is not set.
   */
  private fun Context.fetchPrimaryColor(): Int {
    val attr = intArrayOf(android.R.attr.colorPrimary)
    val typedArray = obtainStyledAttributes(attr)
    val colorAccent = typedArray.getColorOrThrow(0)
    typedArray.recycle()
    return colorAccent
  }

  private fun initToolbar() {
    with(binding.toolbar) {
      topAppBar.setNavigationOnClickListener { findNavController().popBackStack() }
      topAppBar.title = getString(R.string.edit_profile_title)
    }
  }

  private fun startOpenPhotos() {
    val intent = Intent()
    intent.type = "image/*"
    intent.action = Intent.ACTION_GET_CONTENT
    galleryResultLauncher.launch(intent)
  }

  /**
   * Registered in a property initializer because the Activity Result API requires registration
   * before the fragment reaches STARTED.
   */
  private val galleryResultLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
          result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
          // The Uri can be null even on RESULT_OK; in that case the preview and imagePicked stay
          // as they were.
          val uri = result.data?.data
          Log.d("IMAGE_PICKED", " image uri : $uri")
          uri?.let {
            binding.ivUser.load(it) { transformations(CircleCropTransformation()) }
            imagePicked = it
          }
        } else {
          // A cancelled or failed pick drops any earlier selection.
          imagePicked = null
          Toast.makeText(
                  requireContext(),
                  R.string.edit_profile_pick_image_error,
                  Toast.LENGTH_LONG
              )
              .show()
        }
      }

  private val onClickOpenPhotos: View.OnClickListener = View.OnClickListener { startOpenPhotos() }

  private val onClickSave: View.OnClickListener = View.OnClickListener {
    viewModel.saveProfile(
        imagePicked,
        binding.tilUsername.editText?.text.toString(),
        binding.tilDescription.editText?.text.toString()
    )
  }

  /**
   * setText fires the username watcher, which would schedule a validation of the user's own name;
   * the cancel that follows drops it. The returned Coil Disposable is non-null only when a photo
   * exists.
   */
  private fun getUserObs(userEntity: UserEntity?): Disposable? {
    userName = userEntity?.username
    description = userEntity?.description

    binding.tilUsername.editText?.setText(userName.orEmpty())
    usernameCoroutine?.cancel()

    binding.tilDescription.editText?.setText(description.orEmpty())

    return userEntity?.let { user ->
      user.photo?.let {
        binding.ivUser.load(it) {
          transformations(CircleCropTransformation())
          placeholder(com.norlaria.base.R.drawable.ic_placeholder)
        }
      }
    }
  }

  /**
   * Error shows the taken-name message. A shown Loading clears the error and animates a
   * primary-colored spinner as the end icon, and a hidden one stops it. Success shows a check
   * icon.
   */
  private fun observerValidateUsername(result: ResultViewState<Unit>) =
      when (result) {
        is ResultViewState.Error -> {
          binding.tilUsername.isErrorEnabled = true
          binding.tilUsername.error = "Este nombre de usuario ya está en uso. Elige otro"
        }
        is ResultViewState.Loading -> {
          if (result.show) {
            binding.tilUsername.isErrorEnabled = false
            binding.tilUsername.error = null
            progressDrawableUserName = requireContext().getProgressBarDrawable()
            // A single empty state array matches every view state, so the one color always
            // applies.
            val states = arrayOf(intArrayOf())
            val colors = intArrayOf(requireContext().fetchPrimaryColor())
            val colorStateList = ColorStateList(states, colors)
            binding.tilUsername.setEndIconTintList(colorStateList)
            progressDrawableUserName.setTintList(colorStateList)
            (progressDrawableUserName as? Animatable)?.start()
            binding.tilUsername.endIconDrawable = progressDrawableUserName
          } else {
            (progressDrawableUserName as? Animatable)?.stop()
          }
        }
        is ResultViewState.Success -> {
          binding.tilUsername.isErrorEnabled = false
          binding.tilUsername.error = null
          binding.tilUsername.endIconDrawable =
              ContextCompat.getDrawable(requireContext(), com.norlaria.base.R.drawable.ic_check)
        }
      }

  /**
   * The save outcome is handed to the host activity, which must be a BaseActivity or the cast
   * throws. On success, the callback passed to alertMessage leaves the screen.
   */
  private fun observer(result: ResultViewState<UserEntity>) {
    when (result) {
      is ResultViewState.Error -> {
        (activity as BaseActivity<*>).showErrorDialog(result.resultError)
      }
      is ResultViewState.Loading -> {
        (activity as BaseActivity<*>).loader(result.show)
      }
      is ResultViewState.Success -> {
        (activity as BaseActivity<*>).alertMessage("Se guardaron sus cambios correctamente") {
          findNavController().popBackStack()
        }
      }
    }
  }
}
