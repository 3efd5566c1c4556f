/*
 * A daemon thread that sleeps one interval before each check, so no check runs at startup.
 * Registration flags that are off skip the check but keep the loop going. An interrupt while
 * sleeping ends the thread.
 */
package com.solravex.util;

import com.solravex.system.busi.LoginBusi;

/**
 * 软件注册检查线程：先休眠一个检查周期，然后按周期用保存的注册码重新执行注册校验
 * (LoginBusi.softRegedit)。只在已正式注册时检查；校验结果由 LoginBusi 写入 StaticConfig。
 */
public class SoftRegeditSchedThread extends Thread {

	//检查周期：一天
	private static final long CHECK_INTERVAL = 24L * 60 * 60 * 1000;

	public SoftRegeditSchedThread() {
		setDaemon(true);
	}

	public void run() {
		while (true) {
			try {
				sleep(CHECK_INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
			if (StaticConfig.isRegedit && StaticConfig.isRegular) {
				try {
					if (!new LoginBusi().softRegedit(StaticConfig.machineSerialNo,
							StaticConfig.regeditNo, String.valueOf(StaticConfig.userCount))) {
						System.out.println("soft regedit check failed .......");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
