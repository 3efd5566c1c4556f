package com.solravex.erp.mstock;

import com.solravex.erp.base.po.BaseAuditer;
import com.solravex.erp.base.po.BaseMateriel;
import com.solravex.erp.base.po.BaseMaterielSort;
import com.solravex.erp.base.po.BaseProvider;
import com.solravex.erp.base.po.BaseStockInfo;
import com.solravex.erp.base.po.BaseStorage;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.PropertyUtils;

/** Data the stock tests make: a storage, a materiel, a stock row, an auditor; and the stock figures read back. */
public final class StockFixture {

	private static int seq;

	private StockFixture() {}

	public static synchronized String next() {
		return "stk" + System.nanoTime() + "_" + (++seq);
	}

	public static BaseStorage storage() throws Exception {
		BaseStorage s = new BaseStorage();
		s.setStorageName("仓库" + next());
		s.setState("0");
		TestSupport.insert(s);
		return s;
	}

	public static BaseProvider provider() throws Exception {
		BaseProvider p = new BaseProvider();
		p.setFullName("供应商" + next());
		p.setState("0");
		TestSupport.insert(p);
		return p;
	}

	/** A top-level materiel sort; its id is the sort key of the materiel list. */
	public static String sort() throws Exception {
		BaseMaterielSort t = new BaseMaterielSort();
		t.setSortName("类" + next());
		t.setParentId("0");
		TestSupport.insert(t);
		return t.getSortId();
	}

	/** A materiel in the given sort, base unit "u1", no conversion, average price 2.00. */
	public static BaseMateriel materiel(String typeId) throws Exception {
		BaseMateriel m = new BaseMateriel();
		String n = next();
		m.setGlideNo(n);
		m.setMaterielName("料" + n);
		m.setTypeId(typeId);
		m.setUnit("u1");
		m.setAveragePrice(new BigDecimal("2.00"));
		m.setState("0");
		TestSupport.insert(m);
		return m;
	}

	public static void stock(String materielId, String storageId, float amount) throws Exception {
		BaseStockInfo s = new BaseStockInfo();
		s.setGoodsId(materielId);
		s.setStorageId(storageId);
		s.setType("materiel");
		s.setAmount(amount);
		s.setConversionAmount(0);
		s.setCost(new BigDecimal(amount * 2).setScale(2, BigDecimal.ROUND_HALF_UP));
		TestSupport.insert(s);
	}

	/** The stock amount StockCommon keeps for the materiel in the storage (0 without a row). */
	public static float amount(String materielId, String storageId) throws Exception {
		List<?> rows = TestSupport.find("from BaseStockInfo as s where s.type='materiel' and s.goodsId='" + materielId
				+ "' and s.storageId='" + storageId + "'");
		return rows.isEmpty() ? 0f : ((BaseStockInfo) rows.get(0)).getAmount();
	}

	/** Makes the seeded admin the auditor of the named flow, so bills can be submitted. */
	public static void auditor(String auditName) throws Exception {
		if (!TestSupport.find("from BaseAuditer as a where a.auditName='" + auditName + "'").isEmpty()) {
			return;
		}
		BaseAuditer a = new BaseAuditer();
		a.setAuditName(auditName);
		a.setUserId(TestSupport.ADMIN_ID);
		a.setAuditRemark(auditName);
		TestSupport.insert(a);
	}

	public static Object one(String hql) throws Exception {
		List<?> rows = TestSupport.find(hql);
		if (rows.size() != 1) {
			throw new AssertionError(rows.size() + " rows for " + hql);
		}
		return rows.get(0);
	}

	/** The row of the request's list attribute whose property has the value, or null. */
	public static Object row(HttpServletRequest request, String attr, String property, String value) throws Exception {
		Collection<?> rows = (Collection<?>) request.getAttribute(attr);
		for (Object r : rows) {
			if (value.equals(PropertyUtils.getProperty(r, property))) {
				return r;
			}
		}
		return null;
	}
}
