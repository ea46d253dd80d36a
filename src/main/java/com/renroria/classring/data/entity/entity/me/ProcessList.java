/*
 * Progress of one program on one screen, with screen name, teid, state and percent all held as
 * Strings, so percent must be parsed before any numeric use.
 */
package com.renroria.classring.data.entity.entity.me;

public class ProcessList {
    public String screenName;
    public String teid;
    public String state;
    public String percent;

    @Override
    public String toString() {
        return "ProcessList{" +
                "screenName='" + screenName + '\'' +
                ", teid='" + teid + '\'' +
                ", state='" + state + '\'' +
                ", percent='" + percent + '\'' +
                '}';
    }
}
