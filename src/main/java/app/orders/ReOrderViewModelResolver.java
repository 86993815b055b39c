package app.orders;

import cb.d_2;

import lc.a_2;

public abstract class ReOrderViewModelResolver implements a_2 {
    static public String getViewModelClassKey() {
        // A non-String result from d_2.d throws ClassCastException here.
        return (String) d_2.d(ReOrderViewModelName.getViewModelClassName());
    }
}
