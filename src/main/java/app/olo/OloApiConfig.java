/*
 * Holds the path templates of the ordering API as enum constants, plus the list of those that act
 * for a signed-in user. A caller takes a constant's template through getValue and fills its %s
 * placeholders in order. Some constants share one path and differ only by name, so the path alone
 * does not tell them apart.
 */
package app.olo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Paths of the ordering API. Each path is a String.format template appended to the Olo base URL
 * and filled from the caller's values in placeholder order (see the *Api classes in app.api).
 */
public class OloApiConfig {

    /**
     * Each constant wraps one template; getValue returns it raw, with its placeholders unfilled.
     */
    public enum Endpoints implements api.client.ApiEndpoint {
        // restaurants
        restaurants("/restaurants"),
        restaurant_byid("/restaurants/%s"),
        restaurants_byref("/restaurants/byref/%s"),
        /**
         * Takes six values in order: lat and long fill the first two, then radius, page, sort and
         * bounding.
         */
        restaurants_near("/restaurants/near?lat=%s&long=%s&radius=%s&page=%s&sort=%s&bounding=%s"),
        restaurant_calendar("/restaurants/%s/calendars?from=%s&to=%s"),
        restaurant_disclaimer("/restaurants/%s/disclaimers"),
        restaurants_menu("/restaurants/%s/menu"),
        /**
         * The second value fills includedeferred, so product 42 with true gives
         * /products/42/modifiers?includedeferred=true.
         */
        product_modifiers("/products/%s/modifiers?includedeferred=%s"),

        // baskets
        baskets("/baskets/%s"),
        /**
         * Templates without %s come back unchanged from String.format, which ignores extra
         * arguments.
         */
        baskets_create("/baskets/create"),
        baskets_create_fav("/baskets/createfromfave"),
        baskets_create_order("/baskets/createfromorder"),
        baskets_add_product_bychainid("/baskets/%s/products/bychainid"),
        baskets_add_products_bychainid("/baskets/%s/products/bychainid/batch"),
        baskets_add_products("/baskets/%s/products/batch"),
        /**
         * Same path as baskets_add_products; only the constant differs.
         */
        baskets_update_products("/baskets/%s/products/batch"),
        baskets_delete_product("/baskets/%s/products/%s"),
        baskets_validate("/baskets/%s/validate"),
        baskets_upsell("/baskets/%s/upsell"),
        baskets_set_timewanted("/baskets/%s/timewanted"),
        baskets_set_tip("/baskets/%s/tip"),
        baskets_set_delivery_mode("/baskets/%s/deliverymode"),
        baskets_set_dispatch_address("/baskets/%s/dispatchaddress"),
        baskets_get_delivery_address("/baskets/%s/deliveryaddress"),
        baskets_set_custom_field("/baskets/%s/customfields"),
        baskets_billing_schemes("/baskets/%s/billingschemes"),
        /**
         * The auth token goes into the query string as the second value.
         */
        baskets_loyalty_schemes("/baskets/%s/loyaltyschemes?authtoken=%s"),
        baskets_loyalty_byref("/baskets/%s/loyaltyrewards/byref"),
        /**
         * Takes two values: the basket first, then the reference at the end of the path.
         */
        baskets_remove_loyalty_byref("/baskets/%s/loyaltyrewards/byref/%s"),
        baskets_transfer("/baskets/%s/transfer"),

        // users
        users_create("/users/create"),
        users_authenticate("/users/authenticate"),
        users_getorcreate("/users/getorcreate"),
        /**
         * users_info, users_update and users_delete share this one path.
         */
        users_info("/users/%s"),
        users_update("/users/%s"),
        users_delete("/users/%s"),
        users_change_password("/users/%s/password"),
        users_contactdetails("/users/%s/contactdetails"),
        users_update_contactdetails("/users/%s/contactdetails"),
        users_recentorders("/users/%s/recentorders"),
        user_favs("/users/%s/faves"),
        user_get_fav_location("/users/%s/favelocations"),
        /**
         * Takes the user first, then a second value for the favourite location.
         */
        user_create_fav_location("/users/%s/favelocations/%s"),
        user_delete_fav_location("/users/%s/favelocations/%s"),
        user_get_saved_products("/users/%s/savedproducts"),
        user_create_saved_product("/users/%s/savedproducts"),
        user_delete_saved_product("/users/%s/savedproducts/%s"),
        user_delivery_addresses("/users/%s/userdeliveryaddresses"),
        user_delete_delivery_address("/users/%s/userdeliveryaddresses/%s");

        private final String path;

        Endpoints(String path) {
            this.path = path;
        }

        @Override
        public String getValue() {
            return path;
        }
    }

    /**
     * The endpoints that act for a signed-in user (their path carries the user's auth token).
     */
    public static ArrayList<api.client.ApiEndpoint> authRequiredEndpoints = new ArrayList<>(Arrays.asList(
            Endpoints.users_info, Endpoints.users_update, Endpoints.users_delete,
            Endpoints.users_change_password, Endpoints.users_contactdetails,
            Endpoints.users_update_contactdetails, Endpoints.users_recentorders, Endpoints.user_favs,
            Endpoints.user_get_fav_location, Endpoints.user_create_fav_location,
            Endpoints.user_delete_fav_location, Endpoints.user_get_saved_products,
            Endpoints.user_create_saved_product, Endpoints.user_delete_saved_product,
            Endpoints.user_delivery_addresses, Endpoints.user_delete_delivery_address));
}
