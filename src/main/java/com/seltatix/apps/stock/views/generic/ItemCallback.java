package com.seltatix.apps.stock.views.generic;

/** Told when the user taps an item of a list. */
public interface ItemCallback<T> {

    void onItemClick(T item);

    default void onItemClicked(T item) {
        onItemClick(item);
    }

    default void onItemSelected(T item) {
        onItemClick(item);
    }
}
