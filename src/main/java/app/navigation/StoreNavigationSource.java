package app.navigation;

/**
 * The screen that opened the store finder. It decides where picking a store leads: a new order,
 * a reorder, back to the basket, or (tip sheet) only back with the store. Passed between screens
 * by name().
 */
public enum StoreNavigationSource {
    NewOrder,
    Basket,
    Reorder,
    DashboardTipping
}
