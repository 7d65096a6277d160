/*
 * Checked exception that keeps the box for which no executor could be found.
 */
package org.quamelor.runtime;

import org.quamelor.cmodel.CBox;

public class CannotExecuteBoxException extends Exception {
	private static final long serialVersionUID = -3333784625041481476L;
	private final CBox box;

	public CannotExecuteBoxException(CBox box) {
		// box.getClass() is evaluated before super runs, so a null box throws NullPointerException
		// here.
		super("Cannot find executor for box " + box + " " + box.getClass());
		this.box = box;
	}

	public CBox getBox() {
		return box;
	}

}
