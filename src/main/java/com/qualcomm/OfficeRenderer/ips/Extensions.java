/*
 * Decides from a file name's extension whether the file is a supported input, an office document
 * or a TIFF image. The constructor takes the text after the last dot and lower-cases it with a
 * fixed locale. The check methods then compare that value with fixed extension lists, held as sets
 * for lookup.
 */
package com.qualcomm.OfficeRenderer.ips;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class Extensions
{
    private static final String[] EXT_OFFICE = new String[] {
        "doc", "docx", "xls", "xlsx", "ppt", "pptx"
    };

    /**
     * Office extensions, kept as a set so membership checks are direct lookups.
     */
    private static final Set<String> EXT_OFFICE_SET = new HashSet<String>(Arrays.asList(EXT_OFFICE));

    private static final String[] EXT_NON_OFFICE = new String[] {
        "pdf", "jpg", "jpeg", "tif", "tiff", "pdf", "ps", "xps"
    };

    /**
     * Office extensions followed by the other formats. The set built from it holds the repeated
     * entry only once.
     */
    private static final String[] EXT_SUPPORTED = Extensions.concat(EXT_OFFICE, EXT_NON_OFFICE);

    private static final Set<String> EXT_SUPPORTED_SET = new HashSet<String>(Arrays.asList(EXT_SUPPORTED));

	private String mExtension;

	/**
	 * Throws NullPointerException on a null name. A name without a dot leaves the extension null,
	 * so every check returns false.
	 */
	public Extensions(String filename)
	{
		mExtension = getExtension(filename);

		if( mExtension != null )
		{
			mExtension = mExtension.toLowerCase(Locale.US);
		}
	}

	/**
	 * Returns the text after the last dot: "a.b.DOCX" gives "DOCX" and "report" gives null. The
	 * length test never fails, so "name." gives an empty string.
	 */
	public static String getExtension(String filename)
	{
	    String extension = null;
        int lastDot = filename.lastIndexOf('.');

		if (lastDot >= 0 && lastDot != filename.length())
		{
			extension = filename.substring(lastDot + 1);
		}

		return extension;
	}

	/**
	 * Returns the other array itself, not a copy, when one side is null.
	 */
	private static String[] concat(String[] ara, String[] arb)
	{
	    if (null == ara) return arb;
	    if (null == arb) return ara;

		String[] arc = new String[ara.length+arb.length];

		System.arraycopy(ara, 0, arc, 0, ara.length);
		System.arraycopy(arb, 0, arc, ara.length, arb.length);

		return arc;
	}

	public boolean isSupported()
	{
		return EXT_SUPPORTED_SET.contains(mExtension);
	}

	public boolean isOfficeFormat()
	{
		return EXT_OFFICE_SET.contains(mExtension);
	}

	public boolean isTiffFormat()
	{
		boolean isTiff = false;

		if( mExtension != null )
		{
			isTiff = mExtension.matches("tiff|tif");
		}

		return isTiff;
	}
}
