package app.morelinks

/** The web links in the More grid. */
enum class LinkType {
    GiftCard,
    BeanSubscription,
    OnlineExclusives,
    BrewGuides,
    Blog,
    AboutUs
}
