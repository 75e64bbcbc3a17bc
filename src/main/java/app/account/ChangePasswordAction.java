/*
 * Wraps one ChangePasswordDto as an immutable Request, so it can be passed wherever a Request is
 * expected.
 */
package app.account;

import com.velvevex.repository.model.dto.ChangePasswordDto;

import app.checkout.state.Request;

public final class ChangePasswordAction implements Request {

    public final ChangePasswordDto changePasswordDto;

    public ChangePasswordAction(ChangePasswordDto changePasswordDto) {
        this.changePasswordDto = changePasswordDto;
    }

}
