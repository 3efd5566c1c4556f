package com.solravex.system.action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

/** Small helpers of the system screen tests. */
final class Rows {

    private Rows() {}

    /** The given property of each bean in a list the delegate put in the request. */
    static List<Object> values(Object beans, String property) throws Exception {
        List<Object> values = new ArrayList<Object>();
        for (Object bean : (Collection<?>) beans) {
            values.add(PropertyUtils.getProperty(bean, property));
        }
        return values;
    }

    /** A search text as the container hands it over (GBK bytes read as ISO-8859-1), which the delegates decode. */
    static String iso(String text) throws Exception {
        return new String(text.getBytes("GBK"), "ISO8859_1");
    }
}
