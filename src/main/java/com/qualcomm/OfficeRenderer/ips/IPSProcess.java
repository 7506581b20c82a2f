package com.qualcomm.OfficeRenderer.ips;

import android.content.Context;
import android.util.Log;

import com.qualcomm.OfficeRenderer.sdkapi.ICallbackHandler;
import com.qualcomm.OfficeRenderer.sdkapi.IIPSProcess;
import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;

import java.io.File;

/**
 * This class provides functionality to run IPS job and handle callbacks.
 * <p>
 * To run a new IPS job:
 * <ol>
 * <li> Create an IPSProcess.</li>
 * <li> Create ICallbackHandler interface to get status back.</li>
 * <li> Set an ICallbackHandler interface.</li>
 * <li> Create an IPSSettings and populate fields to be used in IPS job.</li>
 * <li> Set IPSSettings to IPSProcess object.</li>
 * <li> Start a job.</li>
 * </ol>
 */

public class IPSProcess implements IIPSProcess
{
	private static final String TAG = "IPSProcess";
	private String mFileName;

	/*
	 * Callback Handler
	 */
	ICallbackHandler mCBHandler;

	/*
	 * IPS
	 */
	private String mWorkingDir;
	private IPS mips;

	/*
	 * For TIFF File
	 */
	private TiffDecoder mTiffDecoder;
	private boolean mIsTIFF = false;
	IPSSettings mTiffSettings;

	/*
	 * Application Context
	 */
	private Context mContext;

	/**
	 * Only the last path level is created here, unlike mkdirs for the output directory, and the
	 * result is not checked.
	 */
	public IPSProcess(String workingDir) {
        File workingDirFile = new File(workingDir);
        if (!workingDirFile.exists())
        {
            workingDirFile.mkdir();
        }
        this.mWorkingDir = workingDirFile.getAbsolutePath();
	}

	/**
	 * Provide callback handler. This is very important for handling callbacks.
	 * @param cbHandler
	 *            Callback handler, ICallbackhandler is user defined interface.
	 */
	@Override
	public void setCallbackHandler(ICallbackHandler cbHandler)
	{
		this.mCBHandler = cbHandler;
	}

    /**
     * Compares the lower-cased path suffix without the dot, so "scan.TIFF" matches. A null
     * inputFilePath throws.
     */
    private boolean isTIFFFile(IPSSettings settings)
    {
        String input = settings.inputFilePath;
        String[] tiffFormats = {"tif", "tiff"};

        for (int i = 0; i < tiffFormats.length; i++) 
        {
            if (input.toLowerCase().endsWith(tiffFormats[i]))
                return true;
        }
        return false;
    }
    
	/**
	 * TIFF input goes to TiffDecoder and never creates the native IPS. Other input creates IPS,
	 * copies the settings and resets the process state. getSettings and cancelJob need a non-TIFF
	 * call first, since only that path creates mips.
	 */
	@Override
	public void setSettings(IPSSettings internalSettings)
	{
        if (isTIFFFile(internalSettings))
        {
            mIsTIFF = true;
            mTiffSettings = internalSettings;

            // Example: /sdcard/docs/a.tif gives a.tif. Without a separator the whole path is kept,
            // since lastIndexOf returns -1.
            mFileName = mTiffSettings.inputFilePath.substring(mTiffSettings.inputFilePath.lastIndexOf(File.separator) + 1);
            Log.d(TAG, "Input file name " + mFileName);

            initTIFFDecoder();
        }
        else
        {
            mIsTIFF = false;
            initIPS();

    		Log.d(TAG, "In setSettings(IPSSettings): inbound " + (internalSettings != null ? internalSettings.toString() : "<null>"));

    		if (internalSettings != null)
    		    mips.setSettings(internalSettings);

    		setProcessState();
        }
	}

	@Override
	public IPSSettings getSettings()
	{
		return mips.getSettings();
	}

