/*
 * Adds an icon URL string to the inherited error code, result and message.
 */
package com.renroria.classring.domain.beans.me;

import com.renroria.classring.domain.beans.Common;

public class DataUserIcon extends Common {
    public String iconUrl;
}
