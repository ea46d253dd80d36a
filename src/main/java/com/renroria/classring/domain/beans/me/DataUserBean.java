/*
 * Private-field holder for a user's name, phone, address, office name, vocation, vocation ID and
 * icon URL. Each field has a plain getter and setter that stores the value as given, with no
 * checks.
 */
package com.renroria.classring.domain.beans.me;

public class DataUserBean {

    private String name;
    private String phone;
    private String address;
    private String officeName;
    /**
     * vocation and vocationId are stored independently; setting one leaves the other unchanged.
     */
    private String vocation;
    private String vocationId;
    /**
     * This field is separate from the iconUrl carried by DataUploadUserIcon and DataUserIcon;
     * nothing in this class copies values between them.
     */
    private String iconUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getVocation() {
        return vocation;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    public String getVocationId() {
        return vocationId;
    }

    public void setVocationId(String vocationId) {
        this.vocationId = vocationId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        // Labels officeName and vocationId as office_name and vocation_id and prints address
        // first, so the output order differs from the field order.
        return "DataUserBean{" +
                "address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", office_name='" + officeName + '\'' +
                ", vocation='" + vocation + '\'' +
                ", vocation_id='" + vocationId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
