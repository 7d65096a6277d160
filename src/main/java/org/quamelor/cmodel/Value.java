package org.quamelor.cmodel;

import java.io.Serializable;

/** A value carried by a port, sent over RMI in status reports. */
public class Value implements Serializable {
	/**
	 * A fixed version id lets both ends of RMI read a status report written by either one.
	 */
	private static final long serialVersionUID = 1L;
}
