/*
 * Gunzips a file into a sibling file whose name loses its last three characters, and overwrites
 * any earlier output of the same name.
 */
package com.wellatix.cft.channel.common.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.GZIPInputStream;

/**
 * Gzip file helper.
 */
public class GzipFileUtil {

	/**
	 * Writes the gunzipped content of gzFile beside it, under its name less ".gz".
	 */
	public static void deCompress(File gzFile) {
		String name = gzFile.getName();
		// The suffix is cut by length and never compared, so "O1.pdf.gz" gives "O1.pdf". A name
		// shorter than three characters throws StringIndexOutOfBoundsException.
		File out = new File(gzFile.getParentFile(), name.substring(0, name.length() - ".gz".length()));
		try (InputStream in = new GZIPInputStream(Files.newInputStream(gzFile.toPath()))) {
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new IllegalStateException("cannot uncompress " + gzFile, e);
		}
	}
}
