package app.layout2

/** Opens the login page for any page: a guest's favourite, pickup-from-store or notify-me tap, or a change the server refused as unauthorized. */
object LoginForAnyPage : NavigationEvent()
