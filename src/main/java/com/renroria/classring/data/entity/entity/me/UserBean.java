/*
 * User profile with address, name, phone, office_name, vocation and vocation_id, each a private
 * String behind a getter and setter that stores values without validation; toString prints all
 * six.
 */
package com.renroria.classring.data.entity.entity.me;

public class UserBean {
    private String address;
    private String name;
    private String phone;
    /**
     * office_name and the vocation fields keep underscores, and their getters and setters use the
     * same form, so any rename must cover all three together.
     */
    private String office_name;
    private String vocation;
    /**
     * Stored separately from vocation, so setting one does not update the other.
     */
    private String vocation_id;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getOffice_name() {
        return office_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getVocation() {
        return vocation;
    }

    public String getVocation_id() {
        return vocation_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffice_name(String office_name) {
        this.office_name = office_name;
    }

    /**
     * Stores the value as given, with no format check.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    public void setVocation_id(String vocation_id) {
        this.vocation_id = vocation_id;
    }

    @Override
    public String toString() {
        return "UserBean{" +
                "address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", office_name='" + office_name + '\'' +
                ", vocation='" + vocation + '\'' +
                ", vocation_id='" + vocation_id + '\'' +
                '}';
    }
}
