package com.solravex.framework;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import net.sf.hibernate.type.StringType;

/**
 * A string stored as NULL when empty. SQL Server reads '' as 0 where the code compares a text
 * column with a number (po.status = 1); HSQLDB cannot convert '' and refuses the whole query.
 * A mapping names this type for such a column, so no '' is stored there.
 */
public class EmptyAsNullStringType extends StringType {

    public void set(PreparedStatement st, Object value, int index) throws SQLException {
        if ("".equals(value)) {
            st.setNull(index, sqlType());
        } else {
            super.set(st, value, index);
        }
    }
}
