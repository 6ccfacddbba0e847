/*
 * Checked exception that carries an error message, which is also kept in a field for getError.
 */
package com.telrotix.witherrecast.exceptions;

public class ConfigException extends Exception {
    final String error;

    public ConfigException(String errorMessage) {
        super(errorMessage);
        error = errorMessage;
    }

    public String getError() {
        return error;
    }

}
