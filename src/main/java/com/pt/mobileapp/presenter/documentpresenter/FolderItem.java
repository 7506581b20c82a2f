package com.pt.mobileapp.presenter.documentpresenter;

import com.pt.mobileapp.presenter.commonfunction.CommonFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder's document files, in the order they were added, each with the texts a document row
 * shows: name, path, modification time and size.
 */
public class FolderItem
{
	public final String path;
	public final List<FileItem> files = new ArrayList<FileItem>();

	public FolderItem(String path)
	{
		this.path = path;
	}

	public void addFile(File file)
	{
		files.add(new FileItem(file));
	}

	public static class FileItem
	{
		private final File file;

		FileItem(File file)
		{
			this.file = file;
		}

		public String getTitle()
		{
			return file.getName();
		}

		public String getPath()
		{
			return file.getPath();
		}

		public String getDate()
		{
			return CommonFunction.getFileCreatetimeFromStringPath(file.getPath());
		}

		public String getSize()
		{
			return CommonFunction.getFileSizeFromStringValue(CommonFunction.getFileSizeFromStringPath(file.getPath()));
		}
	}
}
