/*
 * Wraps one PersonalInfoDto as a Request; the reference is final and fixed at construction.
 */
package app.account;

import com.velvevex.repository.model.dto.PersonalInfoDto;

import app.checkout.state.Request;

public final class PersonalInfoAction implements Request {

    public final PersonalInfoDto personalInfoDto;

    public PersonalInfoAction(PersonalInfoDto personalInfoDto) {
        this.personalInfoDto = personalInfoDto;
    }

}
