/*
 * Adds a state string and a ret string to CommonEntity, with public fields and a matching getter
 * and setter for each.
 */
package com.renroria.classring.data.entity.entity.screens;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class GetScreenStateEntity extends CommonEntity {
    public String state;
    public String ret;

    public String getRet() {
        return ret;
    }

    public String getState() {
        return state;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Leaves out super.toString(), so only state and ret appear, not the inherited
        // CommonEntity fields.
        return "GetScreenStateEntity{" +
                "state='" + state + '\'' +
                ", ret='" + ret + '\'' +
                '}';
    }
}
