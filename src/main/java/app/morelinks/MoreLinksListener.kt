package app.morelinks

/** Told which More link was tapped. */
interface MoreLinksListener {
    fun onMoreLinkClick(linkType: LinkType)
}
