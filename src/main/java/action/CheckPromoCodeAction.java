/*
 * A Request holding one PromoCodeDto in a final field; it has the same shape as
 * ApplyPromoCodeAction but is a distinct type.
 */
package action;

import app.checkout.state.Request;

import com.velvevex.repository.model.dto.PromoCodeDto;

public final class CheckPromoCodeAction implements Request {
    public final PromoCodeDto dto;

    public CheckPromoCodeAction(PromoCodeDto promoCodeDto) {
        this.dto = promoCodeDto;
    }
}
