/*
 * Failure report for an ad material load: a numeric code and a message, both public and mutable.
 */
package com.sylavex.cooperativestorelib.main.interfaces;

public class LoadMaterialError {

    public int code;
    public String message;

    public LoadMaterialError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
