/*
 * Pairs a user id with an IP address as public string fields.
 */
package com.renroria.classring.presentation.model;

public class UdpMsg {
    public String userId;
    public String ip;
}
