/*
 * Runs WeilicaiQuery.getLLCheckFile against a local SFTP server. Each test writes a RAR archive
 * named for yesterday into the configured remote folder, and the query downloads, unpacks and
 * parses it. One server is started before the first test and stopped after the last, so each
 * test's archive overwrites the previous one of the same name.
 */
package com.wellatix.cft.channel.link;

import static org.junit.Assert.assertEquals;

import com.wellatix.cft.channel.common.util.PropertyUtils;
import com.wellatix.cft.channel.general.bean.LLCheckBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.zip.CRC32;

import org.apache.sshd.server.SshServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.WeilicaiPeer;

public class LLCheckFileTest {

	private static final Path ROOT = Paths.get("target/sftp-test");
	private static SshServer sftp;

	@BeforeClass
	public static void startSftp() throws IOException {
		sftp = WeilicaiPeer.startSftp(ROOT);
	}

	@AfterClass
	public static void stopSftp() throws IOException {
		sftp.stop();
	}

	/** Puts yesterday's clearing file, holding the given rows after a header, on the server. */
	private static void putClearingFile(String... rows) throws IOException {
		// The name joins JYMX_, the LL_OID_PARTNER setting and yesterday as yyyyMMdd. 24 * 60 * 60
		// * 1000 is 86,400,000 ms, which still fits in an int before it is subtracted from the
		// long time.
		String name = "JYMX_" + PropertyUtils.getProperty("LL_OID_PARTNER") + "_"
				+ new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));
		// The header comes first, then the rows joined with CRLF, then one more CRLF, so the last
		// row ends like the others.
		String text = "orderNo,oidPartner,payFinTime,a,b,c,amount,payOrRepay\r\n" + String.join("\r\n", rows) + "\r\n";
		// substring(1) drops the setting's first character so the folder resolves under ROOT;
		// resolving an absolute path would ignore ROOT.
		Path dir = ROOT.resolve(PropertyUtils.getProperty("LL_SFTP_DIRECTORY").substring(1));
		Files.write(dir.resolve(name + ".rar"), rar4(name + ".txt", text.getBytes(StandardCharsets.UTF_8)));
	}

	/** A RAR 4 archive holding data, stored, as name: marker, archive header, file header, data, end. */
	private static byte[] rar4(String name, byte[] data) {
		// Any non-ASCII character in name becomes '?' here.
		byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		// The data's CRC32 goes into the file header built below, so the header must come from the
		// same bytes that are appended after it.
		crc.update(data);
		ByteBuffer file = ByteBuffer.allocate(30 + nameBytes.length).order(ByteOrder.LITTLE_ENDIAN);
		file.put((byte) 0x74).putShort((short) 0x8000).putShort((short) (32 + nameBytes.length))
				.putInt(data.length).putInt(data.length).put((byte) 0).putInt((int) crc.getValue())
				.putInt((46 << 25) | (1 << 21) | (1 << 16)).put((byte) 20).put((byte) 0x30)
				.putShort((short) nameBytes.length).putInt(0x20).put(nameBytes);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { 0x52, 0x61, 0x72, 0x21, 0x1a, 0x07, 0x00 }, 0, 7);
		block(out, new byte[] { 0x73, 0, 0, 13, 0, 0, 0, 0, 0, 0, 0 });
		block(out, file.array());
		out.write(data, 0, data.length);
		block(out, new byte[] { 0x7b, 0, 0x40, 7, 0 });
		return out.toByteArray();
	}

	/** Writes a block header behind its CRC: the low 16 bits of the CRC32 of the rest. */
	private static void block(ByteArrayOutputStream out, byte[] header) {
		CRC32 crc = new CRC32();
		crc.update(header);
		// write keeps only the low 8 bits. This line writes CRC bits 0 to 7, and the next writes
		// bits 8 to 15, because the cast applies before the shift; the CRC therefore lands low
		// byte first.
		out.write((int) crc.getValue());
		out.write((int) crc.getValue() >> 8);
		out.write(header, 0, header.length);
	}

	@Test
	public void getLLCheckFileParsesYesterdaysClearingFile() throws Exception {
		putClearingFile("LL001,201600000000001,20261215 10:20:30,x,y,z,100.50,1",
				"LL002,201600000000001,20261215 23:59:59,x,y,z,8,2");
		List<LLCheckBean> beans = new WeilicaiQuery().getLLCheckFile();
		assertEquals(2, beans.size());
		assertEquals("LL001", beans.get(0).getOrderNo());
		assertEquals(new SimpleDateFormat("yyyyMMdd HH:mm:ss").parse("20261215 10:20:30"), beans.get(0).getPayFinTime());
		// A delta of 0 works because "100.50" parses to the same double as the literal.
		assertEquals(100.50, beans.get(0).getAmount(), 0);
		assertEquals("2", beans.get(1).getPayOrRepay());
	}

	@Test(expected = IllegalStateException.class)
	public void aRowWithABadDateFailsTheRead() throws IOException {
		putClearingFile("LL101,201600000000001,20261215 08:00:00,x,y,z,5,1",
				"LL102,201600000000001,yesterday,x,y,z,6,1",
				"LL103,201600000000001,20261215 09:00:00,x,y,z,7,1");
		new WeilicaiQuery().getLLCheckFile();
	}
}
