/*
 * Plain holder for the URI, MIME type and scale mode of one file to convert.
 */
package convertdata;

import android.net.Uri;

public final class ConvertFileData {
    public String mimeType;
    public Uri uri;
    public String scaleMode;
}
