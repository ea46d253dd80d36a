/*
 * Wraps a UdpMsg together with an integer command and a device code.
 */
package com.renroria.classring.presentation.model;

public class UdpSendData {
    public UdpMsg msg;
    public int cmd;
    public int device;
}
