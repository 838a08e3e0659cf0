package com.sellario.hunlian.factory;

/**
 * The server's envelope: code 1 is success, -1 a failed check, -2 an expired login.
 */
public class HttpResult<T> {
    public int code;
    public String message;
    public T data;
}
