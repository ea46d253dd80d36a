/*
 * Wraps one Exception as an ErrorBundle. getError returns the very instance given to the
 * constructor, including null.
 */
package com.renroria.classring.domain.exception;

public class DefaultErrorBundle implements ErrorBundle {

    private final Exception error;

    public DefaultErrorBundle(Exception exception) {
        this.error = exception;
    }

    @Override
    public Exception getError() {
        return this.error;
    }
}
