/*
 * A Request that carries one DeleteMergedOrderDto; the field is final, so the reference cannot
 * change after construction.
 */
package action;

import app.checkout.state.Request;

import com.velvevex.repository.model.dto.DeleteMergedOrderDto;

public final class DeleteMergedOrderAction implements Request {
    public final DeleteMergedOrderDto dto;

    public DeleteMergedOrderAction(DeleteMergedOrderDto deleteMergedOrderDto) {
        this.dto = deleteMergedOrderDto;
    }
}
