/*
 * Binds a registration form's views to a RegisterViewModel. It copies the model's LiveData values
 * into text inputs, checkboxes, gender buttons and error layouts, and it routes gender clicks and
 * password text back into the model. When a LiveData changes, onFieldChange picks a per-field
 * handler, which sets one bit in mDirtyFlags. executeBindings then takes a snapshot of the bits,
 * clears them, re-registers the LiveData that are affected and writes only the matching views. The
 * init block must end with invalidateAll, which sets bit 19 (0x80000), so that the first pass
 * reads every field and attaches every listener. Two included bindings, toolbarBinding and
 * registerBinding, get their lifecycle owner, invalidation and execution passed on from this
 * binding.
 */
package app.databinding

import app.di.AppResources

import app.ui.binding2.RelativeLayoutBindingImpl

import android.text.Spannable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velvevex.common.masked_edittext.MaskedEditText
import com.velvevex.common.v2.validation.ui.PasswordStrengthView
import com.velvevex.repository.model.enums.Gender
import com.velvevex.telvonia.R

import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import app.password.PasswordStrengthViewState
import validation.PasswordStrengthChecker
import app.ui.text.BaseSource
import app.ui.binding2.AppBarBinding
import callbacks.CallbackListener
import callbacks.DataBindingContract
import clicks.ClickCallback
import kotlinx.coroutines.flow.MutableStateFlow
import register.RegisterViewModel
import inputlisteners.FocusChangeListener

/**
 * The private constructor gets the root view and the array that mapBindings filled, and passes
 * views to the superclass by fixed slot. For example, slot 25 is the submit button, 30 the
 * password strength view and 32 the gender group, which matches the slot numbers registered in
 * sViewsWithIds. Slots 18 and 19 hold the two included layout bindings set up in sIncludes.
 */
