/*
 * Static helper that closes any Closeable without throwing: null is skipped and an IOException
 * from close is dropped.
 */
package com.renroria.classring.presentation.view.component.crop.util;

import java.io.Closeable;
import java.io.IOException;

public class CropUtil {

	/**
	 * 关闭流，忽略 null 和关闭时的异常
	 */
	public static void closeSilently(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			// ignore
		}
	}
}
