/*
 * Builds the Insider user profile from the token info. loginUser sends the email, the prefixed
 * phone and the user id as identifiers, and its callback then fills in name, gender and birthday.
 * Gender, birth date and phone are derived from the token data on every read. updateUserProfile
 * sets the same fields plus email and phone without logging in. All calls go to one lazily created
 * InsiderUser.
 */
package insider

import com.velvevex.repository.model.enums.Gender
import com.velvevex.repository.shared.TokenInfoWrapper
import com.useinsider.insider.InsiderGender
import com.useinsider.insider.InsiderIdentifiers
import com.useinsider.insider.InsiderUser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InsiderUserManager(
    val tokenInfoWrapper: TokenInfoWrapper
) {
    /**
     * Created on first access and then shared by login, the login callback, the cart attributes
     * and profile updates.
     */
    val insiderUser : InsiderUser by lazy { InsiderUser() }
    /**
     * Recomputed on every read by putting +90 in front of the stored phone number, so it follows
     * changes in the token info.
     */
    val phoneWithPrefix : String
        get() = "+90${tokenInfoWrapper?.getPhoneNumber()}"
    val insiderGender : InsiderGender
        get() = tokenInfoWrapper.getUserGender().let {
            when(it){
                Gender.MALE.type -> InsiderGender.MALE
                Gender.FEMALE.type -> InsiderGender.FEMALE
                else -> InsiderGender.OTHER
            }
        }
    /**
     * Parses the day.month.year birthdate, formats it as year-month-day and parses that back,
     * which gives that day at midnight in the default time zone. Any failure, including missing
     * data, returns null.
     */
    val birthDate : Date?
        get() {
        var insiderDate : Date? = null
        try {
            val serverDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val sendDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            insiderDate = sendDateFormat.parse(sendDateFormat.format(serverDateFormat.parse(tokenInfoWrapper?.getUserBirthdate())))
        } catch (ignore: Exception) {
        }
        return insiderDate
    }

    /**
     * The identifiers go to Insider with a callback. The profile fields are set there once the ID
     * comes back, not in this method.
     */
    fun loginUser(shouldConfirmSignUp: Boolean) {
        val insiderIdentifiers = InsiderIdentifiers()
        insiderIdentifiers
            .addEmail(tokenInfoWrapper.getEmailAddress())
            .addPhoneNumber(phoneWithPrefix)
            .addUserID(tokenInfoWrapper.getUserId())
        insiderUser.login(insiderIdentifiers, InsiderLoginCallback(this,shouldConfirmSignUp))
    }

    /** Keeps the cart's id and total on the Insider user, for cart reminders. */
    fun setCartTotalPrice(cartId: String, totalPrice: Double) {
        insiderUser
            .setCustomAttributeWithString("cart_id", cartId)
            .setCustomAttributeWithDouble("cart_total_price", totalPrice)
    }

    /**
     * Unlike the login callback, this also writes the email and the prefixed phone. It does not
     * log the user in first.
     */
    fun updateUserProfile() {
        insiderUser
            .setName(tokenInfoWrapper.getUserFirstName())
            .setSurname(tokenInfoWrapper.getUserLastName())
            .setGender(insiderGender)
            .setBirthday(birthDate)
            .setEmail(tokenInfoWrapper.getEmailAddress())
            .setPhoneNumber(phoneWithPrefix)
            .setPhoneNumber(phoneWithPrefix)
    }
}
