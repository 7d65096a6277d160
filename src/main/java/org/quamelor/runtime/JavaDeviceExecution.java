/*
 * Contract for running a model on one device as a Guava Service. Box executions can be queued,
 * while output changes given as OutputValue batches or single port/value pairs are applied without
 * queueing. External input values are pushed in through processExternalInputs, which can fail with
 * PlantExecutionException. Listeners can be added to hear of updates. Callers can read the
 * external outputs, either keyed by port or as integers keyed by string, as well as the device
 * definition, its model, the Modbus scanner and the runtime info.
 */
package org.quamelor.runtime;

import com.google.common.util.concurrent.Service;
import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.Map;

import org.quamelor.cmodel.CModelForDevice;
import org.quamelor.cmodel.CPort;
import org.quamelor.cmodel.DeviceDefinition;
import org.quamelor.cmodel.Value;
import org.quamelor.modbus.client.ModbusClientScanner;

public interface JavaDeviceExecution extends Service {

	/**
	 * Queue the action
	 */
	public void queue(BoxExecution action);

	/**
	 * do actions not queued
	 */
	public void doActions(Collection<? extends OutputValue> changes);

	/**
	 * do actions not queued
	 */
	public void doAction(CPort c, Value v);

	/**
	 * Updates input values, invalidate non-queued actions
	 */
	public void processExternalInputs(Map<CPort, Value> inputValues) throws PlantExecutionException;

	/**
	 * The ImmutableMap return type gives callers a map they cannot change.
	 */
	public ImmutableMap<CPort, Value> getExternalOutputValues();

	public ImmutableMap<String, Integer> getExternalOutputValuesAsInteger();

	public void addListener(JavaDeviceExecutionListener listener);

	public void removeListener(JavaDeviceExecutionListener listener);

	public ModbusClientScanner getModbusScanner();

	public DeviceDefinition getDeviceDefinition();

	public CModelForDevice getCModelForDevice();

	public RuntimeInfo getRuntimeInfo();
}
