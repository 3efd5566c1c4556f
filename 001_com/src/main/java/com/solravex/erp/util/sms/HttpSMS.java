package com.solravex.erp.util.sms;

import com.solravex.util.StaticConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Client of the HTTP SMS gateway whose base address is the application setting smsGatewayUrl.
 * send, balance and receive are plain GET requests; the gateway answers XML.
 */
public class HttpSMS {

	private static final String CHARSET = "UTF-8";

	/**
	 * Sends one message; returns the gateway's answer, or null when the gateway can't be reached.
	 */
	public static String sendSms(String phone, String content, String sendTime) {
		try {
			return get("send?phone=" + URLEncoder.encode(phone, CHARSET) + "&content="
					+ URLEncoder.encode(content, CHARSET) + "&sendTime="
					+ URLEncoder.encode(sendTime == null ? "" : sendTime, CHARSET));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Fetches the queued incoming messages: &lt;root&gt;&lt;sms&gt;&lt;phone/&gt;&lt;content/&gt;&lt;sendTime/&gt;&lt;/sms&gt;...
	 */
	public static String getSms() {
		try {
			return get("receive");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Asks the balance: &lt;root&gt;&lt;response&gt;&lt;sms&gt;balance&lt;/sms&gt;&lt;/response&gt;&lt;/root&gt;.
	 */
	public static String getBalance() {
		try {
			return get("balance");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Document createXml(String xml) throws JDOMException, IOException {
		if (xml == null) {
			throw new IOException("no answer from the SMS gateway");
		}
		return new SAXBuilder().build(new StringReader(xml));
	}

	private static String get(String path) throws IOException {
		String base = StaticConfig.applicationConfig == null ? null
				: (String) StaticConfig.applicationConfig.get("smsGatewayUrl");
		if (base == null) {
			throw new IOException("smsGatewayUrl is not set");
		}
		if (!base.endsWith("/")) {
			base = base + "/";
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		InputStream in = conn.getInputStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return new String(out.toByteArray(), CHARSET);
		} finally {
			in.close();
			conn.disconnect();
		}
	}
}
