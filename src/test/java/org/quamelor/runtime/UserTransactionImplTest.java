/*
 * Drives UserTransactionImpl against the example's RegisterTable, subclassed to record each
 * Transaction it receives. Before each test the executor is started and registers a and b are set
 * to 1 and 2, and after each test it is stopped. The tests check that reads and writes stay
 * pending until end, that end submits a single transaction and returns the same future when called
 * again, and that writing one id twice makes both end and the pending write fail.
 */
package org.quamelor.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Batched reads and writes through UserTransactionImpl and a caller's TransactionExecutor. */
public class UserTransactionImplTest {
	/**
	 * Filled inside the synchronized execute; the tests read it only after the futures have
	 * completed.
	 */
	private final List<Transaction> executed = new ArrayList<>();
	/** The caller's part, the example's register table, counting the transactions it runs. */
	private final TransactionExample.RegisterTable exec = new TransactionExample.RegisterTable() {
		@Override
		public synchronized Future<TransactionResults> execute(Transaction tx) {
			executed.add(tx);
			return super.execute(tx);
		}
	};
	private final UserTransactionImpl tx = new UserTransactionImpl(exec);

	@Before
	public void startExecutor() {
		exec.start();
		// Seeded before any task is submitted; submitting a task makes these writes visible to the
		// executor thread.
		exec.registers.putAll(ImmutableMap.of("a", 1, "b", 2));
	}

	@After
	public void stopExecutor() throws InterruptedException {
		exec.stop(1000);
	}

	@Test
	public void endRunsReadsAndWritesAsOneTransaction() throws Exception {
		Future<Integer> a = tx.read("a");
		Future<Integer> b = tx.read("b");
		Future<Void> c = tx.write("c", 5);
		Future<TransactionResults> results = tx.end();

		assertEquals(Integer.valueOf(1), a.get());
		assertEquals(Integer.valueOf(2), b.get(1, TimeUnit.SECONDS));
		assertNull(c.get(1, TimeUnit.SECONDS));
		// The values map holds only the ids read, a and b, and not the written c.
		assertEquals(ImmutableMap.of("a", 1, "b", 2), results.get().getValuesMap());
		assertEquals(Integer.valueOf(5), exec.registers.get("c"));
		assertEquals(1, executed.size());
		assertEquals(ImmutableMap.of("c", 5), executed.get(0).getWrites());

		// A second end returns the same future and does not call execute again.
		assertSame(results, tx.end());
		assertEquals(1, executed.size());
	}

	@Test(expected = TimeoutException.class)
	public void futuresWaitForEnd() throws Exception {
		Future<Integer> a = tx.read("a");
		assertFalse(a.isDone());
		// Nothing is submitted without end, so the read never completes and the bounded get times
		// out.
		a.get(50, TimeUnit.MILLISECONDS);
	}

	@Test
	public void writingOneIdTwiceFailsAtEnd() {
		Future<Void> c = tx.write("c", 1);
		tx.write("c", 2);
		// The failure shows up at end, and the pending write future completes with an
		// ExecutionException whose cause is an IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, tx::end);
		ExecutionException failed = assertThrows(ExecutionException.class, () -> c.get(1, TimeUnit.SECONDS));
		assertTrue(failed.getCause() instanceof IllegalArgumentException);
	}
}
