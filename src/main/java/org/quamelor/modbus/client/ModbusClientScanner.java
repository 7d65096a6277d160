package org.quamelor.modbus.client;

/** Scans the Modbus slaves a device talks to. */
public class ModbusClientScanner {
}
