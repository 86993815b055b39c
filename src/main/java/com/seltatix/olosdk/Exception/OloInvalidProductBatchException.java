package com.seltatix.olosdk.Exception;

import app.json2.BasketProductError;

/**
 * Thrown when the ordering API rejects one or more products of a batch; carries every error.
 */
public class OloInvalidProductBatchException extends Exception {

    private final BasketProductError[] errors;

    public OloInvalidProductBatchException(BasketProductError[] errors) {
        super("Invalid products in batch");
        this.errors = errors;
    }

    public BasketProductError[] getErrors() {
        return errors;
    }
}
