package app.morelinks

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MoreLinkData(
    val type: DismissListener,

    @field:DrawableRes val iconRes: Int,

    @field:StringRes val titleRes: Int
)
