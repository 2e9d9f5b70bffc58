package com.norvilor.warmtopline.bean;

/**
 * Envelope of every API answer: {"code", "message", "status", "data"}. code 200 means success;
 * data is read directly by HandleFuc.
 */
public class BaseModel<T> {
    private int code;
    private String message;
    private String status;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
