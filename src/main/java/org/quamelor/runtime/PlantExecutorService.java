package org.quamelor.runtime;

import java.rmi.Remote;
import java.rmi.RemoteException;

import org.quamelor.cmodel.CModel;
import org.quamelor.cmodel.Value;

/**
 * Core executor class responsible of executing all the boxes and connections of
 * a plant.
 */
public interface PlantExecutorService extends Remote{

	/**
	 * Load a specified model to start and run.
	 */
	public void load(CModel model) throws  RemoteException, PlantExecutionException, InterruptedException;

	/**
	 * A model must be loaded before start, and stop may block while the plant shuts down.
	 */
	public void start() throws  PlantExecutionException, RemoteException;

	public void stop() throws  PlantExecutionException,  RemoteException, InterruptedException;

	/**
	 * Get execution information of the executor.
	 */
	public ExecutionInfo getInfo() throws  RemoteException, PlantExecutionException;

	/**
	 * Push a mock input value.
	 */
	public void pushValue(String name, Value v) throws  RemoteException, PlantExecutionException;

}
