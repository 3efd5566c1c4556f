/*
 * Runs a loop on a daemon thread: wait until getNextTime, run executeWork, repeat. Subclasses
 * override those two hooks. An interrupt during the wait ends the thread, while an exception from
 * the work is printed and the loop goes on.
 */
package com.solravex.util;

import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;

/**
 * 定时任务线程基类：每次到 getNextTime 给出的时刻执行一次 executeWork。
 * 由 InitApplication 按 applicationConfig 中的 schedThreadClass 创建并启动。
 */
public class SchedThread extends Thread {

	public SchedThread() {
		// As a daemon, the thread does not keep the JVM running once all other threads end.
		setDaemon(true);
	}

	public void run() {
		while (true) {
			// getNextTime is asked afresh on each pass. With the default, each run starts about an
			// hour after the previous run finished.
			long waitTime = getNextTime() - System.currentTimeMillis();
			try {
				if (waitTime > 0) {
					sleep(waitTime);
				}
			} catch (InterruptedException e) {
				return;
			}
			try {
				executeWork();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 要执行的工作，由子类实现
	 */
	protected void executeWork() {
	}

	/**
	 * 下次执行的时刻(毫秒)，默认为一小时后
	 */
	protected long getNextTime() {
		return System.currentTimeMillis() + 60L * 60 * 1000;
	}

	protected IPublicDAO createPublicDAO() {
		return new DAOVisitorImpl();
	}
}