	/**
	 * Creates IPS at most once, with "IPS" as its only argument. It always attaches a new
	 * IPSProcessState, so each setSettings starts from fresh state.
	 */
	private void initIPS()
	{
		try
		{
			if (mips == null)
				mips = new IPS("IPS");
		}
		catch (ClassNotFoundException e)
		{
			Log.e(TAG, "JNI class was not found.");
			e.printStackTrace();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		mips.setIPSProcessState(new IPSProcessState(this));
	}

	private void initTIFFDecoder()
	{
	    mTiffDecoder = new TiffDecoder();
	}
	
	/**
	 * Resets counters, the cancel flag and the page range before each job. The output file name
	 * follows the input file name.
	 */
	private int setProcessState()
	{
		// get IPS settings
	    IPSSettings settings = mips.getSettings();

	    Log.i(TAG, "in setProcessStat(): mSettings=" + ((settings != null) ? settings : "<null>"));

	    mFileName = settings.inputFilePath.substring(settings.inputFilePath.lastIndexOf(File.separator) + 1);
		Log.d(TAG, "Input file name " + mFileName);

		// create output directory if necessary
		File outfile = new File(settings.outputFileDirectory);
		if (!outfile.exists())
			outfile.mkdirs();


		// Now set the process state values
		IPSProcessState processState = mips.getProcessState();

		processState.doResourceDirectory = settings.resourcesDirectory;
		processState.inputStream         = settings.inputStream;

		// Mode 0 lets startJob run the job. startJob skips the run while the mode is 1.
		processState.ipsRunMode.set(0);

		processState.pageCount         = 0;
		processState.previousPageCount = 0;
		processState.totalPageNumber   = 0;

		processState.jobCancel         = false;

        //
        // Clear out various fields we might use in slideshow viewer
        //
        processState.sheetName     = null;
        processState.pageStart     = 0;
        processState.pageEnd       = -1;

		// output format 2 is PDF, 3 is PostScript
		if (settings.outputFileFormat == 2)
			processState.pdlOutputFileName = mFileName + ".pdf";
		else if (settings.outputFileFormat == 3)
			processState.pdlOutputFileName = mFileName + ".ps";
		else
			processState.pdlOutputFileName = null;

		// set pdl file path the same as the output folder
		if (settings.outputFileFormat == 2 || settings.outputFileFormat == 3)
			processState.pdlOutputFilePath = settings.outputFileDirectory;
		else
			processState.pdlOutputFilePath = null;

		// Example: report.docx with format 2 gives report.docx.pdf in the output directory. An
		// existing file of that name is deleted before the job.
		if (settings.outputFileFormat == 2 || settings.outputFileFormat == 3)
		{
			File file = new File(processState.pdlOutputFilePath, processState.pdlOutputFileName);

			if (file.exists())
			{
				Log.e(TAG, "setProcessState, there is " + processState.pdlOutputFileName + " exists");
				file.delete();
			}
		}
		return 0;
	}

	/**
	 * Starts a job. Use IPS settings set through setSettings function.
	 */
	@Override
	public int startJob()
	{
		// TIFF jobs convert through TiffDecoder and always return 5. Format 2 writes <name>.pdf;
		// any other format writes <name>.png, for example scan.tif.png.
		int result = 5;

		if (mIsTIFF)
		{
		    if (mTiffSettings.outputFileFormat == 2)
		    {
	            File outputFile = new File(mTiffSettings.outputFileDirectory, mFileName + ".pdf");

	            mTiffDecoder.getPDFFromTIFF(mContext, mTiffSettings.resolution, mTiffSettings.inputFilePath, outputFile.getAbsolutePath());
	            result = 5;
		    }
		    
		    else
		    {
	            File outputFile = new File(mTiffSettings.outputFileDirectory, mFileName + ".png");

	            mTiffDecoder.getPNGFromTIFF(mTiffSettings.inputFilePath, outputFile.getAbsolutePath());
	            result = 5;
		    }
		}
		else
		{
            final IPSProcessState processState = mips.getProcessState();
		
            setIPSArgs();
            mips.setWorkingDir(mWorkingDir);

            String filePath = getSettings().inputFilePath;

            if (filePath != null && !filePath.isEmpty())
                mips.setInputFile(getSettings().inputFilePath);

            // Mode 1 marks a running job, so a second call returns 5 without running. exec then
            // overwrites the mode with its result.
            if (processState.ipsRunMode.get() != 1)
            {
                processState.ipsRunMode.set(1);

                result = mips.exec();
            }
		}

		return result;
	}
	
	/**
	 * Sets the cancel flag and calls native jobCancel. exec reports mode 4 if the flag is still
	 * set when runIPS returns.
	 */
	@Override
	public void cancelJob()
	{
		mips.setJobCancel(true);		
	}

	/**
	 * Adds no arguments, so exec runs with only the "IPS" argument from initIPS.
	 */
	private void setIPSArgs()
	{
		Log.d(TAG, "In setIPSArgs()");
	}
}
