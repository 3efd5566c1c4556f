/*
 * Holds one static Hibernate SessionFactory, which initSessionFactory must set before any other
 * static method is called. Code that wants one session per thread uses currentSession and
 * closeSession, which share it through a ThreadLocal. createSession instead opens a session nobody
 * tracks, and its caller must close it.
 */
package com.solravex.framework;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;

class HibernateUtil {
    private static SessionFactory sessionFactory;

    /**
     * currentSession stores each thread's session here, so repeated calls on one thread share it
     * until closeSession clears it.
     */
    public static final ThreadLocal sessionLocal=new  ThreadLocal();

    public HibernateUtil() {}

    public static void initSessionFactory(SessionFactory hibernate_sessionFactory){
      sessionFactory = hibernate_sessionFactory;
    }

   /**
     * Returns the SessionFactory used for this static class.
     * @return SessionFactory
     */
    public SessionFactory getSessionFactory() {
      return sessionFactory;
    }


    public static Session currentSession () throws HibernateException {
       Session session = (Session ) sessionLocal.get();
       //open a new Hibernate session
       if (session == null) {
            // Opened only on the first call in a thread; calls after that return the same session
            // until closeSession runs.
            session = sessionFactory.openSession();
            sessionLocal.set(session);
      }
      return session;
    }

    public static Session createSession() throws HibernateException {
        // This session is not put in sessionLocal, so closeSession does not close it.
        return sessionFactory.openSession();
    }

    public static void closeSession () throws HibernateException {
        Session s = (Session)sessionLocal.get();
        // The slot is cleared before close, so even if close throws, the next currentSession opens
        // a fresh session.
        sessionLocal.set(null);
        if (s != null)
          s.close();
      }
}
