package com.renroria.classring.domain.beans.screens;

import com.renroria.classring.domain.beans.Common;

/**
 * Reply of setting a screen's play state; state is the state the screen is in afterwards.
 */
public class DataScreenState extends Common {

    public int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
