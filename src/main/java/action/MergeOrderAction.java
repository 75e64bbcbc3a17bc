/*
 * A Request carrying one MergeOrderDto, set once in the constructor and exposed as a public final
 * field.
 */
package action;

import app.checkout.state.Request;

import com.velvevex.repository.model.dto.MergeOrderDto;

public final class MergeOrderAction implements Request {
    public final MergeOrderDto dto;

    public MergeOrderAction(MergeOrderDto mergeOrderDto) {
        this.dto = mergeOrderDto;
    }
}
