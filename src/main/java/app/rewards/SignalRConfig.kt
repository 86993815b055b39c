package app.rewards

/**
 * Where the store-status SignalR hub lives (R.string.store_hub_url).
 */
data class SignalRConfig(val hubUrl: String)
