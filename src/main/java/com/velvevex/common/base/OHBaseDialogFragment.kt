/*
 * Provides a shared base for the app's bottom dialog fragments: it picks the window theme, builds
 * and styles the dialog window, runs subclass view setup once, and on resume sizes the window and
 * logs a screen view. The theme comes from the overridable displayState and the injected
 * prefManager, so injection must be done before the dialog is created. onCreateDialog reads theme,
 * which goes through getTheme. onResume then resizes NORMAL dialogs and, when
 * isDismissOnTouchOutside returns true, sends a readable screen name to marketingManager.
 */
package com.velvevex.common.base

import com.velvevex.common.R
import preferences.PrefManager
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.keyboard.KeyboardDismisser
import app.ui.base.WrappedDialog
import com.velvevex.common.marketing.MarketingManager
import com.velvevex.core.base.BindingInflater
import com.velvevex.core.base.DialogDisplayState
import com.velvevex.core.base.lifecycle.BaseViewBindingBottomFragment
import com.velvevex.repository.model.enums.StoreType
import javax.inject.Inject
import androidx.viewbinding.ViewBinding

/**
 * Base DialogFragment to reduce code repetition and provide standard scaffolding
 * for all dialogs
 */
abstract class OHBaseDialogFragment<VB : ViewBinding>(
    bindingInflater: BindingInflater<VB>
) : BaseViewBindingBottomFragment<VB>(bindingInflater) {

    //region Marketing diagnostics
    @Inject
    lateinit var marketingManager: MarketingManager
    //endregion Marketing diagnostics

    @Inject
    internal lateinit var prefManager: PrefManager

    /** Hides the keyboard on a touch outside the focused text field (see [WrappedDialog]). */
    @Inject
    lateinit var dataHolder: KeyboardDismisser

    //region Scaffolding
    /** Boolean to identify; first view process not completed yet */
    private var firstViewPending = true
    //endregion Scaffolding

    /**
     * Determines [DialogDisplayState]
     */
    open val displayState: DialogDisplayState = DialogDisplayState.NORMAL

    /**
     * Determines if the screen view is logged on resume
     */
    open fun isDismissOnTouchOutside(): Boolean = true

    /**
     * Final, so every subclass gets its theme only through displayState. FULLSCREEN picks between
     * two fullscreen styles by store type. Every other state keeps the parent's theme.
     */
    final override fun getTheme() = when (displayState) {
        DialogDisplayState.FULLSCREEN -> {
            // Compares the stored store type with the value of StoreType.MARKET. A match selects
            // the market fullscreen style, and any other value, including an unknown one, falls to
            // the default fullscreen style.
            when (prefManager.storeType) {
                StoreType.MARKET.type -> R.style.FullScreenMarketDialogTheme
                else -> R.style.master_pass3_dsecure_dialog_style
            }
        }
        else -> super.getTheme()
    }

    /**
     * Builds a WrappedDialog from this fragment, the host activity, the resolved theme and 0, then
     * adjusts its window before returning it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to an activity when the dialog is built.
        val activity = activity!!
        val dialog = WrappedDialog(this, activity, theme, 0)
        // Android only accepts window features before content is set, so the title bar has to be
        // removed here, before the dialog gets its view.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        /** Set background only for [DialogDisplayState.NORMAL] */
        if (displayState == DialogDisplayState.NORMAL) {
            // The theme's window background is replaced only for NORMAL, so the dialog's own
            // layout sets how it looks. FULLSCREEN keeps the theme background.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The window resizes when the soft keyboard opens, so fields near the bottom stay visible
        // instead of being covered.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /** Setup views - only runs for the first time! */
        if (firstViewPending) {
            // setupViews runs only while the flag is still true. If this instance's view is
            // created again, for example after returning from the back stack, listeners are not
            // added twice. The flag is not saved, so a newly created instance runs setup again.
            setupViews()
            // The flag is cleared only after setupViews returns, so if setup throws, it will be
            // tried again the next time the view is created.
            firstViewPending = false
        }
    }

    /**
     * Final, so subclasses cannot skip the sizing and screen-view logging done here.
     */
    final override fun onResume() {
        super.onResume()
        /** Set DISPLAY STATE */
        if (displayState == DialogDisplayState.NORMAL) {
            /** Set a fixed percentage of the screen width on resume */
            val percentage = 0.9
            // Uses the system display metrics, which give the full screen width, not the
            // activity's window. For example, 1080 px × 0.9 gives 972 px.
            val width: Int = (Resources.getSystem().displayMetrics.widthPixels * percentage).toInt()
            // Only the width is fixed, and the height wraps the content. If there is no dialog,
            // nothing happens.
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * SCREEN VIEW
         * Logs the screen view of the dialog
         */
        if (isDismissOnTouchOutside()) {

            /** Readable screen names by dialog class name */
            val screens = listOf(
                hashMapOf("AccountAddresFragment" to "Adres Bilgilerim"),
                hashMapOf("AccountFragment" to "Hesabım"),
                hashMapOf("AccountMyFavoriteListFragment" to "Favori Listelerim"),
                hashMapOf("AccountPersonalChangePasswordFragment" to "Şifre Değiştir"),
                hashMapOf("AccountPersonalInformationFragment" to "Kişisel Bilgilerim"),
                hashMapOf("AddOrderBottomFragment" to "Sipariş Detay - Ek Yap"),
                hashMapOf("AgreementDialogFragment" to "Satış Sözleşmesi"),
                hashMapOf("AvailableOrderDialogFragment" to "Sepet - Ek Yapılabilecek Siparişler"),
                hashMapOf("BrandFragment" to "Markalar"),
                hashMapOf("CampaignDetailFragment" to "Kampanya Detay"),
                hashMapOf("CargoBottomFragment" to "Kargo Seçme"),
                hashMapOf("CashAtTheDoorFragment" to "Kapıda Nakit ile Ödeme"),
                hashMapOf("CategoryFragment" to "Kategoriler"),
                hashMapOf("ChangePickupUserFragment" to "Pickup Teslim Alacak Kişi Değiştirme Ekranı"),
                hashMapOf("ContactUsFragment" to "İletişim Formu"),
                hashMapOf("CouponFragment" to "Kuponlarım"),
                hashMapOf("CouponDetailDialogFragment" to "Kupon Detay"),
                hashMapOf("CreditCardFragment" to "Kart ile Ödeme"),
                hashMapOf("CreditCardPointQueryBottomFragment" to "Kart Puan Sorgulama"),
                hashMapOf("CreditCartAtTheDoorFragment" to "Kapıda Kredi Kartı ile Ödeme"),
                hashMapOf("DeliveryTimeBottomFragment" to "Teslimat Zamanı Seçme Ekranı"),
                hashMapOf("EntranceFragment" to "Demomarket Ürünlerinin Tek Resmi Satış Sitesi | demomarket.example"),
                hashMapOf("FavoriteListDialogFragment" to "Favorilerime Ekle - Favori Listeleri"),
                hashMapOf("FilterMainFragment" to "Filtreler"),
                hashMapOf("FilterV2Fragment" to "Filtreler"),
                hashMapOf("ForgetPasswordFragment" to "Şifremi Unuttum"),
                hashMapOf("HelpFragment" to "Yardım Sayfası"),
                hashMapOf("InstallmentOptionsDialogFragment" to "Taksit Seçenekleri"),
                hashMapOf("LoginFragment" to "Üye Giriş Sayfası - Demomarket"),
                hashMapOf("MobilePaymentFragment" to "Mobil Ödeme"),
                hashMapOf("MyOrdersMainFragment" to "Siparişlerim"),
                hashMapOf("NotificationPreferencesFragment" to "Bildirim Tercihleri"),
                hashMapOf("OrderFragment" to "Ürün Sıralama"),
                hashMapOf("PaymentTypeListFragment" to "Ödeme Yöntemleri"),
                hashMapOf("PhoneVerificationBottomDialogFragment" to "Hesap Doğrulama"),
                hashMapOf("RegisterFragment" to "Üye ol - demomarket.example"),
                hashMapOf("RemovedItemsDialogFragment" to "Sepetinizdeki Ürünler Değişti"),
                hashMapOf("ResetPasswordFragment" to "Şifre Sıfırlama"),
                hashMapOf("SaveCreditCardBottomFragment" to "Kredi Kartı Kaydetme"),
                hashMapOf("SavedCardsFragment" to "Kayıtlı Kartlarım"),
                hashMapOf("SearchBarcodeFragment" to "Barkod ile Arama"),
                hashMapOf("SearchBarcodeNumberFragment" to "Barkod Numarası ile Arama"),
                hashMapOf("SearchFragment" to "Ürün Arama"),
                hashMapOf("SearchInformationFragment" to "Arama Bilgi Ekranı"),
                hashMapOf("SearchVoiceFragment" to "Ses ile Arama"),
                hashMapOf("ServerErrorDialog" to "Bakım Sayfası"),
                hashMapOf("ShopOrdersDetailFragment" to "Sipariş Detay"),
                hashMapOf("SummaryFragment" to "Teşekkürler | demomarket.example"),
                hashMapOf("TakeItAgainBottomFragment" to "Sipariş Detay - Tekrar Al"),
                hashMapOf("TrackingFragment" to "Kargo Takibi"),
                hashMapOf("TransferFragment" to "Havale ile Ödeme"),
                hashMapOf("UpdateOrderBottomFragment" to "Sipariş Detay - Düzenle"),
                hashMapOf("UseRefundOrGiftCardBottomFragment" to "Hediye Kartı / Alışveriş Çeki Kullan"),
                hashMapOf("VersionControllDialogFragment" to "Uygulama Güncelle")
            )

            /** Find the current screen name, falling back to the class name */
            val name = javaClass.simpleName
            // Each map holds a single entry, and the first map whose key equals the runtime
            // class's simple name gives the readable name. A class that is not listed, such as
            // "FooDialog", logs "FooDialog" as both the screen and the class.
            val screen = screens.find { map -> map.containsKey(name) }?.get(name) ?: name

            /** Log event with the screen name and class */
            marketingManager.logScreenView(screen, javaClass.simpleName)
        }
    }

    /** INITIALIZATIONS */

    abstract fun setupViews()
}