class RegistrationBindingImpl private constructor(view: View, `os`: Array<Any?>) : RegisterBinding(null,
    view, `os`[25] as MaterialButton?, `os`[4] as AppCompatCheckBox?, `os`[3] as
    AppCompatCheckBox?, `os`[2] as AppCompatCheckBox?, `os`[11] as TextInputEditText?,
    `os`[7] as TextInputEditText?, `os`[9] as TextInputEditText?, `os`[13] as
    TextInputEditText?, `os`[15] as MaskedEditText?, `os`[32] as RadioGroup?, `os`[17] as
    RadioButton?, `os`[16] as RadioButton?, `os`[30] as PasswordStrengthView?, `os`[20] as
    NestedScrollView?, `os`[10] as TextInputLayout?, `os`[6] as TextInputLayout?, `os`[8] as
    TextInputLayout?, `os`[12] as TextInputLayout?, `os`[14] as TextInputLayout?, `os`[5] as
    AppCompatTextView?, `os`[19] as RelativeLayoutBindingImpl?, `os`[18] as AppBarBinding?),
    DataBindingContract,
    CallbackListener {
  /**
   * Bits 0–17 match the local field ids handled by onFieldChange, and bit 19 (0x80000) is the
   * full-refresh bit that invalidateAll sets. The start value of -1 sets every bit, so
   * hasPendingBindings reports true until init replaces it. Reads and writes happen inside
   * synchronized(this).
   */
  @JvmField
  var mDirtyFlags: Long = -1

  /**
   * The eight listener fields are created once in init and attached in the 0x80000 pass of
   * executeBindings, so each rebind puts back the same instances rather than new ones.
   */
  @JvmField
  val mListener0Callback0: RegisterCallback

  @JvmField
  val mListener1Callback0: RegisterTextCallback

  @JvmField
  val mListener2Callback0: RegisterCallback

  @JvmField
  val mListener3Callback0: RegisterTextCallback

  @JvmField
  val mListener4Callback0: RegisterCallback

  @JvmField
  val mListener5Callback0: RegisterTextCallback

  @JvmField
  val mListener6Callback0: RegisterCallback

  @JvmField
  val mListener7Callback0: RegisterTextCallback

  /**
   * Built with id 3, which onClick treats as the male toggle.
   */
  @JvmField
  val mGenderMaleCallback: ClickCallback

  /**
   * Built with id 2, which onClick treats as the female toggle.
   */
  @JvmField
  val mGenderFemaleCallback: ClickCallback

  /**
   * This is the only focus listener here, and it goes to passwordInput alone. The other inputs get
   * null.
   */
  @JvmField
  val passwordFocusListener: FocusChangeListener

  /**
   * The layout maps into 35 slots: 0 and 1 are the root containers, 2–17 are bound views, 18–19
   * are the included layouts and 20–34 are the plain id views.
   */
  constructor(view: View) : this(view, mapBindings(null, view, 35, sIncludes, sViewsWithIds))

  /**
   * The order matters here. The views must be found and their tags cleared before listeners exist,
   * and invalidateAll comes last so the first executeBindings sees bit 19 with every listener
   * field already set.
   */
  init {
    // mapBindings used these tags to find the views. Clearing them leaves each view's tag free for
    // other uses.
    this.termsCheckBox.setTag(null)
    this.newsletterCheckBox.setTag(null)
    this.marketingCheckBox.setTag(null)
    this.firstNameInput.setTag(null)
    this.lastNameInput.setTag(null)
    this.emailInput.setTag(null)
    this.passwordInput.setTag(null)
    this.phoneInput.setTag(null)
    (`os`[0] as LinearLayout).setTag(null)
    (`os`[1] as FrameLayout).setTag(null)
    this.maleButton.setTag(null)
    this.femaleButton.setTag(null)
    this.firstNameLayout.setTag(null)
    this.lastNameLayout.setTag(null)
    this.emailLayout.setTag(null)
    this.passwordLayout.setTag(null)
    this.phoneLayout.setTag(null)
    this.titleText.setTag(null)
    // The included bindings are cast as nullable from the array, so each is registered as a
    // contained binding only when present.
    val progressBinding = this.registerBinding
    if (progressBinding != null) {
      setContainedBinding(progressBinding)
    }
    val appBarBinding = this.toolbarBinding
    if (appBarBinding != null) {
      setContainedBinding(appBarBinding)
    }
    // Links the root view to this binding so the binding can be found again from the view.
    setRootTag(view)
    // Each RegisterCallback / RegisterTextCallback pair shares an index from 0 to 3, and each pair
    // gets this binding as its owner.
    this.mListener0Callback0 = RegisterCallback(this, 0)
    this.mListener1Callback0 = RegisterTextCallback(this, 0)
    this.mListener2Callback0 = RegisterCallback(this, 1)
    this.mListener3Callback0 = RegisterTextCallback(this, 1)
    this.mListener4Callback0 = RegisterCallback(this, 2)
    this.mListener5Callback0 = RegisterTextCallback(this, 2)
    this.mListener6Callback0 = RegisterCallback(this, 3)
    this.mListener7Callback0 = RegisterTextCallback(this, 3)
    this.mGenderMaleCallback = ClickCallback(this, 3)
    this.mGenderFemaleCallback = ClickCallback(this, 2)
    // Takes this binding so that focus events on the password field can reach it.
    this.passwordFocusListener = FocusChangeListener(this)
    invalidateAll()
  }

  /**
   * Maps a local field id (the first argument given to updateLiveDataRegistration in
   * executeBindings) to the handler that marks its dirty bit. Ids outside 0–17 return false, so no
   * rebind is scheduled. For example, id 3 is registered against viewModel.firstname, so a change
   * to firstname arrives here as id 3 and sets bit 8.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when(localFieldId) {
      0 -> return onChangeRegisterViewModelTermsError(`object` as LiveData<*>?, fieldId)
      1 -> return onChangeRegisterViewModelNameError(`object` as LiveData<*>?, fieldId)
      2 -> return onChangeRegisterViewModelNavigationEvent(`object` as LiveData<*>?, fieldId)
      3 -> return onChangeRegisterViewModelEmail(`object` as LiveData<*>?, fieldId)
      4 -> return onChangeRegisterViewModelSelectedDate(`object` as LiveData<*>?, fieldId)
      5 -> return onChangeRegisterViewModelGenderLabel(`object` as LiveData<*>?, fieldId)
      6 -> return onChangeRegisterViewModelWebViewText(`object` as LiveData<*>?, fieldId)
      7 -> return onChangeToolbarViewModel(`object` as RelativeLayoutBindingImpl?, fieldId)
      8 -> return onChangeRegisterBindingTitle(`object` as AppBarBinding?, fieldId)
      9 -> return onChangeRegisterViewModelIsTermsChecked(`object` as LiveData<*>?, fieldId)
      10 -> return onChangeRegisterViewModelBirthDateError(`object` as LiveData<*>?, fieldId)
      11 -> return onChangeRegisterViewModelIsLoading(`object` as LiveData<*>?, fieldId)
      12 -> return onChangeRegisterViewModelIsMarketingChecked(`object` as LiveData<*>?, fieldId)
      13 -> return onChangeRegisterViewModelGenderHint(`object` as LiveData<*>?, fieldId)
      14 -> return onChangeRegisterViewModelGenderError(`object` as LiveData<*>?, fieldId)
      15 -> return onChangeRegisterViewModelEmailError(`object` as LiveData<*>?, fieldId)
      16 -> return onChangeRegisterViewModelPasswordError(`object` as LiveData<*>?, fieldId)
      17 -> return onChangeRegisterViewModelSurnameError(`object` as LiveData<*>?, fieldId)
      else -> return false
    }

  }

  /** No variable ids here: the fragment sets viewModel directly. */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  /**
   * Passes the same owner on to both included bindings so their LiveData observers start and stop
   * with this one.
   */
  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner)
    this.registerBinding.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Each handler in this group follows the same pattern. fieldId 0 is the id a LiveData change
   * reports, and it ORs one bit into mDirtyFlags under the lock, then returns true so the base
   * class requests a rebind. Any other fieldId is ignored. Here id 0 sets bit 1, and
   * executeBindings registers viewModel.email under id 0, which refreshes emailInput's text.
   */
  private fun onChangeRegisterViewModelTermsError(RegisterViewModelTermsError: LiveData<*>?, fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelNameError(RegisterViewModelNameError: LiveData<*>?, fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelNavigationEvent(RegisterViewModelNavigationEvent: LiveData<*>?,
      fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        return true
    }
    return false
  }

  /**
   * This handler's bit (8) is tested by the 0xc0008 mask, whose block reads viewModel.firstname
   * and writes firstNameInput.
   */
  private fun onChangeRegisterViewModelEmail(RegisterViewModelEmail: LiveData<*>?, fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelSelectedDate(RegisterViewModelSelectedDate: LiveData<*>?,
      fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelGenderLabel(RegisterViewModelGenderLabel: LiveData<*>?,
      fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelWebViewText(RegisterViewModelWebViewText: LiveData<*>?,
      fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 64L
        }
        return true
    }
    return false
  }

  /**
   * Bits 128 and 256 lie outside the 0xffe7f mask and outside every setter mask. Setting only one
   * of them gives a pass that changes no view here and only reaches executeBindingsOn for the
   * included bindings.
   */
  private fun onChangeToolbarViewModel(ToolbarViewModel: RelativeLayoutBindingImpl?, fieldId: Int):
      Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 128L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterBindingTitle(RegisterBindingTitle: AppBarBinding?, fieldId: Int):
      Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 256L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelIsTermsChecked(RegisterViewModelIsTermsChecked: LiveData<*>?,
      fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 512L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelBirthDateError(RegisterViewModelBirthDateError: LiveData<*>?,
      fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1024L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelIsLoading(RegisterViewModelIsLoading: LiveData<*>?, fieldId: Int):
      Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2048L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelIsMarketingChecked(RegisterViewModelIsMarketingChecked:
      LiveData<*>?, fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4096L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelGenderHint(RegisterViewModelGenderHint: LiveData<*>?, fieldId: Int):
      Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8192L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelGenderError(RegisterViewModelGenderError: LiveData<*>?, fieldId: Int):
      Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16384L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelEmailError(RegisterViewModelEmailError: LiveData<*>?, fieldId: Int):
      Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32768L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelPasswordError(RegisterViewModelPasswordError: LiveData<*>?,
      fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 65536L
        }
        return true
    }
    return false
  }

  private fun onChangeRegisterViewModelSurnameError(RegisterViewModelSurnameError: LiveData<*>?,
      fieldId: Int): Boolean {
    if(fieldId == 0) {
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 131072L
        }
        return true
    }
    return false
  }

  /**
   * sourceId is not checked, so text from any source that calls this is run through
   * PasswordStrengthChecker and the result is pushed into storeTypeFlow. With no viewModel the
   * text is dropped.
   */
  public override fun onTextChanged(sourceId: Int, s: CharSequence) {
    val viewModel: RegisterViewModel? = this.viewModel
    if(viewModel != null) {
        val password: String = s.toString()
        val strength: PasswordStrengthViewState = PasswordStrengthChecker.check(password)
        val flow: MutableStateFlow<PasswordStrengthViewState> = viewModel.storeTypeFlow
        flow.value = strength
    }
  }

  /**
   * Ids 2 and 3 are toggles. Pressing a gender that is already selected sets NOT_SELECTED, and
   * anything else selects it. For example, id 2 with value FEMALE gives NOT_SELECTED, while id 2
   * with MALE, NOT_SELECTED or null gives FEMALE. Other ids do nothing.
   */
  public override fun onClick(sourceId: Int) {
    when(sourceId) {
      2 ->
          {
            val viewModel: RegisterViewModel? = this.viewModel
            if(viewModel != null) {
              val selectedGender: MutableLiveData<Gender> = viewModel.selectedGender
              selectedGender.value = (if((selectedGender.value) === (Gender.FEMALE))
                  Gender.NOT_SELECTED else Gender.FEMALE)
            }
          }
      3 -> {
        val viewModel_: RegisterViewModel? = this.viewModel
        if(viewModel_ != null) {
          val selectedGender: MutableLiveData<Gender> = viewModel_.selectedGender
          selectedGender.value = (if((selectedGender.value) === (Gender.MALE))
              Gender.NOT_SELECTED else Gender.MALE)
        }
      }
    }
  }

  /**
   * Each view update is guarded by a mask made of its field bit OR 0xc0000. For example, field 4
   * gives 0x10 | 0xc0000 = 0xc0010. The bit-19 refresh from invalidateAll therefore passes every
   * guard, while a single LiveData change updates only its own view.
   */
  public override fun executeBindings() {
    @Suppress("LocalVariableName")
    val dirtyFlags: Long
    // The flags are copied and cleared together under the lock. A change that arrives during this
    // pass sets a fresh bit and causes another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    // If viewModel is null, every ?. read below yields null. The registrations are then cleared,
    // text values stay null and booleans fall back to false.
    val registerViewModel: RegisterViewModel? = this.viewModel
    var termsErrorGetValue: String? = null
    var registerViewModelNameError: LiveData<*>? = null
    var registerViewModelNavigationEvent: LiveData<*>? = null
    var emailGetValue: String? = null
    var registerViewModelSelectedDateGetValueBoolean: Boolean = false
    var registerViewModelGenderLabelGetValueBoolean: Boolean = false
    var webViewTextGetValue: Spannable? = null
    var webViewGetResourcesStringNewsletterCheckboxDescription: String? = null
    var webViewGetResourcesStringMarketingCheckboxDescription: String? = null
    var isTermsCheckedGetValueBoolean: Boolean = false
    var registerViewModelBirthDateError: LiveData<*>? = null
    var registerViewModelIsLoadingGetValue: String? = null
    var isMarketingCheckedGetValueBoolean: Boolean = false
    var registerViewModelGenderHintGetValueBoolean: Boolean = false
    var registerViewModelGenderErrorGetValue: String? = null
    var registerViewModelEmailError: LiveData<*>? = null
    var registerViewModelPasswordError: LiveData<*>? = null
    var registerViewModelSurnameErrorGetValue: String? = null
    // 0xffe7f covers every bit except 7 and 8, so this block is skipped when only the included
    // bindings changed. For example, with flags 0x80 the result is 0x80 & 0xffe7f = 0.
    if ((dirtyFlags and 0xffe7fL) != 0L) {
      // updateLiveDataRegistration binds local id 0 to whichever LiveData is read here. It
      // replaces any earlier observer for that id, or drops it when the value is null.
      if ((dirtyFlags and 0xc0001L) != 0L) {
        val registerViewModelTermsError: LiveData<*>? = registerViewModel?.email
        this.updateLiveDataRegistration(0, registerViewModelTermsError)
        if (registerViewModelTermsError != null) {
          termsErrorGetValue = registerViewModelTermsError.value as String?
        }
      }
      if ((dirtyFlags and 0xc0002L) != 0L) {
        registerViewModelNameError = registerViewModel?.nameError
        this.updateLiveDataRegistration(1, registerViewModelNameError)
        if (registerViewModelNameError != null) {
          registerViewModelNameError.value
        }
      }
      if ((dirtyFlags and 0xc0004L) != 0L) {
        registerViewModelNavigationEvent = registerViewModel?.surnameError
        this.updateLiveDataRegistration(2, registerViewModelNavigationEvent)
        if (registerViewModelNavigationEvent != null) {
          registerViewModelNavigationEvent.value
        }
      }
      if ((dirtyFlags and 0xc0008L) != 0L) {
        val registerViewModelEmail: LiveData<*>? = registerViewModel?.firstname
        this.updateLiveDataRegistration(3, registerViewModelEmail)
        if (registerViewModelEmail != null) {
          emailGetValue = registerViewModelEmail.value as String?
        }
      }
      if ((dirtyFlags and 0xc0010L) != 0L) {
        val registerViewModelSelectedDate: LiveData<*>? = registerViewModel?.kvkkChecked
        this.updateLiveDataRegistration(4, registerViewModelSelectedDate)
        // safeUnbox turns a null Boolean into false, so a missing kvkkChecked value leaves
        // termsCheckBox unchecked.
        registerViewModelSelectedDateGetValueBoolean =
            ViewDataBinding.safeUnbox(registerViewModelSelectedDate?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc0020L) != 0L) {
        val registerViewModelGenderLabel: LiveData<*>? = registerViewModel?.genderLabel
        this.updateLiveDataRegistration(5, registerViewModelGenderLabel)
        registerViewModelGenderLabelGetValueBoolean =
            ViewDataBinding.safeUnbox(registerViewModelGenderLabel?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc0040L) != 0L) {
        val registerViewModelWebViewText: LiveData<*>? = registerViewModel?.webViewText
        this.updateLiveDataRegistration(6, registerViewModelWebViewText)
        if (registerViewModelWebViewText != null) {
          webViewTextGetValue = registerViewModelWebViewText.value as Spannable?
        }
      }
      // Only bits 18 and 19 pass this mask, so the two checkbox labels are built on a full refresh
      // and never on a LiveData change. Each label passes register_terms_text together with the
      // newsletter or marketing text to AppResources.getString.
      if ((dirtyFlags and 0xc0000L) != 0L && registerViewModel != null) {
        val newsletterResources: AppResources = registerViewModel.resources
        webViewGetResourcesStringNewsletterCheckboxDescription =
            newsletterResources.getString(R.string.register_terms_text,
            newsletterResources.getStringResource(R.string.register_newsletter_text))
        val marketingResources: AppResources = registerViewModel.resources
        webViewGetResourcesStringMarketingCheckboxDescription =
            marketingResources.getString(R.string.register_terms_text,
            marketingResources.getStringResource(R.string.register_marketing_text))
      }
      if ((dirtyFlags and 0xc0200L) != 0L) {
        val registerViewModelIsTermsChecked: LiveData<*>? = registerViewModel?.isTermsChecked
        this.updateLiveDataRegistration(9, registerViewModelIsTermsChecked)
        isTermsCheckedGetValueBoolean =
            ViewDataBinding.safeUnbox(registerViewModelIsTermsChecked?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc0400L) != 0L) {
        // Registered under id 10, so changes to viewModel.passwordError set bit 1024 and only
        // passwordLayout's error is refreshed.
        registerViewModelBirthDateError = registerViewModel?.passwordError
        this.updateLiveDataRegistration(10, registerViewModelBirthDateError)
        if (registerViewModelBirthDateError != null) {
          registerViewModelBirthDateError.value
        }
      }
      if ((dirtyFlags and 0xc0800L) != 0L) {
        val registerViewModelIsLoading: LiveData<*>? = registerViewModel?.surname
        this.updateLiveDataRegistration(11, registerViewModelIsLoading)
        if (registerViewModelIsLoading != null) {
          registerViewModelIsLoadingGetValue = registerViewModelIsLoading.value as String?
        }
      }
      if ((dirtyFlags and 0xc1000L) != 0L) {
        val registerViewModelIsMarketingChecked: LiveData<*>? = registerViewModel?.isMarketingChecked
        this.updateLiveDataRegistration(12, registerViewModelIsMarketingChecked)
        isMarketingCheckedGetValueBoolean =
            ViewDataBinding.safeUnbox(registerViewModelIsMarketingChecked?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc2000L) != 0L) {
        val registerViewModelGenderHint: LiveData<*>? = registerViewModel?.genderHint
        this.updateLiveDataRegistration(13, registerViewModelGenderHint)
        registerViewModelGenderHintGetValueBoolean =
            ViewDataBinding.safeUnbox(registerViewModelGenderHint?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc4000L) != 0L) {
        val registerViewModelGenderError: LiveData<*>? = registerViewModel?.phoneInput
        this.updateLiveDataRegistration(14, registerViewModelGenderError)
        if (registerViewModelGenderError != null) {
          registerViewModelGenderErrorGetValue = registerViewModelGenderError.value as String?
        }
      }
      if ((dirtyFlags and 0xc8000L) != 0L) {
        registerViewModelEmailError = registerViewModel?.phoneError
        this.updateLiveDataRegistration(15, registerViewModelEmailError)
        if (registerViewModelEmailError != null) {
          registerViewModelEmailError.value
        }
      }
      if ((dirtyFlags and 0xd0000L) != 0L) {
        registerViewModelPasswordError = registerViewModel?.emailError
        this.updateLiveDataRegistration(16, registerViewModelPasswordError)
        if (registerViewModelPasswordError != null) {
          registerViewModelPasswordError.value
        }
      }
      // Id 17 is registered against viewModel.password, and its mask 0x20000 | 0xc0000 = 0xe0000
      // also guards passwordInput's text below.
      if ((dirtyFlags and 0xe0000L) != 0L) {
        val registerViewModelSurnameError: LiveData<*>? = registerViewModel?.password
        this.updateLiveDataRegistration(17, registerViewModelSurnameError)
        if (registerViewModelSurnameError != null) {
          registerViewModelSurnameErrorGetValue = registerViewModelSurnameError.value as String?
        }
      }
    }
    // Every setter below uses the same mask as the read that fills its local. A view is therefore
    // written only in a pass that computed its value, or left it null or false because viewModel
    // was null.
    if ((dirtyFlags and 0xc0010L) != 0L) {
      this.termsCheckBox.setChecked(registerViewModelSelectedDateGetValueBoolean)
    }
    // Only bit 19 passes this mask, so listeners, the click callbacks and the toolbar title are
    // attached on a full refresh only.
    if ((dirtyFlags and 0x80000L) != 0L) {
      CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, mListener0Callback0)
      CompoundButtonBindingAdapter.setListeners(this.newsletterCheckBox, null, mListener1Callback0)
      CompoundButtonBindingAdapter.setListeners(this.marketingCheckBox, null, mListener2Callback0)
      BaseSource.setTextWatcher(this.firstNameInput, null, mListener3Callback0)
      BaseSource.setTextWatcher(this.lastNameInput, null, mListener4Callback0)
      BaseSource.setTextWatcher(this.emailInput, null, mListener5Callback0)
      // The password input gets its text callback along with passwordFocusListener, while the
      // other inputs get null for that argument.
      BaseSource.setTextWatcher(this.passwordInput, passwordFocusListener, mListener6Callback0)
      BaseSource.setTextWatcher(this.phoneInput, null, mListener7Callback0)
      this.maleButton.setOnClickListener(mGenderMaleCallback)
      this.femaleButton.setOnClickListener(mGenderFemaleCallback)
      this.toolbarBinding.setText(this.root.getResources().getString(R.string.register_title))
    }
    // newsletterCheckBox follows isMarketingChecked (bit 12), and marketingCheckBox below follows
    // isTermsChecked (bit 9).
    if ((dirtyFlags and 0xc1000L) != 0L) {
      this.newsletterCheckBox.setChecked(isMarketingCheckedGetValueBoolean)
    }
    if ((dirtyFlags and 0xc0000L) != 0L) {
      BaseSource.setText(this.newsletterCheckBox, webViewGetResourcesStringNewsletterCheckboxDescription)
      BaseSource.setText(this.marketingCheckBox, webViewGetResourcesStringMarketingCheckboxDescription)
    }
    if ((dirtyFlags and 0xc0200L) != 0L) {
      this.marketingCheckBox.setChecked(isTermsCheckedGetValueBoolean)
    }
    if ((dirtyFlags and 0xc0008L) != 0L) {
      BaseSource.setText(this.firstNameInput, emailGetValue)
    }
    if ((dirtyFlags and 0xc0800L) != 0L) {
      BaseSource.setText(this.lastNameInput, registerViewModelIsLoadingGetValue)
    }
    if ((dirtyFlags and 0xc0001L) != 0L) {
      BaseSource.setText(this.emailInput, termsErrorGetValue)
    }
    if ((dirtyFlags and 0xe0000L) != 0L) {
      BaseSource.setText(this.passwordInput, registerViewModelSurnameErrorGetValue)
    }
    if ((dirtyFlags and 0xc4000L) != 0L) {
      BaseSource.setText(this.phoneInput, registerViewModelGenderErrorGetValue)
    }
    if ((dirtyFlags and 0xc0020L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.maleButton, registerViewModelGenderLabelGetValueBoolean)
    }
    if ((dirtyFlags and 0xc2000L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.femaleButton, registerViewModelGenderHintGetValueBoolean)
    }
    // The error is read again from the LiveData at this point, and a null value passes null to the
    // layout's error.
    if ((dirtyFlags and 0xc0002L) != 0L) {
      this.firstNameLayout.error = registerViewModelNameError?.value as CharSequence?
    }
    if ((dirtyFlags and 0xc0004L) != 0L) {
      this.lastNameLayout.error = registerViewModelNavigationEvent?.value as CharSequence?
    }
    if ((dirtyFlags and 0xd0000L) != 0L) {
      this.emailLayout.error = registerViewModelPasswordError?.value as CharSequence?
    }
    if ((dirtyFlags and 0xc0400L) != 0L) {
      this.passwordLayout.error = registerViewModelBirthDateError?.value as CharSequence?
    }
    if ((dirtyFlags and 0xc8000L) != 0L) {
      this.phoneLayout.error = registerViewModelEmailError?.value as CharSequence?
    }
    if ((dirtyFlags and 0xc0040L) != 0L) {
      BaseSource.setText(this.titleText, webViewTextGetValue)
    }
    // The included bindings run after this binding's own views, and they run in every pass
    // whatever the flags were.
    executeBindingsOn(this.toolbarBinding)
    executeBindingsOn(this.registerBinding)
  }

  /**
   * Reports true when this binding or either included binding has bits still set.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true
      }
    }
    if (this.toolbarBinding.hasPendingBindings()) {
      return true
    }
    if (this.registerBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * This assigns rather than ORs, so any pending field bits are replaced by the single 0x80000
   * bit. Because that bit passes every mask in executeBindings, nothing is lost. The included
   * bindings are invalidated too, then a rebind is requested.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 524288
    }
    this.toolbarBinding.invalidateAll()
    this.registerBinding.invalidateAll()
    requestRebind()
  }

  public companion object {
    /**
     * Has one slot per mapped view (35). Only the two container slots, 0 and 1, carry include
     * entries.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(35)

    @JvmField
    val sViewsWithIds: SparseIntArray

    init {
      // Slot 0 holds the app_toolbar layout at slot 18, and slot 1 holds progress_view at slot 19.
      // These are the slots the constructor hands to the superclass as the two included bindings.
      sIncludes.setIncludes(0, arrayOf("app_toolbar"), intArrayOf(18), intArrayOf(R.layout.app_toolbar))
      sIncludes.setIncludes(1, arrayOf("progress_view"), intArrayOf(19), intArrayOf(R.layout.progress_view))
      // Views with an id but no binding expression are listed here with their slots, from 20 to
      // 34, so that mapBindings can place them in the array.
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.scroll_container, 20)
      sViewsWithIds.put(R.id.fragment_forget_password_v8, 21)
      sViewsWithIds.put(R.id.fragment_register_v22, 22)
      sViewsWithIds.put(R.id.fragment_register_v23, 23)
      sViewsWithIds.put(R.id.fragment_register_v24, 24)
      sViewsWithIds.put(R.id.submit_button_3, 25)
      sViewsWithIds.put(R.id.fragment_add_address_v41, 26)
      sViewsWithIds.put(R.id.fragment_register_v27, 27)
      sViewsWithIds.put(R.id.fragment_register_v28, 28)
      sViewsWithIds.put(R.id.fragment_my_personel_change_informations_v26, 29)
      sViewsWithIds.put(R.id.password_strength, 30)
      sViewsWithIds.put(R.id.fragment_my_personel_change_informations_v29, 31)
      sViewsWithIds.put(R.id.gender_group, 32)
      sViewsWithIds.put(R.id.fragment_my_personel_change_informations_v25, 33)
      sViewsWithIds.put(R.id.fragment_register_v34, 34)
    }
  }

}
