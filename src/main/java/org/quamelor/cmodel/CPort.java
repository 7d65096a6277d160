package org.quamelor.cmodel;

/** A port of a box in the model. */
public class CPort {
}
