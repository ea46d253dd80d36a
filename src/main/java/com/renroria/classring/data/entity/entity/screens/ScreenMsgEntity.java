/*
 * Adds ten public String fields describing a screen (times, name, ret, state, version, size,
 * topVersion, teid) to CommonEntity, with no accessors.
 */
package com.renroria.classring.data.entity.entity.screens;

import com.renroria.classring.data.entity.entity.CommonEntity;

public class ScreenMsgEntity extends CommonEntity {
    public String beginTime;
    public String name;
    public String ret;
    public String endTime;
    public String timeWork;
    public String state;
    public String version;
    public String size;
    public String topVersion;
    public String teid;


    @Override
    public String toString() {
        // topVersion and teid are not printed, and timeWork and state appear without quotes,
        // unlike the other strings.
        return super.toString()+"ScreenMsgEntity{" +
                "beginTime='" + beginTime + '\'' +
                ", name='" + name + '\'' +
                ", ret='" + ret + '\'' +
                ", endTime='" + endTime + '\'' +
                ", timeWork=" + timeWork +
                ", state=" + state +
                ", version='" + version + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
