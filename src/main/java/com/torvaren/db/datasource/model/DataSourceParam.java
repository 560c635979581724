/*
 * Holds connection pool settings: current active and idle counts next to the initial size, the
 * maximums, the idle minimum and a wait limit. Every field defaults to 0, and no relation such as
 * minIdle not exceeding maxIdle is enforced.
 */
package com.torvaren.db.datasource.model;

/**
 * 连接池参数
 */
public class DataSourceParam {
	private int numActive;
	private int numIdle;
	private int initialSize;
	private int maxActive;
	private int maxIdle;
	private int minIdle;
	/**
	 * A long, unlike the int fields, and stored without any unit conversion.
	 */
	private long maxWait;

	public int getNumActive() {
		return numActive;
	}

	public void setNumActive(int numActive) {
		this.numActive = numActive;
	}

	public int getNumIdle() {
		return numIdle;
	}

	public void setNumIdle(int numIdle) {
		this.numIdle = numIdle;
	}

	public int getInitialSize() {
		return initialSize;
	}

	public void setInitialSize(int initialSize) {
		this.initialSize = initialSize;
	}

	public int getMaxActive() {
		return maxActive;
	}

	public void setMaxActive(int maxActive) {
		this.maxActive = maxActive;
	}

	public int getMaxIdle() {
		return maxIdle;
	}

	public void setMaxIdle(int maxIdle) {
		this.maxIdle = maxIdle;
	}

	public int getMinIdle() {
		return minIdle;
	}

	public void setMinIdle(int minIdle) {
		this.minIdle = minIdle;
	}

	public long getMaxWait() {
		return maxWait;
	}

	public void setMaxWait(long maxWait) {
		this.maxWait = maxWait;
	}
}
