/*
 * Adds a program ID string to the inherited error code, result and message.
 */
package com.renroria.classring.domain.beans;

public class DataUploadAdarea extends Common {
    public String programId;
}
