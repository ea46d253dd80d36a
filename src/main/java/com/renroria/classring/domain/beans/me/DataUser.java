/*
 * Wraps a DataUserBean behind a getter and setter; toString, unlike most sibling beans, prefixes
 * the inherited Common output.
 */
package com.renroria.classring.domain.beans.me;

import com.renroria.classring.domain.beans.Common;

public class DataUser extends Common {
    private DataUserBean user;

    public DataUserBean getUser() {
        return user;
    }

    public void setUser(DataUserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Output reads like Common{...}DataUser{user=DataUserBean{...}}, with user=null when
        // unset.
        return super.toString() + "DataUser{" +
                "user=" + user +
                '}';
    }
}
