/*
 * Runs once Insider returns an ID after login. It copies the name, surname, gender and birthday
 * onto the manager's Insider user, then may confirm sign-up.
 */
package insider

import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderUser

class InsiderLoginCallback(
    private val owner: InsiderUserManager,
    private val shouldConfirmSignUp: Boolean
) : InsiderUser.InsiderIDResult {
    override fun insiderIDResult(insiderID: String?) {
        owner.insiderUser
            .setName(owner.tokenInfoWrapper.getUserFirstName())
            .setSurname(owner.tokenInfoWrapper.getUserLastName())
            .setGender(owner.insiderGender)
            .setBirthday(owner.birthDate)
        // Sign-up confirmation comes after the profile fields are set, and only when the login was
        // started with shouldConfirmSignUp true.
        if(shouldConfirmSignUp) {
            Insider.Instance.signUpConfirmation()
        }
    }
}
