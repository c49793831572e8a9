/*
 * Reads a whole stream as UTF-8 text and returns it as one string.
 */
package com.alibaba.apmplus.agent.android.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamUtils {
	public static String readStream(InputStream stream) throws IOException {
		InputStreamReader inputStreamReader = new InputStreamReader(stream, "UTF-8");
		BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
		StringBuffer buffer = new StringBuffer();
		String line = null;
		// readLine strips line endings, so "a\nb" comes back as "ab", and an empty stream gives
		// "".
		while ((line = bufferedReader.readLine()) != null) {
			buffer.append(line);
		}
		// Closing the buffered reader also closes the wrapped reader and the stream.
		bufferedReader.close();
		inputStreamReader.close();
		return buffer.toString();
	}
}
