package insider

import com.useinsider.insider.Insider
import com.useinsider.insider.w_2

class InsiderLoginCallback(
    private val owner: InsiderUserManager,
    private val shouldConfirmSignUp: Boolean
) : w_2 {
    override fun a(result: String?) {
        owner.insiderUser
            .setName(owner.tokenInfoWrapper.userFirstName)
            .setSurname(owner.tokenInfoWrapper.userLastName)
            .setGender(owner.insiderGender)
            .setBirthday(owner.birthDate)
        // Sign-up confirmation goes out only when requested, and only after the profile fields
        // above are set.
        if(shouldConfirmSignUp) {
            Insider.Instance.signUpConfirmation()
        }
    }
}
