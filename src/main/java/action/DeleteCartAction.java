/*
 * A Request that carries one DeleteCartDto, stored in a final field by its only constructor.
 */
package action;

import app.checkout.state.Request;

import com.velvevex.repository.model.dto.DeleteCartDto;

public final class DeleteCartAction implements Request {
    public final DeleteCartDto dto;

    public DeleteCartAction(DeleteCartDto deleteCartDto) {
        this.dto = deleteCartDto;
    }
}
