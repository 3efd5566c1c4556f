/*
 * Exercises ClientAccountantCommon's running balances. All writes happen in one transaction and
 * are read back through a fresh DAO and session, so the checks see stored rows. For acc-c1 the
 * sums trace as 100.50 + 20 − 0.50 = 120.00 owed and 30 − 10 = 20 in advance.
 */
package com.solravex.erp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solravex.erp.sell.po.SellClientAccountant;
import com.solravex.framework.DAOVisitorImpl;
import com.solravex.framework.IPublicDAO;
import com.solravex.test.TestSupport;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A client's account: money owed and money paid in advance, opened on first use.
 */
public class ClientAccountantCommonTest {

	@BeforeClass
	public static void start() {
		TestSupport.start();
	}

	@Test
	public void clientMoneyAndAdvanceMoney() throws Exception {
		IPublicDAO dao = new DAOVisitorImpl();
		dao.beginTransaction();
		// No account exists before the first add, so the lookup returns null here.
		assertNull(ClientAccountantCommon.getClientAccountant("acc-c1", dao));
		ClientAccountantCommon.addClienMoney("acc-c1", new BigDecimal("100.50"), dao);
		ClientAccountantCommon.addClienMoney("acc-c1", new BigDecimal("20"), dao);
		ClientAccountantCommon.reduceClientMoney("acc-c1", new BigDecimal("0.50"), dao);
		ClientAccountantCommon.addAdvanceMoney("acc-c1", new BigDecimal("30"), dao);
		ClientAccountantCommon.reduceAdvanceMoney("acc-c1", new BigDecimal("10"), dao);
		// An advance opens the account too, with nothing owed.
		ClientAccountantCommon.addAdvanceMoney("acc-c2", new BigDecimal("5"), dao);
		// Reducing an account that does not exist changes nothing.
		ClientAccountantCommon.reduceClientMoney("acc-c3", new BigDecimal("5"), dao);
		// The transaction is ended with true and then read through a new DAO, so every check below
		// depends on these writes having been kept.
		dao.endTransaction(true);

		dao = new DAOVisitorImpl();
		dao.createSession();
		SellClientAccountant c1 = ClientAccountantCommon.getClientAccountant("acc-c1", dao);
		SellClientAccountant c2 = ClientAccountantCommon.getClientAccountant("acc-c2", dao);
		SellClientAccountant c3 = ClientAccountantCommon.getClientAccountant("acc-c3", dao);
		dao.closeSession();
		// compareTo is used instead of equals, so 120.00 matches the stored amount whatever its
		// scale.
		assertEquals(0, new BigDecimal("120.00").compareTo(c1.getClientMoney()));
		assertEquals(0, new BigDecimal("20").compareTo(c1.getAdvanceMoney()));
		assertEquals(0, BigDecimal.ZERO.compareTo(c2.getClientMoney()));
		assertEquals(0, new BigDecimal("5").compareTo(c2.getAdvanceMoney()));
		assertNull(c3);
	}
}
