package result

/** The shop's error status 999: one class with the one that NetworkSource gives and the observers check. */
typealias ErrorCode999Result = app.checkout.state.Code999Error
