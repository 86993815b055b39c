package com.seltatix.apps.stock.views.rewards.catalog

import app.rewards.RewardCatalog

/**
 * The reward catalog as the repository's sale config gives it: one tier per point level.
 */
typealias LoyaltySaleConfiguration = List<RewardCatalog.RewardCatalogTier>
