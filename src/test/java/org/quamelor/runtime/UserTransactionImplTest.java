package org.quamelor.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Test;

/** Batched reads and writes through UserTransactionImpl and a caller's TransactionExecutor. */
public class UserTransactionImplTest {
	/** The caller's part: answers a Transaction from a map of registers on another thread. */
	private final class MapExecutor implements TransactionExecutor {
		final Map<String, Integer> registers = new HashMap<>(ImmutableMap.of("a", 1, "b", 2));
		final List<Transaction> executed = new ArrayList<>();
		final ExecutorService thread = Executors.newSingleThreadExecutor();

		@Override
		public synchronized Future<TransactionResults> execute(Transaction tx) {
			executed.add(tx);
			return thread.submit(() -> {
				registers.putAll(tx.getWrites());
				return new TransactionResults(tx, ImmutableMap.copyOf(registers));
			});
		}

		@Override
		public void stop(long timeout) throws InterruptedException {
			thread.shutdown();
			thread.awaitTermination(timeout, TimeUnit.MILLISECONDS);
		}

		@Override
		public void start() {
		}

		@Override
		public boolean isActive() {
			return !thread.isShutdown();
		}

		@Override
		public boolean isStopped() {
			return thread.isTerminated();
		}
	}

	private final MapExecutor exec = new MapExecutor();
	private final UserTransactionImpl tx = new UserTransactionImpl(exec);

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
		assertEquals(ImmutableMap.of("a", 1, "b", 2), results.get().getValuesMap());
		assertEquals(Integer.valueOf(5), exec.registers.get("c"));
		assertEquals(1, exec.executed.size());
		assertEquals(ImmutableMap.of("c", 5), exec.executed.get(0).getWrites());

		assertSame(results, tx.end());
		assertEquals(1, exec.executed.size());
	}

	@Test(expected = TimeoutException.class)
	public void futuresWaitForEnd() throws Exception {
		Future<Integer> a = tx.read("a");
		assertFalse(a.isDone());
		a.get(50, TimeUnit.MILLISECONDS);
	}

	@Test(expected = IllegalArgumentException.class)
	public void writingOneIdTwiceFailsAtEnd() {
		tx.write("c", 1);
		tx.write("c", 2);
		tx.end();
	}
}
