package counter

/** The quantity counter's state; the view model only starts it. */
class CounterState
