package app.orders

/** The chosen products were added to the basket. */
object ProductsAdded : ReOrderEvent()

/** Some of the saved choices changed on the menu, so the product was not added as saved. */
object ModifiersChanged : ReOrderEvent()

/** The quantity can't be ordered at this store. */
object QuantityUnavailable : ReOrderEvent()
