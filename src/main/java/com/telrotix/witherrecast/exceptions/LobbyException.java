/*
 * Checked exception whose message is stored again in a field and returned by getError.
 */
package com.telrotix.witherrecast.exceptions;

public class LobbyException extends Exception {
    final String error;

    public LobbyException(String errorMessage) {
        super(errorMessage);
        error = errorMessage;
    }

    public String getError() {
        return error;
    }

}
