package app.rewards

/**
 * Where the active-orders SignalR hub lives (R.string.basket_hub_url).
 */
data class ActiveOrderConfig(val hubUrl: String)
