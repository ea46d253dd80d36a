/*
 * Contract for any object that hands back a wrapped Exception through getError.
 */
package com.renroria.classring.domain.exception;

public interface ErrorBundle {
    Exception getError();
}
