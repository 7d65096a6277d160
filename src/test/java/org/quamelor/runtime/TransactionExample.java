/*
 * Turns command-line arguments into one batched transaction against an in-memory register table,
 * runs it, and prints the results and a status report. Each id=value argument is queued as a write
 * and each plain id as a read future. Calling end hands the whole batch to RegisterTable.execute,
 * which applies the writes on its single worker thread and returns a snapshot of every register.
 * The table must be started before end is called, and the finally block stops it.
 */
package org.quamelor.runtime;

import com.google.common.collect.ImmutableMap;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs one batched register transaction: each argument id=value is a write, each plain id a read.
 */
public class TransactionExample {
	/** The caller's part: an in-memory register table run on a single thread. */
	static class RegisterTable implements TransactionExecutor {
		/**
		 * Changed only by tasks on the single executor thread; other threads see those changes
		 * once the task's Future.get has returned.
		 */
		final Map<String, Integer> registers = new HashMap<>();
		private ExecutorService thread;
		private Transaction last;

		@Override
		public synchronized Future<TransactionResults> execute(Transaction tx) {
			// Kept so main can count the ids of the batch it ran.
			last = tx;
			// Writes are applied before the snapshot is taken, so the results include this
			// transaction's own writes; a single thread runs transactions in the order they were
			// submitted.
			return thread.submit(() -> {
				registers.putAll(tx.getWrites());
				return new TransactionResults(tx, ImmutableMap.copyOf(registers));
			});
		}

		@Override
		public synchronized void start() {
			thread = Executors.newSingleThreadExecutor();
		}

		@Override
		public void stop(long timeout) throws InterruptedException {
			thread.shutdown();
			thread.awaitTermination(timeout, TimeUnit.MILLISECONDS);
		}

		@Override
		public boolean isActive() {
			// Becomes false as soon as stop calls shutdown, even while a task is still running.
			return thread != null && !thread.isShutdown();
		}

		@Override
		public boolean isStopped() {
			// Before start, thread is null, so the table already counts as stopped.
			return thread == null || thread.isTerminated();
		}
	}

	public static void main(String[] args) throws InterruptedException {
		RegisterTable table = new RegisterTable();
		table.start();
		try {
			UserTransactionImpl tx = new UserTransactionImpl(table);
			Map<String, Future<Integer>> reads = new LinkedHashMap<>();
			for (String arg : args) {
				// A limit of 2 splits on the first '=' only: "a=5" becomes a write of 5 to a, and
				// "a" becomes a read.
				String[] idValue = arg.split("=", 2);
				if (idValue.length == 2) {
					tx.write(idValue[0], Integer.parseInt(idValue[1]));
				} else {
					reads.put(arg, tx.read(arg));
				}
			}
			// The timing covers end and the wait for its results.
			long start = System.nanoTime();
			TransactionResults results = tx.end().get();
			long nanos = System.nanoTime() - start;
			System.out.println("results: " + results);
			for (Map.Entry<String, Future<Integer>> read : reads.entrySet()) {
				System.out.println(read.getKey() + " = " + read.getValue().get());
			}
			// The id count is the size of the last transaction's ids, which merge its read ids
			// with its write keys.
			RuntimeInfo runtime = new RuntimeInfo(table.last.getIds().size(), nanos, 1, Map.of(), Map.of());
			System.out.println(new ExecutionInfo("example", new Date(), List.of(runtime), "registers: " + table.registers));
		} catch (ExecutionException e) {
			// A failure inside the task reaches get wrapped in an ExecutionException, so its cause
			// is printed.
			System.out.println("transaction failed: " + e.getCause());
		} finally {
			// Runs on failure too, so the executor's thread is shut down before main returns.
			table.stop(1000);
		}
	}
}
