package org.quamelor.runtime;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class UserTransactionImpl implements UserTransaction{
	/**
	 * A Future for one read or write that is bound to the whole transaction; it cannot be
	 * cancelled.
	 */
	private abstract class FutureTransactionResult<V> implements Future<V> {
		@Override
		public boolean cancel(boolean mayInterruptIfRunning) {
			return false;
		}

		protected TransactionResults getTransactionResult()
				throws InterruptedException, ExecutionException {
			// Blocks until end() has assigned result. Without the latch, get could see a null
			// result.
			resultLatch.await();
			return result.get();
		}

		protected TransactionResults getTransactionResult(long timeout, TimeUnit unit)
				throws InterruptedException, TimeoutException, ExecutionException {
			long iniTime = System.nanoTime();
			if (!resultLatch.await(timeout, unit)){
				throw new TimeoutException();
			}
			// The remaining time is the original timeout minus the time spent on the latch, e.g.
			// 100 ms with 30 ms waited leaves 70 ms. It can be zero or negative, in which case the
			// wait times out.
			long remainingNanos = unit.toNanos(timeout)-(System.nanoTime() - iniTime);
			return result.get(remainingNanos, TimeUnit.NANOSECONDS);
			
		}

		@Override
		public boolean isCancelled() {
			return false;
		}

		@Override
		public boolean isDone() {
			// Locks on the outer transaction so the read of result matches how end() assigns it.
			synchronized (UserTransactionImpl.this) {
				return result != null && result.isDone();
			}
		}
	}
	private final ImmutableSet.Builder<String> reads;
	private final ImmutableMap.Builder<String, Integer> writes;
	private final TransactionExecutor exec;
	/**
	 * Released exactly once, when end() first submits the transaction or fails to.
	 */
	private final CountDownLatch resultLatch;
	private Future<TransactionResults> result;


	public UserTransactionImpl(TransactionExecutor exec){
		this.exec = exec;
		this.reads  = ImmutableSet.builder();
		this.writes = ImmutableMap.builder();
		resultLatch = new CountDownLatch(1);
	}
	@Override
	public synchronized String toString() {
		// Builders can be built repeatedly, so printing does not use them up; a duplicate write
		// prints its last value.
		return " tx reads=" + reads.build() + " \n\twrites=" + writes.buildKeepingLast() ;
	}

	@Override
	public synchronized Future<TransactionResults> end() {
		if (result != null){
			return result;
		} else {
			// result is assigned before the latch opens, so threads released by the latch always
			// see a non-null result; if end() fails, the Futures fail with its cause.
			try {
				result = exec.execute(new Transaction(reads.build(), writes.build()));
			} catch (RuntimeException e) {
				result = Futures.immediateFailedFuture(e);
				throw e;
			} finally {
				resultLatch.countDown();
			}
			return result;
		}
	}

	@Override
	public synchronized Future<Integer> read(final String idToRead){
		// Reads or writes added after end() are recorded but never executed, and their Futures
		// report that id's value as null.
		this.reads.add(idToRead);
		return new FutureTransactionResult<Integer>() {

			@Override
			public Integer get() throws InterruptedException, ExecutionException {
				return getTransactionResult().getValuesMap().get(idToRead);
			}

			@Override
			public Integer get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
					TimeoutException {
				return getTransactionResult(timeout,unit).getValuesMap().get(idToRead);
			}
		};
	}

	@Override
	public synchronized Future<Void> write(final String idToWrite, int value) {
		// Writing the same id twice makes the ImmutableMap build in end() throw an
		// IllegalArgumentException, and this Future fail with it.
		writes.put(idToWrite, value);
		return new FutureTransactionResult<Void>() {
			@Override
			public Void get() throws InterruptedException, ExecutionException {
				getTransactionResult();
				return null;
			}
			@Override
			public Void get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
					TimeoutException {
				getTransactionResult(timeout,unit);
				return null;
			}
		};
	}




}
