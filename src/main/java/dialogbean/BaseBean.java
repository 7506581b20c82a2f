/*
 * Holds the title, body text and three button labels for a dialog. Title and content setters
 * return this so they can be chained, while the button label setters return nothing. Fields are
 * package-private, so other classes in this package can read and write them directly.
 */
package dialogbean;

public class BaseBean
{
	String title;
	String content;

	String leftButtonText;
	String centerButtonText;
	String rightButtonText;

	public String getTitle()
	{
		return title;
	}

	public BaseBean setTitle(String title)
	{
		this.title = title;
		return this;
	}

	public String getContent()
	{
		return content;
	}

	public BaseBean setContent(String content)
	{
		this.content = content;
		return this;
	}

	public String getLeftButtonText()
	{
		return leftButtonText;
	}

	public void setLeftButtonText(String leftButtonText)
	{
		this.leftButtonText = leftButtonText;
	}

	public String getCenterButtonText()
	{
		return centerButtonText;
	}

	public void setCenterButtonText(String centerButtonText)
	{
		this.centerButtonText = centerButtonText;
	}

	public String getRightButtonText()
	{
		return rightButtonText;
	}

	public void setRightButtonText(String rightButtonText)
	{
		this.rightButtonText = rightButtonText;
	}
}
