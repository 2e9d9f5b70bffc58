// Part of the stand-in for the app's two backends (see StandInServer): a request the server refuses.
package com.norvilor.warmtopline.standin;

/**
 * Thrown by a handler to refuse a request: the reply carries this code and message with status "error"
 * (HTTP status 200, except code 401, which goes out as HTTP 401).
 */
public class Refused extends RuntimeException {

    public final int code;

    public Refused(int code, String message) {
        super(message);
        this.code = code;
    }
}
