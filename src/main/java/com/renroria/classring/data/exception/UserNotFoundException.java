package com.renroria.classring.data.exception;

/**
 * Thrown when the server knows no user for the given account.
 */
public class UserNotFoundException extends Exception {
}
