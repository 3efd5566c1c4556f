/*
 * Returns the identifier already set on the entity when it is neither null nor empty; otherwise
 * falls back to the 32-hex-digit UUID of the parent generator.
 */
package com.solravex.framework;

import java.io.Serializable;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.engine.SessionImplementor;
import net.sf.hibernate.id.UUIDHexGenerator;

/**
 * 主键生成：对象已带主键值时沿用该值，否则生成32位UUID
 */
public class AssignedOrUuidGenerator extends UUIDHexGenerator {

    public Serializable generate(SessionImplementor session, Object obj) {
        try {
            Serializable id = session.getPersister(obj).getIdentifier(obj);
            // If reading the identifier fails, the error is only printed and a UUID is generated
            // as if no id were set.
            if (id != null && !"".equals(id)) {
                return id;
            }
        } catch (HibernateException e) {
            e.printStackTrace();
        }
        return super.generate(session, obj);
    }
}
