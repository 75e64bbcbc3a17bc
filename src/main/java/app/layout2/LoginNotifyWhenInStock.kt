package app.layout2

/** A guest's notify-me: the login page, to be told when the product is in stock. */
object LoginNotifyWhenInStock : NavigationEvent()
