/*
 * Holds a list of screens, each a ScreenInfoBean with a teid and a screen name. The outer class
 * and the nested bean are both Serializable, so the whole list can be serialized when the list
 * implementation allows it.
 */
package com.renroria.classring.presentation.model.circleclass;

import java.io.Serializable;
import java.util.List;

public class SendingScreenInfo implements Serializable {
    public List<ScreenInfoBean> screenInfoBeanList;

    /**
     * A static nested class, so it can be created without an outer SendingScreenInfo instance.
     */
    public static class ScreenInfoBean implements Serializable {
        private String teid;
        private String screenName;

        public String getScreenName() {
            return screenName;
        }

        public String getTeid() {
            return teid;
        }

        public void setScreenName(String screenName) {
            this.screenName = screenName;
        }

        public void setTeid(String teid) {
            this.teid = teid;
        }

        @Override
        public String toString() {
            return "ScreenInfoBean{" +
                    "teid='" + teid + '\'' +
                    ", screenName='" + screenName + '\'' +
                    '}';
        }
    }
}
