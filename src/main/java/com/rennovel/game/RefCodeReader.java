package com.rennovel.game;

import java.io.InputStream;

/**
 * Reads the reference code that the SMS texts carry from the one-line resource /refcode.txt in
 * the jar.
 */
public class RefCodeReader {

	private MyMidlet	myMidlet;

	public RefCodeReader(MyMidlet midlet) {
		this.myMidlet = midlet;
	}

	/**
	 * The first line of the resource, or "" when it can't be read.
	 */
	public String getRefcode() {
		StringBuffer buffer = new StringBuffer();
		try {
			// A missing resource gives null here. The NullPointerException from read is then
			// caught below.
			InputStream in = myMidlet.getClass().getResourceAsStream("/refcode.txt");
			int c;
			// Each byte becomes one char. Reading stops at the first line end or at the end of the
			// stream.
			while ((c = in.read()) != -1 && c != '\n' && c != '\r')
				buffer.append((char) c);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}
}
