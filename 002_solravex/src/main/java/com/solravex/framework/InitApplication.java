/*
 * Runs once at Struts start-up and loads the framework's configuration into shared static state.
 * init reads three XML files under /WEB-INF/classes. From them it builds and registers the
 * Hibernate SessionFactory, fills StaticConfig.dbMapping and StaticConfig.applicationConfig, then
 * starts the scheduler threads, publishes shortcut keys in the servlet context and records the
 * registration state in StaticConfig. The order matters because startSchedThread reads the map
 * that parseApplicationConfig builds. Hibernate, XML and I/O errors stop start-up with a
 * ServletException. Lookup failures in the later steps are only logged.
 */
package com.solravex.framework;

import com.solravex.exception.FindDataException;
import com.solravex.system.po.BaseShortcutKey;
import com.solravex.system.po.SysConfig;
import com.solravex.util.Common;
import com.solravex.util.HardInfo;
import com.solravex.util.SchedThread;
import com.solravex.util.SoftRegeditSchedThread;
import com.solravex.util.StaticConfig;
import com.solravex.util.Tools;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.cfg.Configuration;

import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;
import org.apache.struts.util.LabelValueBean;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * 服务启动执行初始化类
 * @see org.apache.struts.action.PlugIn
 */
public class InitApplication implements PlugIn {

    /**
     * 设置资源路径
     */
    private static String rootPath = "/WEB-INF/classes/";

    /**
     * 设置数据库连接配置文件路径
     */
    private static String hibernateConfig_filePath = rootPath + "hibernate_config.xml";

    /**
     * 设置数据库映射配置文件路径
     */
    private static String dbMapping_filePath = rootPath + "dbMapping_config.xml";

    /**
     * 设置框架配置文件路径
     */
    private static String application_filePath = rootPath + "baseframe/applicationConfig.xml";

    public InitApplication() {}

    /**
     * hibernate SessionFactory
     */
    private SessionFactory sessionFactory = null;

    /**
     * Handed to the parse methods and closed in destroy if it is non-null.
     */
    private Context ctx = null;

