/*
 * Unchecked exception that carries only a message.
 */
package com.priroto.ldpt.http.net;

public class TokenException extends RuntimeException {
    public TokenException(String message) {
        super(message);
    }
}
