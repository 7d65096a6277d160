package org.quamelor.cmodel;

import java.io.Serializable;

/** A model of a plant, sent over RMI to be loaded. */
public class CModel implements Serializable {
	/**
	 * A fixed version id lets both ends of RMI read a model written by either one.
	 */
	private static final long serialVersionUID = 1L;
}