    /**
     * Called when the plug-in shuts down. It closes the naming context and clears the field, so a
     * second call does nothing.
     */
    public void destroy() {
        try {
            if (ctx != null) {
                ctx.close();
                ctx = null;
            }
        } catch (NamingException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 服务启动执行函数
     * @param actionServlet ActionServlet 用于获取ServletContext配置配置信息
     * @param moduleConfig ModuleConfig 用于获取Struts配置信息
     * @throws ServletException ServletException
     */
    public void init(ActionServlet actionServlet, ModuleConfig moduleConfig) throws
            ServletException {
        System.out.println("应用程序开始初始化......");
        try {
            // Parsed first because it builds the SessionFactory and hands it to HibernateUtil and
            // DatabaseSetup. A failure here skips every later step.
            parseHibernateConfig(ctx, actionServlet);
            System.out.println("hibernate init success .......");
            parseDbMapping(ctx, actionServlet);

            // Must run before startSchedThread, which reads StaticConfig.applicationConfig to
            // decide whether to start a thread and which class to load.
            parseApplicationConfig(ctx, actionServlet);
            System.out.println("applicationConfig.xml init success .......");

            startSchedThread(actionServlet);
            startSoftRedegitSchedThread(actionServlet);
            // The shortcut and registration steps are each wrapped, so a FindDataException is
            // logged and start-up still completes.
            try {
                //加载快捷键
                setShortcutKey(actionServlet);
            } catch (FindDataException ex) {
                ex.printStackTrace();
                System.out.println("加载快捷键失败......");
            }
            try {
                checSoftkRegedit();
            } catch (FindDataException ex1) {
                ex1.printStackTrace();
                System.out.println("系统注册失败......");
            }
            System.out.println("应用程序初始化完成......");
        } catch (HibernateException e) {
            e.printStackTrace();
            System.out.println("应用程序初始化失败......");
            throw new ServletException("应用程序初始化失败", e);
        } catch (JDOMException e) {
            e.printStackTrace();
            System.out.println("应用程序初始化失败......");
            throw new ServletException("应用程序初始化失败", e);
        } catch (IOException e) {
            System.out.println("应用程序初始化失败......");
            e.printStackTrace();
            throw new ServletException("应用程序初始化失败", e);
        }
    }

    /**
     * 从数据库读取快捷键配置并放入ServletContext
     * @param actionServlet ActionServlet
     * @throws FindDataException FindDataException
     */
    private void setShortcutKey(ActionServlet actionServlet) throws FindDataException {
        ServletContext context = actionServlet.getServletContext();
        IPublicDAO dao = new DAOVisitorImpl();
        // The session is closed in finally, so it is released even when find throws. The rows are
        // then read without a session.
        dao.createSession();
        String query = "from BaseShortcutKey as po";
        List list;
        try {
            list = dao.find(query, false);
        } finally {
            dao.closeSession();
        }
        // Maps each actionValue to its two keys. For example, a row with actionValue A, keyValue1
        // X and keyValue2 Y gives ShortcutKey[A] = {key1=X, key2=Y}. A repeated actionValue keeps
        // the last row read.
        Map<String, Map<String, String>> keyMap = new HashMap<String, Map<String, String>>();
        for (int i = 0; i < list.size(); i++) {
            BaseShortcutKey po = (BaseShortcutKey) list.get(i);
            Map<String, String> temp = new HashMap<String, String>();
            temp.put("key1", po.getKeyValue1());
            temp.put("key2", po.getKeyValue2());
            keyMap.put(po.getActionValue(), temp);
        }
        // Stored in application scope under ShortcutKey, so every request shares one map. An empty
        // table yields an empty map.
        context.setAttribute("ShortcutKey", keyMap);
    }

    /**
     * 启动软件注册检查线程
     * @param actionServlet ActionServlet
     */
    private void startSoftRedegitSchedThread(ActionServlet actionServlet) {
        // Starts a new SoftRegeditSchedThread on every call. Unlike startSchedThread, it checks no
        // configuration flag first.
        SoftRegeditSchedThread thread = new SoftRegeditSchedThread();
        thread.start();
    }

    /**
     * 校验软件注册信息并写入StaticConfig
     * @throws FindDataException FindDataException
     */
    private void checSoftkRegedit() throws FindDataException {
        IPublicDAO dao = new DAOVisitorImpl();
        dao.createSession();
        // Both the regeditNo and userCount settings are read through the one DAO session opened
        // just above.
        SysConfig config = Common.getConfig("regeditNo", dao);
        SysConfig userCountConfig = Common.getConfig("userCount", dao);
        dao.closeSession();
        // Read before the checks because every outcome below stores it in
        // StaticConfig.machineSerialNo.
        String machineSerialNo = HardInfo.getMachineSerialNo();
        // A registration is considered only when both entries exist and Tools.isInteger accepts
        // the userCount value. Otherwise control falls through to the unregistered state.
        if (config != null && userCountConfig != null && Tools.
            isInteger(userCountConfig.getValue())) {
            // The expected number comes from HardInfo.getRegeditNo, computed from this machine's
            // serial and the stored user count, and is compared with the stored regeditNo.
            String regeditNo = HardInfo.getRegeditNo(machineSerialNo,
                    userCountConfig.getValue());
            // On a match the state is registered and regular, and the method returns before
            // reaching the branches below.
            if (config.getValue() != null && regeditNo.equals(config.getValue())) {
                StaticConfig.machineSerialNo = machineSerialNo;
                StaticConfig.regeditNo = regeditNo;
                StaticConfig.userCount = Integer.parseInt(userCountConfig.getValue());
                StaticConfig.isRegedit = true;
                StaticConfig.isRegular = true;
                return;
            }
            // A stored value equal to this fixed constant is also accepted, without comparing it
            // to the computed number. isRegular is set to false to tell this case apart from a
            // computed match.
            if (config.getValue() != null &&
                config.getValue().equals("0f3f125990fcf79a8baf9863b21ddec9")) {
                StaticConfig.machineSerialNo = machineSerialNo;
                StaticConfig.regeditNo = "0f3f125990fcf79a8baf9863b21ddec9";
                StaticConfig.userCount = Integer.parseInt(userCountConfig.getValue());
                StaticConfig.isRegedit = true;
                StaticConfig.isRegular = false;
                return;
            }

        }
        // Reached when an entry is missing, userCount is rejected, or the stored number matches
        // neither case. StaticConfig.regeditNo and userCount keep their previous values.
        StaticConfig.machineSerialNo = machineSerialNo;
        StaticConfig.isRegedit = false;
        System.out.println("soft regeidt init error .......");
    }

    /**
     * 启动短信平台
     * @param actionServlet ActionServlet 用于获取ServletContext配置配置信息
     */
    private void startSchedThread(ActionServlet actionServlet) {
        // Uses the map built by parseApplicationConfig. The thread starts only when
        // isStartSchedThread is exactly the string true, so TRUE is ignored.
        Map applicationConfig = StaticConfig.applicationConfig; //获取应用程序配置

        if (applicationConfig.get("isStartSchedThread") != null &&
            applicationConfig.get("isStartSchedThread").equals("true")) {
            // schedThreadClass names the class to load. It needs a public no-arg constructor and
            // must be a SchedThread, or the cast below fails.
            String className = (String) applicationConfig.get("schedThreadClass");
            try {
                // Any failure here, such as a missing class, a failed cast or an exception from
                // start, is caught below and only logged, so start-up continues without the
                // thread.
                Class threadClass = Class.forName(className);
                Method startMethod = threadClass.getMethod("start",
                        null);
                SchedThread classObj = (SchedThread) threadClass.newInstance();
                // start is called reflectively with no arguments, through the Method looked up on
                // the loaded class.
                startMethod.invoke(classObj
                                   ,
                                   null);
                System.out.println("短信平台启动成功......");
            }
            catch (Exception e) {
                System.out.println("短信平台启动失败......");
                e.printStackTrace();
            }
        }
    }

    /**
     * 解析hibernate数据库配置
     * @param ctx Context
     * @param actionServlet ActionServlet
     * @throws JDOMException JDOMException
     * @throws IOException IOException
     * @throws HibernateException HibernateException
     */
    public void parseHibernateConfig(Context ctx, ActionServlet actionServlet) throws
            JDOMException, IOException, HibernateException {
        String configFilePath = actionServlet.getServletConfig().
                                getServletContext().
                                getRealPath(hibernateConfig_filePath);
        // One Configuration collects every module file, so all listed modules end up in a single
        // SessionFactory.
        Configuration configuration = new Configuration();
        SAXBuilder builder = new SAXBuilder();
        File configFile = new File(configFilePath);
        Document document = builder.build(configFile);
        Element rootElement = document.getRootElement();
        // Expected layout is root, then project elements with a name, each holding module elements
        // with name and path. For example, modules with paths a.xml and b.xml call configure twice
        // on the same Configuration, in document order.
        List projectList = rootElement.getChildren();
        for (int i = 0; i < projectList.size(); i++) {
            Element projectElement = (Element) projectList.get(i);
            String projectName = projectElement.getAttributeValue("name");
            System.out.println("开始初始化项目： " + projectName);
            List moduleList = projectElement.getChildren();
            for (int j = 0; j < moduleList.size(); j++) {
                Element moduleElement = (Element) moduleList.get(j);
                String moduleName = moduleElement.getAttributeValue("name");
                System.out.println("正在初始化 " + moduleName + " .......");
                String path = moduleElement.getAttributeValue("path");
                // The path goes to Hibernate as a resource name. parseDbMapping instead turns its
                // paths into files under rootPath.
                configuration.configure(path);
            }
        }
        // DatabaseSetup.configure gets the Configuration before buildSessionFactory. setup later
        // gets the built factory together with the same parsed document.
        DatabaseSetup.configure(configuration);
        sessionFactory = configuration.buildSessionFactory();
        // The factory is kept both in the sessionFactory field and in HibernateUtil.
        HibernateUtil.initSessionFactory(sessionFactory);
        DatabaseSetup.setup(sessionFactory, document);
    }

    /**
     * 解析所有需要映射的单据PO的数据库表
     * @param ctx Context
     * @param actionServlet ActionServlet
     * @throws JDOMException JDOMException
     * @throws IOException IOException
     */
    public void parseDbMapping(Context ctx, ActionServlet actionServlet) throws
            JDOMException, IOException {
        String configFilePath = actionServlet.getServletConfig().
                                getServletContext().
                                getRealPath(dbMapping_filePath);
        SAXBuilder builder = new SAXBuilder();
        // Collects poName to LabelValueBean(tableName as label, bussKeyName as value) across every
        // mapping file of every project. A poName seen twice keeps its last entry.
        HashMap mappingMap = new HashMap();
        File file = new File(configFilePath);
        Document document = builder.build(file);
        Element rootElement = document.getRootElement();
        // Each project element lists mapping elements, and each of those names a further XML file
        // whose children carry the poName, tableName and bussKeyName attributes.
        List projectList = rootElement.getChildren();
        for (int i = 0; i < projectList.size(); i++) {
            Element projectElement = (Element) projectList.get(i);
            String projectName = projectElement.getAttributeValue("name");
            System.out.println("dbMapping ...... " + projectName);
            List mappingList = projectElement.getChildren();
            for (int j = 0; j < mappingList.size(); j++) {
                Element mappingElement = (Element) mappingList.get(j);
                // Mapping paths in the file are relative to the classes directory, e.g. "a.xml"
                // resolves under /WEB-INF/classes/a.xml.
                String mappingPath = rootPath +
                                     mappingElement.getAttributeValue("path");
                String mappingFilePath = actionServlet.getServletConfig().
                        getServletContext().
                        getRealPath(mappingPath);
                File mappingFile = new File(mappingFilePath);
                // The same SAXBuilder parses the main file and each mapping file in turn.
                Document mappingDocument = builder.build(mappingFile);
                Element mappingRootElement = mappingDocument.getRootElement();
                List chirdList = mappingRootElement.getChildren();
                for (int k = 0; k < chirdList.size(); k++) {
                    Element element = (Element) chirdList.get(k);
                    mappingMap.put(element.getAttributeValue("poName")
                                   , new LabelValueBean(element.
                            getAttributeValue("tableName")
                            , element.getAttributeValue("bussKeyName")
                            ));
                }
            }
        }
        // Assigned only after every file has parsed, so a parse error leaves the previous
        // StaticConfig.dbMapping in place.
        StaticConfig.dbMapping = mappingMap; //设置单据PO与数据库表的的映射集
    }

    /**
     * 解析框架配置
     * @param ctx Context
     * @param actionServlet ActionServlet
     * @throws JDOMException JDOMException
     * @throws IOException IOException
     */
    public void parseApplicationConfig(Context ctx, ActionServlet actionServlet) throws
            JDOMException, IOException {

        String applicationFilePath = actionServlet.getServletConfig().
                                     getServletContext().
                                     getRealPath(application_filePath);
        SAXBuilder builder = new SAXBuilder();
        HashMap appMap = new HashMap();
        File appFile = new File(applicationFilePath);
        Document appDocument = builder.build(appFile);
        Element appRootElement = appDocument.getRootElement();
        List appChirdList = appRootElement.getChildren();
        // Each child adds its name attribute as key and its value attribute as value. For example,
        // an element with name isStartSchedThread and value true gives the entry that
        // startSchedThread checks.
        for (int i = 0; i < appChirdList.size(); i++) {
            Element element = (Element) appChirdList.get(i);
            appMap.put(element.getAttributeValue("name")
                       , element.getAttributeValue("value"));
        }
        // These two entries are added after the file's entries, so they override any element with
        // the same name.
        appMap.put("contextRealPath", actionServlet.getServletConfig().
                   getServletContext().getRealPath("/"));
        appMap.put("contextName",
                   actionServlet.getServletContext().getServletContextName());
        // The whole map is replaced in one assignment after it is complete.
        StaticConfig.applicationConfig = appMap;
    }

}
