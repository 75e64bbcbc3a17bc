package app.checkout.state

/**
 * What a screen shows at one moment; LiveData and flows of screen state carry it.
 */
interface ViewState
