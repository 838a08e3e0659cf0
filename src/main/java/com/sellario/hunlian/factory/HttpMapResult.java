package com.sellario.hunlian.factory;

/**
 * The map service's envelope: status 0 is success, any other status comes with a message.
 */
public class HttpMapResult<T> {
    public int status;
    public String message;
    public int count;
    public T data;
}
