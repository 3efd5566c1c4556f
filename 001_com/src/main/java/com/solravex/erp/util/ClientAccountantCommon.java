/*
 * Keeps two running balances per client, clientMoney and advanceMoney, in a SellClientAccountant
 * row found by clientId after it passes through Common.escapeQuote. Only the first matching row is
 * used. The add methods create the row when none exists and set the other balance to zero. The
 * reduce methods do nothing when no row exists.
 */
package com.solravex.erp.util;

import com.solravex.util.Common;
import com.solravex.erp.sell.po.SellClientAccountant;
import com.solravex.exception.AddDataException;
import com.solravex.exception.FindDataException;
import com.solravex.framework.IPublicDAO;

import java.math.BigDecimal;
import java.util.List;

public class ClientAccountantCommon {
	public static void addClienMoney(String clientId,BigDecimal money,IPublicDAO dao) throws FindDataException, AddDataException{
		String query = "from SellClientAccountant as po where po.clientId='"+Common.escapeQuote(clientId)+"'";
		List<?> list = dao.find(query, false);
		// An existing row is changed only through its setter, and no save call is made for it
		// here. For example, a balance of 100 plus 30 becomes 130.
		if(list.size()>0){
			SellClientAccountant po =(SellClientAccountant) list.get(0);
			po.setClientMoney(po.getClientMoney().add(money));
		}else{
			SellClientAccountant po = new SellClientAccountant();
			po.setClientId(clientId);
			po.setClientMoney(money);
			po.setAdvanceMoney(new BigDecimal(0));
			dao.save(po, false);
		}
	}
	
	public static void reduceClientMoney(String clientId,BigDecimal money,IPublicDAO dao) throws FindDataException, AddDataException{
		String query = "from SellClientAccountant as po where po.clientId='"+Common.escapeQuote(clientId)+"'";
		List<?> list = dao.find(query, false);
		// With no row the subtraction is skipped and the amount is recorded nowhere. With a row
		// the balance can drop below zero, so 20 minus 50 gives -50.
		if(list.size()>0){
			SellClientAccountant po =(SellClientAccountant) list.get(0);
			po.setClientMoney(po.getClientMoney().subtract(money));
		}
	}
	
	/**
	 * Returns null when the client has no row, so callers must check before reading balances.
	 */
	public static SellClientAccountant getClientAccountant(String clientId,IPublicDAO dao) throws FindDataException{
		String query = "from SellClientAccountant as po where po.clientId='"+Common.escapeQuote(clientId)+"'";
		List<?> list = dao.find(query, false);
		if(list.size()>0){
			return (SellClientAccountant) list.get(0);
		}else{
			return null;
		}
	}
	
	public static void addAdvanceMoney(String clientId,BigDecimal money,IPublicDAO dao) throws FindDataException, AddDataException{
		String query = "from SellClientAccountant as po where po.clientId='"+Common.escapeQuote(clientId)+"'";
		List<?> list = dao.find(query, false);
		if(list.size()>0){
			SellClientAccountant po =(SellClientAccountant) list.get(0);
			po.setAdvanceMoney(po.getAdvanceMoney().add(money));
		}else{
			SellClientAccountant po = new SellClientAccountant();
			po.setClientId(clientId);
			po.setAdvanceMoney(money);
			po.setClientMoney(new BigDecimal(0));
			dao.save(po, false);
		}
	}
	
	public static void reduceAdvanceMoney(String clientId,BigDecimal money,IPublicDAO dao) throws FindDataException, AddDataException{
		String query = "from SellClientAccountant as po where po.clientId='"+Common.escapeQuote(clientId)+"'";
		List<?> list = dao.find(query, false);
		if(list.size()>0){
			SellClientAccountant po =(SellClientAccountant) list.get(0);
			po.setAdvanceMoney(po.getAdvanceMoney().subtract(money));
		}
	}

}
