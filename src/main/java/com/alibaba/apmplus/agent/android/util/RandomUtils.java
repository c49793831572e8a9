/*
 * Hands out one shared Random so callers reuse a single generator.
 */
package com.alibaba.apmplus.agent.android.util;

import java.util.Random;

/**
 * 随机工具类
 * 
 */
public class RandomUtils {

	private static final Random random = new Random();

	public static Random getRandom() {
		return random;
	}
}
