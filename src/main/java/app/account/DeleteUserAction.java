/*
 * Carries a single DeleteUserDto as a Request; the field is final and set once.
 */
package app.account;

import com.velvevex.repository.model.dto.DeleteUserDto;

import app.checkout.state.Request;

public final class DeleteUserAction implements Request {

    public final DeleteUserDto deleteUserDto;

    public DeleteUserAction(DeleteUserDto deleteUserDto) {
        this.deleteUserDto = deleteUserDto;
    }

}
