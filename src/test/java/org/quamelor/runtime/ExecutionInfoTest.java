/*
 * Checks the two ways status reports leave the runtime: as printed text and as Java serialization
 * bytes. One shared RuntimeInfo fixture feeds both tests. The first compares the toString of a
 * RuntimeInfo with that of an ExecutionInfo holding one runtime entry or none, and the second
 * writes an ExecutionInfo to an in-memory stream and reads it back.
 */
package org.quamelor.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.quamelor.cmodel.Value;

/** The status reports, as printed and as sent over RMI. */
public class ExecutionInfoTest {
	/**
	 * The time argument 2500000000 is the one the first test looks for in the printed form; Value
	 * has no fields of its own, so after serialization only the map keys can be compared.
	 */
	private final RuntimeInfo runtime = new RuntimeInfo(4, 2500000000L, 3,
			ImmutableMap.of("in", new Value(), "out", new Value()), ImmutableMap.of("box1", "running"));

	@Test
	public void printsTheTimeInSecondsAndTheFirstRuntimeInfo() {
		// 2500000000 divided by 1000000000 gives 2.5, printed with five decimals in brackets after
		// the raw count.
		assertTrue(runtime.toString().contains("2500000000(2.50000s)"));
		String info = new ExecutionInfo("m", new Date(), List.of(runtime), "slaves").toString();
		assertTrue(info.contains(runtime.toString()));
		String empty = new ExecutionInfo("m", new Date(), Collections.emptyList(), "slaves").toString();
		// An empty runtime list prints this placeholder instead of any runtime details.
		assertTrue(empty.contains("No information available(plant stopped?)"));
	}

	@Test
	public void survivesSerialization() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new ExecutionInfo("m", new Date(), List.of(runtime), "slaves"));
		}
		// Reading from the same bytes builds a separate object graph, so the asserts check that
		// names, keys and box status survive the round trip.
		ExecutionInfo copy = (ExecutionInfo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))
				.readObject();
		RuntimeInfo r = copy.getRuntimeInfo().get(0);
		assertEquals("m", copy.getModelName());
		assertEquals(ImmutableSet.of("in", "out"), r.getPortValues().keySet());
		assertEquals(ImmutableMap.of("box1", "running"), r.getBoxStatus());
	}
}
