package org.quamelor.cmodel;

/** The definition of a device, a box that runs a part of the model. */
public class DeviceDefinition extends CBox {
}
