/*
 * Holds one link entry: its link type plus drawable icon and string title resources.
 */
package app.morelinks

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MoreLinkData(
    val type: LinkType,

    @field:DrawableRes val iconRes: Int,

    @field:StringRes val titleRes: Int
)
