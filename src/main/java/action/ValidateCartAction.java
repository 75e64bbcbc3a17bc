/*
 * A Request carrying one ValidateCartDto, held in a public final field set by the constructor.
 */
package action;

import app.checkout.state.Request;

import com.velvevex.repository.model.dto.ValidateCartDto;

public final class ValidateCartAction implements Request {
    public final ValidateCartDto dto;

    public ValidateCartAction(ValidateCartDto validateCartDto) {
        this.dto = validateCartDto;
    }
}
