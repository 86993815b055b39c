// Stand-in for TypeFilter of the Google Places SDK, which is not served (see Places).
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
