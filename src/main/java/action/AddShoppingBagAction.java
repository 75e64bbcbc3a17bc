/*
 * Wraps one AddShoppingBagDto in a final field so it can be passed around as a Request.
 */
package action;

import app.checkout.state.Request;

import com.velvevex.repository.model.dto.AddShoppingBagDto;

public final class AddShoppingBagAction implements Request {
    public final AddShoppingBagDto dto;

    public AddShoppingBagAction(AddShoppingBagDto addShoppingBagDto) {
        this.dto = addShoppingBagDto;
    }
}
