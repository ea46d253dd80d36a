/*
 * Maps an exception to a user-facing message read from string resources.
 */
package com.renroria.classring.presentation.exception;

import android.content.Context;

import com.renroria.classring.data.exception.NetworkConnectionException;
import com.renroria.classring.data.exception.UserNotFoundException;
import com.renroria.classring.presentation.R;

public class ErrorMessageFactory {
    public static String getErrorMessage(Context context, Exception exception) {
        String message = null;
        // Without a Context the resources can't be read, so null is returned.
        if(context == null)
            return message;
        // The generic text is the default; network and user-not-found exceptions replace it, and
        // any other exception, null included, keeps it.
        message = context.getString(R.string.exception_message_generic);
        if (exception instanceof NetworkConnectionException) {
            message = context.getString(R.string.exception_message_no_connection);
        } else if (exception instanceof UserNotFoundException) {
            message = context.getString(R.string.exception_message_user_not_found);
        }

        return message;
    }
}
