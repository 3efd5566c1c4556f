/*
 * Builds a text identifier for the running machine and a registration string from a machine id and
 * a user count. getMachineSerialNo tries three sources in turn. It moves to the next source only
 * when one throws or yields nothing. getRegeditNo draws on the one shared SecureRandom.
 */
package com.solravex.util;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Enumeration;

/**
 * 机器信息与注册码。
 *
 * getMachineSerialNo 读取本机的标识：第一个非回环网卡的硬件地址，没有时读 /etc/machine-id，
 * 再没有时用主机名。
 *
 * getRegeditNo 代表软件厂商的注册码算法，该算法不在本项目中。这里只是一个占位实现：
 * 每次调用都返回一个新的随机值，不会产生任何人能输入的注册码，因此注册总是被拒绝。
 */
public class HardInfo {

	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 本机机器码
	 */
	public static String getMachineSerialNo() {
		try {
			Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
			while (nets != null && nets.hasMoreElements()) {
				NetworkInterface net = nets.nextElement();
				byte[] mac = net.getHardwareAddress();
				if (!net.isLoopback() && mac != null && mac.length > 0) {
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < mac.length; i++) {
						// Masking with 0xff turns a signed byte such as -1 into 255, so it prints
						// as FF. Six bytes therefore give 12 hex digits with no separators.
						sb.append(String.format("%02X", mac[i] & 0xff));
					}
					return sb.toString();
				}
			}
		} catch (Exception e) {
			// A failure while listing interfaces is only printed, and control falls through to the
			// machine-id file.
			e.printStackTrace();
		}
		try {
			File machineId = new File("/etc/machine-id");
			if (machineId.isFile()) {
				String id = new String(Files.readAllBytes(machineId.toPath()), "US-ASCII").trim();
				// The content is trimmed, so a trailing newline does not become part of the id. An
				// empty file falls through to the host name.
				if (id.length() > 0) {
					return id.toUpperCase();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			// When even the host name lookup throws, the fixed text UNKNOWN is returned instead of
			// the exception.
			return "UNKNOWN";
		}
	}

	/**
	 * 注册码算法的占位实现：每次返回新的随机值，与任何输入的注册码都不相等。
	 */
	public static String getRegeditNo(String machineSerialNo, String userCount) {
		// Neither argument is read. 16 bytes from RANDOM become 32 lowercase hex digits, so two
		// calls with the same arguments return different strings.
		byte[] bytes = new byte[16];
		RANDOM.nextBytes(bytes);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			sb.append(String.format("%02x", bytes[i] & 0xff));
		}
		return sb.toString();
	}
}
