package com.solravex.erp.sell.dao;

import java.io.Serializable;
import java.sql.SQLException;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.engine.SessionImplementor;
import net.sf.hibernate.id.IdentifierGenerator;
import net.sf.hibernate.id.UUIDHexGenerator;

/**
 * Id generator of SellStoreRoom: an order copied into the store room keeps the billId of the
 * order (SellOrderFormBusi.toStoreRoom sets it, and SellStoreRoomDAO.checkStoreRoom looks for it),
 * while a record added on the store room screen gets a new uuid.
 */
public class SellStoreRoomIdGenerator implements IdentifierGenerator {

	private final UUIDHexGenerator uuid = new UUIDHexGenerator();

	public Serializable generate(SessionImplementor session, Object obj) throws SQLException, HibernateException {
		Serializable id = session.getFactory().getClassMetadata(obj.getClass()).getIdentifier(obj);
		if (id != null && !"".equals(id)) {
			return id;
		}
		return uuid.generate(session, obj);
	}
}
