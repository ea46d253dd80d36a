package com.renroria.classring.data.exception;

/**
 * Thrown when there is no network connection to reach the server.
 */
public class NetworkConnectionException extends Exception {
}
