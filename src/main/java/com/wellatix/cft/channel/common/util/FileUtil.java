/*
 * Unpacks RAR archives into a folder, turns Base64 gzip text into a string, and writes Base64
 * content to a file. Every I/O or archive error is wrapped in IllegalStateException, so callers
 * see a single unchecked type.
 */
package com.wellatix.cft.channel.common.util;

import com.github.junrar.Junrar;
import com.github.junrar.exception.RarException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

/**
 * File helpers for the clearing archive, the check data and the contract files.
 */
public class FileUtil {

	/**
	 * Extracts every entry of rarFile into destDir.
	 */
	public static void unRarFile(String rarFile, String destDir) {
		File dest = new File(destDir);
		// The result of mkdirs is not checked, so an existing folder passes without notice.
		dest.mkdirs();
		try {
			Junrar.extract(new File(rarFile), dest);
		} catch (IOException | RarException e) {
			throw new IllegalStateException("cannot unpack " + rarFile, e);
		}
	}

	/**
	 * Base64-decodes data, gunzips it and decodes the text with encoding.
	 */
	public static String uncompressToString(String data, String encoding) {
		try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)))) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			// All bytes are gathered before decoding, so a multibyte character split across two
			// reads stays whole. An unknown encoding name throws UnsupportedEncodingException,
			// which is an IOException and is wrapped too.
			return out.toString(encoding);
		} catch (IOException e) {
			throw new IllegalStateException("cannot uncompress data", e);
		}
	}

	/**
	 * Writes the Base64-decoded bytes to path/name, creating the folders, and returns the file.
	 */
	public static File getFileByBaseStr(String path, String name, String base64) {
		File file = new File(path, name);
		try {
			// Creates path and any missing parents first. Files.write then replaces any existing
			// file at path/name.
			Files.createDirectories(file.getParentFile().toPath());
			Files.write(file.toPath(), Base64.getDecoder().decode(base64));
		} catch (IOException e) {
			throw new IllegalStateException("cannot write " + file, e);
		}
		return file;
	}
}
