/*
 * Makes threads named "NR_" plus the given name and a running number, such as "NR_upload-1" and
 * then "NR_upload-2". The threads go into a group chosen once at construction and are always set
 * to non-daemon with normal priority.
 */
package com.alibaba.apmplus.agent.android.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 
 * 命名线程工厂
 * 
 */
public class NamedThreadFactory implements ThreadFactory {
	/**
	 * getAndIncrement is atomic, so threads made at the same time still get distinct numbers
	 * starting from 1.
	 */
	final AtomicInteger threadCounter = new AtomicInteger(1);

	/** 线程组 **/
	final ThreadGroup group;

	/** 线程名称前缀 **/
	final String namePrefix;

	/**
	 * 新建一个命名线程工厂
	 * 
	 * @param name
	 *            线程名称
	 */
	public NamedThreadFactory(String name) {
		SecurityManager s = System.getSecurityManager();
		// Uses the security manager's group when one is installed, else the group of the thread
		// building the factory.
		group = (s != null) ? s.getThreadGroup() : Thread.currentThread()
				.getThreadGroup();
		namePrefix = "NR_" + name + "-";
	}

	/**
	 * 新建一个命名线程
	 * 
	 * @param runnable
	 *            运行程序
	 * @return 返回新建的命名线程
	 */
	@Override
	public Thread newThread(Runnable runnable) {
		// A stack size of 0 leaves the size to the VM default.
		Thread t = new Thread(group, runnable,
				namePrefix + threadCounter.getAndIncrement(), 0);
		// A new thread inherits daemon status and priority from the thread creating it, so both
		// are reset here.
		if (t.isDaemon()) {
			t.setDaemon(false);
		}
		if (t.getPriority() != Thread.NORM_PRIORITY) {
			t.setPriority(Thread.NORM_PRIORITY);
		}
		return t;
	}
}
