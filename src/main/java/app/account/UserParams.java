package app.account;

import com.velvevex.repository.model.dto.UserDto;

import app.checkout.state.Request;

/** The update request of PersonalInfoInteractor: the profile to save. */
public final class UserParams implements Request {

    public final UserDto userDto;

    public UserParams(UserDto userDto) {
        this.userDto = userDto;
    }

}
