/*
 * Connects to the clearing SFTP server with a password login and downloads named files into a
 * local folder. A caller gets a channel from connect, passes it to download as often as needed,
 * then hands it to close, which ends both the channel and its session. All settings are read from
 * PropertyUtils at call time.
 */
package com.wellatix.cft.channel.common.util;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;

/**
 * SFTP access to the clearing files, with the LL_SFTP_* settings.
 */
public class SFTPUtils {

	/**
	 * Opens a session and an sftp channel. The host key is not checked.
	 */
	public ChannelSftp connect() {
		try {
			Session session = new JSch().getSession(PropertyUtils.getProperty("LL_SFTP_USERNAME"),
					PropertyUtils.getProperty("LL_SFTP_HOST"),
					Integer.parseInt(PropertyUtils.getProperty("LL_SFTP_PORT")));
			session.setPassword(PropertyUtils.getProperty("LL_SFTP_PASSWORD"));
			session.setConfig("StrictHostKeyChecking", "no");
			session.connect();
			// After this the session is reachable only through the channel, so close relies on
			// getSession to end it.
			ChannelSftp sftp = (ChannelSftp) session.openChannel("sftp");
			sftp.connect();
			return sftp;
		} catch (JSchException e) {
			throw new IllegalStateException("sftp connect failed", e);
		}
	}

	/**
	 * Fetches downloadFile from LL_SFTP_DIRECTORY into LL_SFTP_SAVEPATH + saveFile and returns
	 * that local path.
	 */
	public String download(String downloadFile, String saveFile, ChannelSftp sftp) {
		String savePath = PropertyUtils.getProperty("LL_SFTP_SAVEPATH");
		new File(savePath).mkdirs();
		// Plain concatenation, so LL_SFTP_SAVEPATH needs its own trailing separator: "/data" with
		// "a.rar" gives "/dataa.rar".
		String localFile = savePath + saveFile;
		try {
			// cd runs on every call, so a relative downloadFile always resolves against
			// LL_SFTP_DIRECTORY.
			sftp.cd(PropertyUtils.getProperty("LL_SFTP_DIRECTORY"));
			sftp.get(downloadFile, localFile);
		} catch (SftpException e) {
			throw new IllegalStateException("sftp download of " + downloadFile + " failed", e);
		}
		return localFile;
	}

	public void close(ChannelSftp sftp) {
		try {
			Session session = sftp.getSession();
			sftp.disconnect();
			session.disconnect();
		} catch (JSchException e) {
			throw new IllegalStateException(e);
		}
	}
}
