/*
 * Accepts multipart photo uploads from logged-in sessions, saves them under the web application's
 * upload temp folder and answers with each saved file's full path. doPost parses the request with
 * MultipartRequest, and MyFileRenamePolicy gives each stored file a timestamp-plus-sequence name.
 * Every saved name is also added to a TreeMap kept in the session under LocalSession, so names
 * from earlier requests in the same session accumulate there.
 */
package com.solravex.erp.util;

import com.solravex.system.actionform.UserSessionForm;
import com.solravex.util.StaticConfig;
import com.oreilly.servlet.MultipartRequest;
import com.oreilly.servlet.multipart.FileRenamePolicy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.TreeMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.FilenameUtils;

public class SwfOrderPhotoUploadServlet extends HttpServlet{
    
	private static final long serialVersionUID = -3096800116651263134L;
	/**
	 * Session key for the TreeMap of saved file names, each mapped to itself.
	 */
	public static final String LocalSession="Camera_Temporary_Session";
	private String fileSizeLimit;
	
    private File oldFile;
    /** 
	 * 初始化SERVLET容器和上传文件大小，用了fileSizeLimit参数 
	 */  
	public void init(ServletConfig config) throws ServletException{
		// Returns null when the servlet has no fileSizeLimit init parameter.
		fileSizeLimit=config.getInitParameter("fileSizeLimit");
	}
	/**
	 * 释放对象,清空上传文件大小fileSizeLimit
	 */
	@Override
	public void destroy(){
		fileSizeLimit=null;
		super.destroy();
	}
 
	/**
	 * 文件改名 policy
	 *
	 */
	class MyFileRenamePolicy implements FileRenamePolicy {
		private HttpServletRequest request;
 
		/**
		 * 构造方法
		 * @param request HttpServletRequest对象
		 */
		public MyFileRenamePolicy(HttpServletRequest request) {
			this.request = request;
		}
 
		/**
		 * 文件改名
		 */
		public File rename(File file) {
			// The session is the one checked for userSessionForm in doPost before the upload is
			// parsed.
			UserSessionForm userForm = ((UserSessionForm) request.getSession().getAttribute("userSessionForm"));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); //设置时间格式
			String cdStr = sdf.format(new Date()); //当前系统时间
			userForm.getUserId();
			long seq;
			synchronized (SwfOrderPhotoUploadServlet.class) {
				// The class lock keeps concurrent uploads from drawing the same sequence number.
				seq = randomNumber++;
			}
			// 上传目录在web应用下，只保留照片的扩展名，其他文件不带扩展名保存，不会被当作脚本执行
			String ext = FilenameUtils.getExtension(file.getName());
			// The name is a 14-digit time stamp, an underscore and the sequence, with the
			// extension kept only if the whole extension case-insensitively matches jpg, jpeg,
			// png, gif or bmp; for sequence 7, "a.PNG" becomes "<stamp>_7.PNG" while "run.jsp"
			// becomes "<stamp>_7".
			String fileSaveName = cdStr + "_" + seq + (ext.matches("(?i)jpe?g|png|gif|bmp") ? "." + ext : "");
			return new File(file.getParentFile(), fileSaveName);
		}
	}
	/**
	 * Static, so one counter serves every instance; it starts at 1 and restarts when the class is
	 * loaded again.
	 */
	private static long randomNumber=1;
 
	/**
	 * doPost()方法上传文件
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		
	  	HttpSession session=request.getSession();
	  	// Unauthenticated requests get 401 before any upload directory is created or any file is
	  	// written.
	  	if (session.getAttribute("userSessionForm") == null) {
	  		response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
	  		return;
	  	}
	    String contextRealPath = (String) StaticConfig.applicationConfig.get("contextRealPath");
        String uploadFileDir = (String) StaticConfig.applicationConfig.get("uploadFileDir");
        StringBuffer path = new StringBuffer();
        // Resolves to contextRealPath/uploadFileDir/temp/, and the trailing slash lets
        // fileSavePath join the name directly.
        path.append(contextRealPath).append("/").append(uploadFileDir).append("/temp/");
        String uploadDir =  path.toString();
        File savePath = new File(uploadDir);
        if (!savePath.exists()){
            savePath.mkdirs();
        }
        String saveDirectory = uploadDir;
		// The shared field is set to "80" on every request, so maxPostSize is 80*1024*1024 =
		// 83,886,080 bytes.
		fileSizeLimit="80";
		
		// 设置最大文件尺寸，这里是上传文件大小的最大限制（80M）
		/*********** 开 发 时 应 注 意 此 处 **********/
		int maxPostSize = Integer.parseInt(fileSizeLimit)*1024*1024;
		String encoding = "UTF-8";
		FileRenamePolicy rename = new MyFileRenamePolicy(request);
 
		MultipartRequest multi = null;

		try {
			// 创建MultipartRequest对象，进行上传
			multi = new MultipartRequest(request,
				saveDirectory, maxPostSize, encoding, rename);
		} catch (IOException e) {
			e.printStackTrace();
			// MultipartRequest raises IOException when the body exceeds maxPostSize or is not
			// multipart/form-data, and the client then gets 400.
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}

		//获得所有上传文件的文件名
		Enumeration files = multi.getFileNames();
		while (files.hasMoreElements()) {
			String name = (String) files.nextElement();
			File f = multi.getFile(name);
			// A file field submitted with no file yields null and is skipped.
			if (f != null) {
				// This is the name after renaming.
				String fileName = multi.getFilesystemName(name);
				String fileSavePath = uploadDir + fileName;
                // 返回给前台保存后的文件路径
                response.getWriter().print(fileSavePath);
				// Reusing the existing map keeps names from earlier uploads in this session, kept
				// in name order.
				if(session.getAttribute(LocalSession)!=null){
					TreeMap map= (TreeMap)session.getAttribute(LocalSession);
					map.put(fileName, fileName);
                }else{
                    TreeMap map =  new TreeMap();
					map.put(fileName, fileName);	
					session.setAttribute(LocalSession, map); 
                }
			}
		}
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// GET requests go through the same session check and multipart parsing.
		doPost(request, response);
	}

	/**
	 * fileSizeLimit的GET方法
	 * @return String 方法得到的fileSizeLimit字符串
	 */
	public String getFileSizeLimit(){
		return fileSizeLimit;
	}
	/**fileSizeLimit的SET方法
	 * @param fileSizeLimit 要赋值的fileSizeLimit字符串
	 */
	public void setFileSizeLimit(String fileSizeLimit){
		this.fileSizeLimit=fileSizeLimit;
	}

}
