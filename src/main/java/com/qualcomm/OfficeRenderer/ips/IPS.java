/*
 * Wraps a native IPS library: it loads the JNI component, collects non-empty argument strings, and
 * runs the native job in exec. exec turns the native result and the shared IPSProcessState into a
 * run-mode code, writes that code into the state and returns it. The state must be supplied
 * through setIPSProcessState before exec or setJobCancel, since both dereference it. setJobCancel
 * sets the state's cancel flag and then calls the native cancel.
 */
package com.qualcomm.OfficeRenderer.ips;

import android.util.Log;

import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;

import java.util.ArrayList;

public final class IPS
{
	public static final String STATE = "ips-state";

	private static final String TAG = "IPS";

	public static final int IPS_SUCCESS = 0;
	public static final int IPS_SPECIAL = 1;
	public static final int IPS_EOD = 2;

	/**
	 * Held per instance, so each new IPS calls System.loadLibrary again; the runtime ignores a
	 * repeated load of the same library.
	 */
	private boolean libLoaded = false;

	private String inputFile     = null;
	private String workingDirectory = null;

	private IPSSettingsInternal settings = new IPSSettingsInternal();

	private IPSProcessState ipsProcessState;

	private ArrayList<String> arglist;

	public IPS(String... args) throws Exception
	{
		loadLibrary();

		arglist = new ArrayList<String>();

		for (String arg : args)
		{
			// Empty strings are dropped; a null argument throws NullPointerException.
			if (arg.length() > 0)
			{
				arglist.add(arg);
			}
		}
	}

	public IPS() throws Exception
	{
		loadLibrary();

		arglist = new ArrayList<String>();
	}

	private void loadLibrary() throws Exception
	{
		if (!libLoaded)
		{
			// Load the IPS library
			try
			{
				System.loadLibrary("IPS");
			}
			catch (Throwable e)
			{
				// Any Throwable, including UnsatisfiedLinkError, becomes a checked Exception
				// carrying the original message.
				throw new Exception("Unable to load JNI component for IPS: " + e.getMessage());
			}

			libLoaded = true;
		}
	}

	public void addArg(String... args)
	{
		for (String arg : args)
		{
			if (arg.length() > 0)
			{
				arglist.add(arg);
			}
		}
	}

	public void setInputFile(String file)
	{
		this.inputFile = file;
	}

	public void setWorkingDir(String dirs)
	{
		this.workingDirectory = dirs;
	}

	public void setJobCancel(boolean doJobCancel)
	{
		ipsProcessState.jobCancel = doJobCancel;
		jobCancel();
	}

	private native int runIPS(String[] args);
	private native void jobCancel();

	public int exec()
	{
		String[] ipsArgs = new String[arglist.size()];

		for (int i = 0; i < arglist.size(); ++ i)
		{
			ipsArgs[i] = arglist.get(i);
		}

		int pageCount = 0;
        // Mode 5 is what gets returned when there are no arguments, or when the native result or
        // returnedIPSStatus does not pass the success test.
        int ipsRunMode = 5;

        if (arglist.size() > 0)
		{
			// Cleared before the run so that only a cancel arriving during this run is seen
			// afterwards.
			ipsProcessState.jobCancel = false;

			int IPSresult = runIPS(ipsArgs);

			Log.d(TAG, "IPSresult=" + IPSresult);

			if (ipsProcessState != null)
			{
				pageCount = ipsProcessState.pageCount;
			}

			// Native codes 0 and 2 both count as success, but only while returnedIPSStatus is
			// still -1. Cancellation is then checked before the page count, so a cancelled job
			// gives 4 even when pages were produced.
			if ((IPSresult == IPS_SUCCESS || IPSresult == IPS_EOD) && ipsProcessState.returnedIPSStatus == -1)
			{
			    if (ipsProcessState.jobCancel)
			    {
			        ipsRunMode = 4;

	                Log.d(TAG, "IPS success (job canceled) with total page count of " + pageCount + "; ipsRunMode is " + ipsProcessState.getRunMode());

                    ipsProcessState.handleJNICallback(8, 0, null, null, 0, null, null, null);
			    }
			    else if (pageCount > 0)
		        {
			        ipsRunMode = 2;

                    Log.d(TAG, "IPS success with total page count of " + pageCount + "; ipsRunMode is " + ipsProcessState.getRunMode());
                }
			    else
			    {
			        ipsRunMode = 5;

                    Log.i(TAG, "DirectOffice generated a single rendered file");
			    }
			}
			else
			{
                Log.d(TAG, "IPS failed with total page count of " + pageCount + "; ipsRunMode is " + ipsProcessState.getRunMode());
		    }
		}

		// Written into the shared state so that IPSProcess.startJob, which refuses to start while
		// the mode is 1, can start again; exec only ever stores 2, 4 or 5.
		ipsProcessState.ipsRunMode.set(ipsRunMode);

		return ipsRunMode;
	}

	public void setIPSProcessState(IPSProcessState state)
	{
		this.ipsProcessState = state;
	}

	public IPSProcessState getProcessState()
	{
	    return ipsProcessState;
	}

	public void setSettings(IPSSettings settings)
	{
		// The instance keeps its own settings object and loads the caller's values into it through
		// copy.
		this.settings.copy(settings);
	}

	public IPSSettingsInternal getSettings()
	{
		return this.settings;
	}
}
