package com.norvilor.warmtopline.netpublic.exception;

/**
 * A BaseModel whose code is not 200; getMessage returns the server's own message.
 */
public class ServerException extends RuntimeException {
    private int code;

    public ServerException(int code, String message, String status) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
