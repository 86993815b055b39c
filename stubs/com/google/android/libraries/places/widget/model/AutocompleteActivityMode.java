// Stand-in for AutocompleteActivityMode of the Google Places SDK, which is not served (see Places).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
