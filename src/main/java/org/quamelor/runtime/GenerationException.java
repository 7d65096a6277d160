/*
 * Checked exception that wraps the cause of a failed generation.
 */
package org.quamelor.runtime;

public class GenerationException extends Exception {
	public GenerationException(Throwable t) {
		super(t);
	}

	private static final long serialVersionUID = 1L;
}
