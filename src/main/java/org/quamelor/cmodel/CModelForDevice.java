package org.quamelor.cmodel;

/** The part of a model that runs on one device. */
public class CModelForDevice {
}
