package com.renroria.classring.data.entity.entity.screens;

import com.renroria.classring.data.entity.entity.CommonEntity;

/**
 * Reply of setting a screen's play state; state is the state the screen is in afterwards.
 */
public class ScreenStateEntity extends CommonEntity {
    public int state;

    public int getState() {
        return state;
    }
}
