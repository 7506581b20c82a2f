package com.pt.mobileapp.presenter.albumpresenter;

/**
 * One photo of the album grid: its URI (file path plus "/" and its index) and whether it is chosen.
 */
public class AlbumPhotoInfo
{
	private String uri;
	private boolean flag;

	public String getUri() { return uri; }
	public void setUri(String uri) { this.uri = uri; }
	public boolean getFlag() { return flag; }
	public void setFlag(boolean flag) { this.flag = flag; }
}
