package org.quamelor.runtime;

/**
 * Class to report errors at top level of plant execution through RMI.
 */
public class PlantExecutionException extends Exception {

	/**
	 * Exceptions sent over RMI must be serializable, so a wrapped cause must be serializable too.
	 */
	public PlantExecutionException(String msg) {
		super(msg);
	}

	public PlantExecutionException(Throwable t) {
		super(t);
	}

	private static final long serialVersionUID = 2230339028227775787L;

}
