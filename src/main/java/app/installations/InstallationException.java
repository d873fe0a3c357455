/*
 * Checked exception whose message constructor passes the text to Exception and then checks it with
 * ValueUtils.checkNotEmpty.
 */
package app.installations;

import app.common.ValueUtils;

public final class InstallationException extends Exception {
    public InstallationException(String detailMessage) {
        super(detailMessage);
        ValueUtils.checkNotEmpty(detailMessage, "Detail message must not be empty");
    }

    public InstallationException() {}
}
