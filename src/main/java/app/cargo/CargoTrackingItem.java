/*
 * Wraps one cargo tracking DTO as a Request, fixed at construction.
 */
package app.cargo;

import app.checkout.state.Request;

import com.velvevex.repository.model.dto.CargoTrackingDto;

public final class CargoTrackingItem implements Request {
    public final CargoTrackingDto cargoTracking;

    public CargoTrackingItem(CargoTrackingDto cargoTracking) {
        this.cargoTracking = cargoTracking;
    }
}
