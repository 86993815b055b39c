package com.seltatix.olosdk.Exception;

/**
 * Thrown when moving a basket to another store fails; wraps the cause.
 */
public class OloTransferException extends RuntimeException {

    public OloTransferException(Throwable cause) {
        super(cause);
    }
}
