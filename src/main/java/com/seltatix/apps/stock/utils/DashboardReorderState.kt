/*
 * Pairs an enabled flag with a session-start count, defaulting to true and 2.
 */
package com.seltatix.apps.stock.utils

data class DashboardReorderState(
    val enabled: Boolean = true,
    val app_session_starts: Int = 2,
)
