package app.data;

import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import java.util.List;

/**
 * Wraps the search result of a geo-location query.
 */
public class StoreSearchResult {
	/**
	 * Public and mutable. The list may be the same instance the search built.
	 */
	public List<Store> stores;
	public LatLngBounds bounds;
	public StoreSearchResult(List<Store> stores, LatLngBounds bounds) {
		this.stores = stores;
		this.bounds = bounds;
	}

}
