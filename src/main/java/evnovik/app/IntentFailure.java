/*
 * IntentException that also carries an integer status code beside the message and Intent given to
 * the base.
 */
package evnovik.app;

import android.content.Intent;

public class IntentFailure extends IntentException {
    public final int statusCode;

    public IntentFailure(int statusCode, String statusMessage, Intent intent) {
        super(statusMessage, intent);
        this.statusCode = statusCode;
    }
}
