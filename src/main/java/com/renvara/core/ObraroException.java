/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.renvara.core;

public class ObraroException extends RuntimeException {

    public ObraroException(String message) {
        super(message);
    }
}
