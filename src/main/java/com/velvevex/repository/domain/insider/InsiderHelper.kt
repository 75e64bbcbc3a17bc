/*
 * Sends the signed-in user's details from TokenInfoWrapper to the Insider SDK's current user.
 * login builds identifiers from the email, the formatted phone number and the user ID, then logs
 * in with a callback that receives this helper and the dev flag. updateUserProfile sets name,
 * gender, birthday, email and phone on that same user. Both methods share the lazily fetched user
 * and the helpers that convert the birthdate, gender and phone number to SDK form.
 */
package com.velvevex.repository.domain.insider

import com.velvevex.repository.model.enums.Gender
import com.velvevex.repository.shared.TokenInfoWrapper
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderGender
import com.useinsider.insider.InsiderIdentifiers
import com.useinsider.insider.InsiderUser
import callbacks.InsiderLoginCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InsiderHelper(private val tokenInfoWrapper: TokenInfoWrapper) {

    /**
     * The user is fetched on first access and then reused for the helper's lifetime.
     */
    val currentUser: InsiderUser by lazy {
        Insider.Instance.currentUser
    }

    fun parseUserBirthdate(): Date? {
        return try {
            val birthdateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val desiredFormat = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )
            // Reads "dd.MM.yyyy", for example "05.03.1990", formats it as "1990-03-05", then
            // parses that back into a Date. Any exception yields null, so the profile gets a null
            // birthday.
            desiredFormat.parse(desiredFormat.format(birthdateFormat.parse(tokenInfoWrapper.userBirthdate)))
        } catch (_: Exception) {
            null
        }
    }

    fun mapInsiderGender(): InsiderGender {
        // Any value other than the male or female type maps to OTHER.
        return when (tokenInfoWrapper.userGender) {
            Gender.MALE.type -> InsiderGender.MALE
            Gender.FEMALE.type -> InsiderGender.FEMALE
            else -> InsiderGender.OTHER
        }
    }

    // Prefixes the stored number with the Turkish country code.
    fun getFormattedPhoneNumber(): String = "+90" + tokenInfoWrapper.phoneNumber

    fun login(isDev: Boolean) {
        val insiderUserIdentifiers = InsiderIdentifiers()
            .addEmail(tokenInfoWrapper.emailAddress)
            .addPhoneNumber(getFormattedPhoneNumber())
            .addUserID(tokenInfoWrapper.userId)
        currentUser.login(insiderUserIdentifiers, InsiderLoginCallback(4, this, isDev))
    }

    fun updateUserProfile() {
        currentUser
            .setName(tokenInfoWrapper.userFirstName)
            .setSurname(tokenInfoWrapper.userLastName)
            .setGender(mapInsiderGender())
            .setBirthday(parseUserBirthdate())
            .setEmail(tokenInfoWrapper.emailAddress)
            .setPhoneNumber(getFormattedPhoneNumber())
            .setPhoneNumber(getFormattedPhoneNumber())
    }
}
