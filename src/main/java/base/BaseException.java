/*
 * Extends RuntimeException, so callers need not declare it; the message is returned by getMessage.
 */
package base;

/**
 * Unchecked exception that carries only a message.
 */
public class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }
}
