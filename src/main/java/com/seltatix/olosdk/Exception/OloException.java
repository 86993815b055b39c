package com.seltatix.olosdk.Exception;

/**
 * An error reported by the ordering (Olo) layer, with its numeric code.
 */
public class OloException extends Exception {

    private final int code;

    public OloException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
