package com.solravex.erp.base;

import com.solravex.system.po.SysGlideNo;
import com.solravex.test.TestSupport;

/** Data the base tests share: the glide-number sequences that adding a record draws on. */
public final class BaseTestData {

	private BaseTestData() {}

	/** Makes the sequence for the key (prefix = key's first two letters) unless it exists. */
	public static synchronized void glide(String key) throws Exception {
		if (!TestSupport.find("from SysGlideNo as po where po.glideNameKey='" + key + "'").isEmpty()) {
			return;
		}
		SysGlideNo no = new SysGlideNo();
		no.setGlideNoId("T" + key);
		no.setGlideName(key);
		no.setGlideNameKey(key);
		no.setGlidePrefix(key.substring(0, 2).toUpperCase());
		no.setGlideKeyMax(1);
		no.setGlideMax(4);
		TestSupport.insert(no);
	}
}
