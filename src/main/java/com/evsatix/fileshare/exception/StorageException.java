package com.evsatix.fileshare.exception;

/**
 * The destination of a transfer can not be used (missing or unwritable storage).
 */
public class StorageException extends RuntimeException {
    public StorageException(String message) {
        super(message);
    }
}
