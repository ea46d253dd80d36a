/*
 * Declares logout-screen callbacks for an error message, an icon URL with its int code, and an int
 * logout result.
 */
package com.renroria.classring.presentation.interfaces.me;

public interface LogOutView {
    void errerResult(String content);
    void getUserIconEnd(String url_middle, int code);
    void resultLogOut(int result);
}
