/*
 * A Request that carries one PromoCodeDto in a final field, set once by the constructor.
 */
package action;

import app.checkout.state.Request;

import com.velvevex.repository.model.dto.PromoCodeDto;

public final class ApplyPromoCodeAction implements Request {
    public final PromoCodeDto dto;

    public ApplyPromoCodeAction(PromoCodeDto dto) {
        this.dto = dto;
    }
}
