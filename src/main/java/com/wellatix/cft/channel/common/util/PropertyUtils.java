/*
 * Holds the settings that every other helper reads. They are loaded once, into a static
 * Properties, when the class initialises.
 */
package com.wellatix.cft.channel.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Reads config.properties from the classpath once, as UTF-8. A missing key gives null.
 */
public class PropertyUtils {

	private static final Properties PROPERTIES = load();

	private static Properties load() {
		Properties properties = new Properties();
		// If config.properties is absent the stream is null, and the reader constructor throws
		// NullPointerException. That fails class initialisation instead of reaching the catch.
		try (InputStream in = PropertyUtils.class.getClassLoader().getResourceAsStream("config.properties")) {
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("config.properties cannot be read", e);
		}
		return properties;
	}

	public static String getProperty(String key) {
		return PROPERTIES.getProperty(key);
	}
}
