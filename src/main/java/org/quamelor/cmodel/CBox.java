package org.quamelor.cmodel;

/** A box of the model. */
public class CBox {
}
