/*
 * Moves uploaded files into a directory and records them in one SysUploadFile row. saveFile
 * creates a row with a new random key, and updateFile appends to an existing row. Both first call
 * moveFiles, which gives each file a fresh time-based name and returns the two '#'-terminated
 * strings to store. The files are moved before the row is written.
 */
package com.solravex.util.uploadfile;

import com.solravex.exception.AddDataException;
import com.solravex.exception.FindDataException;
import com.solravex.exception.UpdateDataException;
import com.solravex.exception.UploadFileException;
import com.solravex.framework.IPublicDAO;
import com.solravex.system.po.SysUploadFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

/**
 * 上传文件的保存：把文件移到 保存根目录/子目录 下，并在上传文件表(SysUploadFile)中记录。
 * accessory 记录 "保存根目录/子目录/文件名#"，oldFileName 记录 "原文件名#"，两者一一对应。
 */
public class UploadProcess {

	/**
	 * 保存文件并新增一条上传文件记录
	 *
	 * @param saveDir 保存根目录的绝对路径
	 * @return 上传表ID
	 */
	public static String saveFile(String saveDir, UploadFileDTO dto, IPublicDAO dao)
			throws AddDataException, UploadFileException {
		SysUploadFile po = new SysUploadFile();
		// A random UUID without its dashes gives a 32-character hex key, and tableId gets the same
		// value.
		po.setUpLoadFileId(UUID.randomUUID().toString().replace("-", ""));
		po.setTableId(po.getUpLoadFileId());
		String[] saved = moveFiles(saveDir, dto);
		po.setAccessory(saved[0]);
		po.setOldFileName(saved[1]);
		return dao.save(po, false);
	}

	/**
	 * 保存文件并追加到已有的上传文件记录
	 *
	 * @param saveDir 保存根目录的绝对路径
	 */
	public static void updateFile(String saveDir, UploadFileDTO dto, IPublicDAO dao)
			throws FindDataException, UpdateDataException, UploadFileException {
		SysUploadFile po = (SysUploadFile) dao.findByKey(SysUploadFile.class,
				dto.getUpLoadFileId(), false);
		String[] saved = moveFiles(saveDir, dto);
		// New entries go after the old ones. Every entry ends in '#', so "a#" plus "b#" still
		// splits into parts that line up with the names string.
		po.setAccessory((po.getAccessory() == null ? "" : po.getAccessory()) + saved[0]);
		po.setOldFileName((po.getOldFileName() == null ? "" : po.getOldFileName()) + saved[1]);
		dao.update(po, false);
	}

	/**
	 * 移动文件到 saveDir/selectPath 下，以时间加序号重新命名
	 *
	 * @return {accessory串, oldFileName串}
	 */
	private static String[] moveFiles(String saveDir, UploadFileDTO dto) throws UploadFileException {
		StringBuilder accessory = new StringBuilder();
		StringBuilder oldFileName = new StringBuilder();
		String[] files = dto.getAccessory();
		if (files == null) {
			// With no array, both strings are empty: saveFile stores empty fields and updateFile
			// appends nothing.
			return new String[] { "", "" };
		}
		File targetDir = new File(saveDir, dto.getSelectPath() == null ? "" : dto.getSelectPath());
		// An existing directory is used as is. Otherwise mkdirs also creates missing parents.
		if (!targetDir.isDirectory() && !targetDir.mkdirs()) {
			throw new UploadFileException("无法创建上传目录！");
		}
		for (int i = 0; i < files.length; i++) {
			// Blank entries are skipped, but i still advances, so the index in each new name is
			// the entry's position in the array.
			if (files[i] == null || files[i].trim().equals("")) {
				continue;
			}
			File source = new File(files[i].trim());
			if (!source.isFile()) {
				// When the entry is not a file on the server, only its last name component is
				// looked up under saveDir/temp.
				source = new File(new File(saveDir, "temp"), source.getName());
			}
			if (!source.isFile()) {
				throw new UploadFileException("上传的文件不存在：" + source.getName());
			}
			String name = source.getName();
			// The extension keeps its dot and starts at the last '.', so "report.v2.pdf" gives
			// ".pdf" and a name without a dot gets none.
			String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
			// 同一毫秒内已有同名文件时顺延时间，先建空文件占名，不覆盖先上传的文件
			long time = System.currentTimeMillis();
			String newName;
			try {
				while (true) {
					// The name is the millisecond time, an underscore, the array index and the
					// extension, for example 123_0.pdf.
					newName = time + "_" + i + ext;
					try {
						// createFile fails if the name already exists, so the check and the claim
						// are one step and two uploads cannot take the same name.
						Files.createFile(new File(targetDir, newName).toPath());
						break;
					} catch (FileAlreadyExistsException e) {
						time++;
					}
				}
				// REPLACE_EXISTING is required because the empty file just created already holds
				// the target name.
				Files.move(source.toPath(), new File(targetDir, newName).toPath(),
						StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				e.printStackTrace();
				// The IOException is only printed, and the caller gets an UploadFileException
				// without it.
				throw new UploadFileException();
			}
			// Built from saveRootPath and '/', not from the absolute saveDir, so an entry reads
			// like upload/docs/123_0.pdf#.
			accessory.append(dto.getSaveRootPath()).append("/");
			if (dto.getSelectPath() != null && !dto.getSelectPath().equals("")) {
				accessory.append(dto.getSelectPath()).append("/");
			}
			accessory.append(newName).append("#");
			// The original name is kept without its directory, in the same position as its new
			// path.
			oldFileName.append(name).append("#");
		}
		return new String[] { accessory.toString(), oldFileName.toString() };
	}
}
