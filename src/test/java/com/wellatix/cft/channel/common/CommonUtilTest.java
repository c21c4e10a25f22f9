/*
 * Checks the shared helpers by round trips. Text is encrypted, signed, decrypted and verified;
 * gzip Base64 text is unpacked under two charsets; and a Base64 gzip file is written and then
 * gunzipped. SDKUtil takes its keys from config.properties on the test classpath.
 */
package com.wellatix.cft.channel.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.wellatix.cft.channel.common.security.SDKUtil;
import com.wellatix.cft.channel.common.util.FileUtil;
import com.wellatix.cft.channel.common.util.GzipFileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonUtilTest {

	/**
	 * A fresh folder for each test, deleted afterwards, so files written by one test never reach
	 * another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Produces what the helpers expect, gzip bytes then Base64. Closing the gzip stream writes its
	 * trailer before the bytes are taken.
	 */
	private static String gzipBase64(byte[] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
			gzip.write(data);
		}
		return Base64.getEncoder().encodeToString(out.toByteArray());
	}

	@Test
	public void encryptedTextDecryptsAndOnlyItsOwnSignatureVerifies() {
		String json = "{\"userId\":\"用户1\"}";
		String encrypted = SDKUtil.encryptData(json);
		assertNotEquals(json, encrypted);
		assertEquals(json, SDKUtil.decryptData(encrypted));

		String sign = SDKUtil.generateSignature(encrypted);
		assertTrue(SDKUtil.verifySignature(encrypted, sign));
		// A different ciphertext checked against the old signature must fail.
		assertFalse(SDKUtil.verifySignature(SDKUtil.encryptData("{}"), sign));
		// replace swaps every occurrence of the first hex digit, so at least that digit changes
		// and the signature no longer matches.
		assertFalse(SDKUtil.verifySignature(encrypted, sign.replace(sign.charAt(0), sign.charAt(0) == 'a' ? 'b' : 'a')));
		assertFalse(SDKUtil.verifySignature(encrypted, null));
	}

	@Test
	public void uncompressToStringDecodesWithTheGivenEncoding() throws IOException {
		String text = "表头\r\n张三,100.00";
		assertEquals(text, FileUtil.uncompressToString(gzipBase64(text.getBytes(StandardCharsets.UTF_8)), "UTF-8"));
		// Shows the encoding argument is used: the Chinese text has different bytes in GBK than in
		// UTF-8.
		assertEquals(text, FileUtil.uncompressToString(gzipBase64(text.getBytes("GBK")), "GBK"));
	}

	@Test
	public void base64FileThenDeCompressGivesTheOriginalBytes() throws IOException {
		byte[] original = "%PDF contract 合同".getBytes(StandardCharsets.UTF_8);
		// Neither a nor b exists yet, so getFileByBaseStr has to create both.
		String path = new File(folder.getRoot(), "a/b").getPath();
		File gz = FileUtil.getFileByBaseStr(path, "O1.pdf.gz", gzipBase64(original));
		GzipFileUtil.deCompress(gz);
		assertArrayEquals(original, Files.readAllBytes(new File(path, "O1.pdf").toPath()));
	}
}
